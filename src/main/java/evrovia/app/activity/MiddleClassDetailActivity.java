/*
 * Shows the detail screen of a series course: it reads the course id and an optional pid from the
 * launching Intent, loads the course from the server, and fills a header with the cover, title,
 * chapter count, price and learner avatars. When the course arrives, it builds a three-page
 * ViewPager (chapter list, detail, comments), fetches receivable coupons and picks the bottom bar
 * from the pay type, login, VIP and purchase state. courseModel is the shared state that later
 * steps read, so the pager, the bottom bar and most click handlers expect a successful detail load
 * first. EventBus codes trigger a reload, and the comment box posts through the API and appends
 * the result to the comments fragment.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ClassShareDialog;
import evrovia.app.dialog.ReceiverCouponDialog;
import evrovia.app.fragment.MiddleSeriesCommonFragment;
import evrovia.app.fragment.SeriesClassDetailFragment;
import evrovia.app.fragment.SeriesClassListFragment;
import evrovia.app.model.CourseModel;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.utils.statusbar.StatusBarUtil;
import evrovia.app.view.SpanBuilder;

/**
 * The activity, statusLayoutManager, setupStatusLayout, isFastClick and navigateTo members used
 * below are not declared here, so they are inherited from BaseActivity.
 */
public class MiddleClassDetailActivity extends BaseActivity {

    /**
     * The view fields below are assigned by ButterKnife from activity_middle_class_detail, so none
     * of them can be touched before setContentView in onCreate.
     */
    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.iv_vip_free)
    ImageView iv_vip_free;
    @BindView(R.id.iv_free)
    ImageView iv_free;
    @BindView(R.id.sc_iv_detail)
    ScrollView sc_iv_detail;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.tb_layout)
    TabLayout tb_layout;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_detail_buy)
    TextView tv_detail_buy;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.collapsing_tool_bar_layout)
    CollapsingToolbarLayout collapsing_tool_bar_layout;
    @BindView(R.id.tv_title_detail)
    TextView tv_title_detail;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_learn_num)
    TextView tv_learn_num;
    @BindView(R.id.view_split)
    View view_split;
    @BindView(R.id.iv_class_detail)
    ImageView iv_class_detail;
    @BindView(R.id.rl_learn_num)
    RelativeLayout rl_learn_num;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.rl_comment_bottom)
    RelativeLayout rl_comment_bottom;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_short_title)
    TextView tv_short_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_chapter_num)
    TextView tv_chapter_num;
    @BindView(R.id.tv_price_actual)
    TextView tv_price_actual;
    @BindView(R.id.tv_save_price)
    TextView tv_save_price;
    @BindView(R.id.rv_learn_num)
    RecyclerView rv_learn_num;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_saletype)
    TextView tv_saletype;
    @BindView(R.id.ll_buy_container)
    LinearLayout ll_buy_container;
    @BindView(R.id.tv_cost_price)
    TextView tv_cost_price;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_coupon_desc)
    TextView tv_coupon_desc;
    @BindView(R.id.view_line_1)
    View view_line_1;
    @BindView(R.id.ll_cost_price)
    LinearLayout ll_cost_price;
    @BindView(R.id.tv_try_listen)
    TextView tv_try_listen;
    @BindView(R.id.view_learn_num_line)
    View view_learn_num_line;
    @BindView(R.id.view_edit_holder)
    View view_edit_holder;
    @BindView(R.id.fl_vip_open)
    FrameLayout fl_vip_open;


    /**
     * The same list instance is handed to learnersAdapter, so the avatar row is refreshed by
     * clearing and refilling this list and then notifying the adapter, not by replacing it.
     */
    private List<CourseModel.LearnersBean> learners = new ArrayList<>();
    /**
     * Shared with ClassDetailPagerAdapter, which reads pages from it by index; its order must
     * match tabTitles.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Page titles by index: chapter list, detail, comments. Index 2 is the comments page that
     * onPageSelected checks.
     */
    String[] tabTitles = {"目录", "详情", "评论"};
    int fromType;
    CourseModel courseModel;
    String curriculumId;
    long startTime;
    io.reactivex.disposables.Disposable requestDisposable;
    int duration;
    /**
     * Set in initViews only when both an item id and a non-zero duration came in the Intent.
     */
    boolean hasPlayback = false;
    String itemId;
    /**
     * Index of the first bought child product, found in updateBottomBar and read by the try-listen
     * click; it keeps its default of 0 if no child is bought.
     */
    int selectedChildIndex;

    /**
     * Passed by reference to ReceiverCouponDialog, so the dialog sees whatever loadCoupons last
     * put here.
     */
    private List<GetMyCouponListModel> coupons = new ArrayList<>();

    private OnLineAdapter learnersAdapter;
    private SeriesClassListFragment listFragment;
    private SeriesClassDetailFragment detailFragment;
    private MiddleSeriesCommonFragment commonFragment;


    private void initViews() {
        // Intent extras are read once here; a missing fromType gives -1 and a missing duration
        // gives 0.
        fromType = getIntent().getIntExtra("fromType", -1);
        curriculumId = getIntent().getStringExtra("curriculumid");
        itemId = getIntent().getStringExtra("id");
        duration = getIntent().getIntExtra("duration", 0);
        // For example, an id with duration 0, or a duration with an empty id, leaves hasPlayback
        // false.
        if (!TextUtils.isEmpty(itemId) && duration != 0) {
            hasPlayback = true;
        }
        // Avatars scroll horizontally in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_learn_num.setLayoutManager(layoutManager);
        learnersAdapter = new OnLineAdapter(learners);
        rv_learn_num.setAdapter(learnersAdapter);
        // Routes keyboard actions from the comment box to onCommentEditorAction, which only
        // handles the send action.
        et_comment.setOnEditorActionListener((v, actionId, event) -> onCommentEditorAction(v, actionId, event));
    }

    /**
     * Runs after every successful detail load: the first call builds the three fragments from the
     * loaded courseModel, and later calls only refresh the chapter list.
     */
    private void initViewPager() {
        if (listFragment == null) {
            fragments.clear();
            if (listFragment == null) {
                listFragment = new SeriesClassListFragment();
                Bundle bundle = new Bundle();
                // The list and detail fragments get the whole course as JSON, while the comments
                // fragment below gets only the id, parent name and ptype.
                bundle.putString("course_model", new Gson().toJson(courseModel));
                listFragment.setArguments(bundle);
                fragments.add(listFragment);
            }
            if (detailFragment == null) {
                detailFragment = new SeriesClassDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data", new Gson().toJson(courseModel));
                detailFragment.setArguments(bundle);
                fragments.add(detailFragment);
            }
            if (commonFragment == null) {
                commonFragment = new MiddleSeriesCommonFragment();
                Bundle bundle = new Bundle();
                bundle.putString("curriculumid", courseModel.id);
                bundle.putString("parent", "MiddleClassDetailActivity");
                bundle.putInt("ctype", courseModel.ptype);
                commonFragment.setArguments(bundle);
                fragments.add(commonFragment);
            }
            // A limit of 2 keeps all three pages in memory, so switching tabs never recreates a
            // fragment.
            vp_content.setOffscreenPageLimit(2);
            vp_content.setAdapter(new ClassDetailPagerAdapter(getSupportFragmentManager()));
            vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Page 2 is the comments tab: the purchase bar is swapped for the comment
                    // input; other pages hide the input and rebuild the bar from the course state,
                    // which is loaded by then because the pager only exists after a successful
                    // load.
                    if (position == 2) {
                        //评论
                        ll_bottom.setVisibility(View.GONE);
                        rl_comment_bottom.setVisibility(View.VISIBLE);
                    } else {
                        rl_comment_bottom.setVisibility(View.GONE);
                        updateBottomVisibility();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            if (tb_layout != null) {
                tb_layout.setupWithViewPager(vp_content);
                // Tabs get 35dp margins on each side, converted to pixels for the current screen.
                setupTabPadding(tb_layout, ImageUtils.dpToPx(activity, 35));
            }
        } else {
            // Later loads reach only the chapter list; the detail and comment fragments keep the
            // arguments built from the first load.
            listFragment.refreshData();
        }
    }

    /**
     * Returns true only for IME_ACTION_SEND so the key is consumed; other actions return false and
     * keep their default handling.
     */
    private boolean onCommentEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                KeyboardUtils.hideKeyboard(activity);
                // The text is trimmed and sent as a top-level comment, with commentId 0.
                String content = v.getText().toString().trim();
                try {
                    //发表评论
                    sendComment(content, 0);
                    // The box is cleared as soon as the request starts, before the server answers;
                    // any exception thrown while starting the request is printed and the key is
                    // still consumed.
                    et_comment.setText("");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
        }
        return false;
    }

    /**
     * On success the server's data value, cast to int, is passed with the text to the comments
     * fragment so it can show the comment without a reload; failures are ignored.
     */
    private void sendComment(String content, int commentId) {
        ApiRequests.addComment(courseModel.ptype, courseModel.id, commentId, content, 0, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalBeanModel response = (GlobalBeanModel) result;
                if (response != null && response.data != null) {
                    if (commonFragment != null) {
                        commonFragment.addLocalComment(content, (int) response.data);
                    }
                }
            }

            @Override
            public void erro(Object result) {

            }
        });
    }

    /**
     * 设置TabLayout标签的左右间距
     */
    public static void setupTabPadding(final TabLayout tabLayout, final int padding) {
        // Posting defers the work until the TabLayout has been laid out, so the tab text views
        // usually report a real width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        if (width == 0) {
                            // A width of 0 means the view has not been laid out yet; measure(0, 0)
                            // passes UNSPECIFIED specs so the text reports its natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距 注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, with the given padding
                        // added as left and right margins.
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * When logged in, the buy container shows only if the course is not bought, and a bought child
     * product switches the price area to the try-listen button. When logged out, only the login
     * prompt shows.
     */
    private void updateBottomBar(int type) {
        ll_bottom.setVisibility(View.VISIBLE);
        if (UserManager.getInstance().isLoggedIn()) {
            tv_login.setVisibility(View.GONE);
            ll_buy_container.setVisibility(courseModel.isbuy ? View.GONE : View.VISIBLE);
            tv_money.setVisibility(View.VISIBLE);
            tv_detail_buy.setText("购买课程");
            boolean isBuy = false;
            // Stops at the first child product marked bought and records its index for the
            // try-listen click; with no children or none bought, isBuy ends false.
            for (int i = 0; i < courseModel.childproduct.size(); i++) {
                isBuy = courseModel.childproduct.get(i).isbuy;
                if (isBuy) {
                    selectedChildIndex = i;
                    tv_money.setVisibility(View.GONE);
                    tv_saletype.setVisibility(View.GONE);
                    tv_try_listen.setVisibility(View.VISIBLE);
                    break;
                }
            }
            boolean canTryListen = false;
            // For ptype 6 the try-listen button is always hidden and canTryListen stays false,
            // even when a child is bought.
            if (courseModel.ptype == 6) {
                tv_try_listen.setVisibility(View.GONE);
            } else {
                canTryListen = isBuy;
            }
            // Without try-listen, the price labels are hidden and the buy button is widened to
            // fill the row with 15dp margins.
            if (!canTryListen) {
                tv_saletype.setVisibility(View.GONE);
                tv_money.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_detail_buy.getLayoutParams();
                layoutParams.leftMargin = ImageUtils.dpToPx(activity, 15);
                layoutParams.rightMargin = ImageUtils.dpToPx(activity, 15);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.weight = 1;
                tv_detail_buy.setLayoutParams(layoutParams);
            }
        } else {
            ll_buy_container.setVisibility(View.GONE);
            tv_login.setText("注册登录后学习");
            tv_login.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the coupon list with the server's receivable coupons for this course; the coupon
     * row shows only when at least one coupon exists, captioned with the first coupon's title.
     */
    private void loadCoupons() {
        if (courseModel == null) return;
        ApiRequests.getReceivableCouponList(courseModel.id, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalListModel<GetMyCouponListModel> globalListModel = (GlobalListModel<GetMyCouponListModel>) result;
                if (globalListModel != null) {
                    coupons.clear();
                    coupons.addAll(globalListModel.data);
                    rl_coupon.setVisibility(coupons.size() > 0 ? View.VISIBLE : View.GONE);
                    if (coupons.size() > 0) {
                        tv_coupon_desc.setText(coupons.get(0).title);
                        view_line.setVisibility(View.VISIBLE);
                        view_line_1.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void erro(Object result) {

            }
        });

    }

    @OnClick({R.id.iv_collection, R.id.tv_detail_buy, R.id.tv_login, R.id.iv_right_share, R.id.iv_right_share2, R.id.rl_learn_num,
            R.id.tv_receiver_coupon, R.id.iv_left_icon1, R.id.iv_left_icon2, R.id.iv_class_detail, R.id.tv_try_listen, R.id.view_edit_holder,
            R.id.fl_vip_open, R.id.iv_videoTV, R.id.ll_buy
    })
    public void onClick(View view) {
        // Repeated taps within the base class's fast-click window are dropped before any case
        // runs.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_collection:
                if (courseModel == null) return;
                // Sends 5 with the numeric course id; a returned data value of 2 shows
                // icon_rich_coll, and any other value shows icon_rich_already_coll.
                ApiRequests.collect(5, Integer.parseInt(courseModel.id), new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object result) {
                        GlobalBeanModel globalBeanModel = (GlobalBeanModel) result;
                        iv_collection.setImageResource((Integer) globalBeanModel.data == 2 ? R.mipmap.icon_rich_coll : R.mipmap.icon_rich_already_coll);
                    }

                    @Override
                    public void erro(Object result) {

                    }
                });
                break;
            case R.id.tv_login:
            // The edit holder covers the comment box while logged out (see onResume), so tapping
            // it opens login instead of focusing the input.
            case R.id.view_edit_holder:
                UserManager.getInstance().toLoginActivity();
                break;
            case R.id.iv_right_share:
            case R.id.iv_right_share2:
                // Logged-out users get no response; the dialog is shown first and then given the
                // course data.
                if (UserManager.getInstance().isLoggedIn()) {
                    ClassShareDialog classShareDialog = new ClassShareDialog(activity, R.style.dialog_style);
                    classShareDialog.show();
                    classShareDialog.setClassDetailData(courseModel);
                }
                break;
            case R.id.tv_receiver_coupon:
                new ReceiverCouponDialog(activity, coupons, curriculumId).show();
                break;
            case R.id.tv_detail_buy:
                // ensureLoggedIn gates the purchase; the course goes to SureBuyActivity as JSON
                // together with type 2.
                if (UserManager.getInstance().ensureLoggedIn()) {
                    Intent intent = new Intent(activity, SureBuyActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("course", new Gson().toJson(courseModel));
                    startActivity(intent);
                }
                break;
            case R.id.rl_learn_num:
                // The learner list opens only when viewur is at least 20.
                if (courseModel.relationinfo.viewur >= 20)
                    startActivity(LearnNumberActivity.createIntent(activity, curriculumId));
                break;
            case R.id.iv_left_icon1:
            case R.id.iv_left_icon2:
                finish();
                break;
            case R.id.tv_try_listen:
                // Opens the child product found by updateBottomBar, together with the item id from
                // the launching Intent.
                startActivity(ClassDetailActivity.createIntent(activity, itemId,
                        courseModel.childproduct.get(selectedChildIndex).id));
                break;
            case R.id.fl_vip_open:
                navigateTo(activity, VIPCenterActivity.class);
                break;
            case R.id.iv_class_detail:
                // Hides the full-screen detail image overlay when it is tapped.
                sc_iv_detail.setVisibility(View.GONE);
                break;
        }
    }

    public static Intent newIntent(Context context, String curriculumId) {
        return new Intent(context, MiddleClassDetailActivity.class).putExtra("curriculumid", curriculumId);
    }

    /**
     * The pid extra is read by loadCourseDetail; when it is absent or empty, "0" is sent instead.
     */
    public static Intent newIntentWithPid(Context context, String curriculumId, String pid) {
        return new Intent(context, MiddleClassDetailActivity.class)
                .putExtra("curriculumid", curriculumId).putExtra("pid", pid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle_class_detail);
        // Registered here and unregistered in onDestroy, so reload events reach only a live
        // screen.
        EventBus.getDefault().register(this);
        StatusBarUtil.setLightStatusBar(activity, false);
        StatusBarUtil.setTranslucentStatus(activity);
        setupStatusLayout(R.id.ll_content);
        // The loading state stays until a detail response carries data; a failed load or empty
        // data leaves it in place.
        statusLayoutManager.showLoading();
        startTime = System.currentTimeMillis();
        // initViews must run before loadCourseDetail because it reads curriculumId from the Intent
        // and creates learnersAdapter, both of which the request and its callback use.
        initViews();
        loadCourseDetail();
        initExtras();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The leave is recorded only if the detail had loaded, matching the browse record sent on
        // each successful load.
        if (courseModel != null) ApiRequests.recordLeave(courseModel.ptype, curriculumId);
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    /**
     * Codes 6 and 21 reload the course; code 38 marks the user as VIP first, so the reload hides
     * the VIP banner and recomputes the bottom bar.
     */
    @Subscribe
    public void onEvent(CodedValue value) {
        switch (value.code) {
            case 6:
            case 21:
                loadCourseDetail();
                break;
            case 38:
                UserManager.getInstance().setVip(true);
                loadCourseDetail();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shows the login cover over the comment box only while logged out, re-checked on every
        // resume so returning from login uncovers it.
        view_edit_holder.setVisibility(UserManager.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);

        // The comments fragment exists only after the first successful load; on each resume its
        // paging resets to page 1 and comments are fetched again.
        if (commonFragment != null) {
            commonFragment.pageNum = 1;
            commonFragment.loadComments();
        }
    }

    public void loadCourseDetail() {
        // The server gets pid "0" when none was passed in the Intent.
        String pid = getIntent().getStringExtra("pid");

        if (TextUtils.isEmpty(pid)) {
            pid = "0";
        }
        ApiRequests.getCourseDetail(curriculumId, pid, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                // The callback may arrive after the screen is gone; a null activity skips every UI
                // update.
                if (activity == null) {
                    return;
                }
                GlobalBeanModel<CourseModel> beanModel = (GlobalBeanModel<CourseModel>) result;
                if (beanModel.data != null) {
                    courseModel = beanModel.data;
                    if (statusLayoutManager != null) statusLayoutManager.showContent();
                    if (null != activity)
                        Glide.with(activity).load(courseModel.coverimgfileurl).into(iv_background);
                    // The avatar row shows only when learners exist and viewur is above 20.
                    if (beanModel.data.learners != null && courseModel.relationinfo != null
                            && courseModel.relationinfo.viewur > 20) {
                        rl_learn_num.setVisibility(View.VISIBLE);
                        view_line.setVisibility(View.VISIBLE);
                        view_learn_num_line.setVisibility(View.VISIBLE);
                        if (courseModel.relationinfo != null)
                            tv_learn_num.setText(courseModel.relationinfo.viewur + courseModel.relationinfo.viewux + "人与你一起学习");
                        //处理显示几个头像
                        learners.clear();
                        // At most 8 avatars are shown: a list of 12 learners keeps entries 0 to 7.
                        if (beanModel.data.learners.size() > 8) {
                            learners.addAll(beanModel.data.learners.subList(0, 8));
                        } else {
                            learners.addAll(beanModel.data.learners);
                        }
                        learnersAdapter.notifyDataSetChanged();
                    }

                    // A browse record is sent on every successful load, reloads included.
                    ApiRequests.recordBrowse(courseModel.ptype, curriculumId);
                    // Must come after courseModel is assigned, since it reads the pay type,
                    // purchase and VIP flags.
                    updateBottomVisibility();
                    iv_collection.setImageResource(courseModel.iscollent ? R.mipmap.icon_rich_already_coll : R.mipmap.icon_rich_coll);
                    tv_title2.setText(courseModel.title);
                    tv_title_detail.setText(courseModel.title);
                    tv_short_title.setText(courseModel.introduction);
                    if (courseModel.relationinfo != null) {
                        // For ptype 6 the count reads "共 N 套课程" with N in yellow_19 and the rest
                        // in black_design; other types use the red style and "共N节".
                        if (courseModel.ptype == 6) {
                            SpanBuilder.of("")
                                    .append("共 ").setForegroundColor(ContextCompat.getColor(activity, R.color.black_design))
                                    .append(courseModel.relationinfo.childsr + "")
                                    .setForegroundColor(ContextCompat.getColor(activity, R.color.yellow_19))
                                    .append(" 套课程")
                                    .setForegroundColor(ContextCompat.getColor(activity, R.color.black_design))
                                    .into(tv_chapter_num);
                        } else {
                            tv_chapter_num.setBackgroundResource(R.drawable.bg_5dp_ea);
                            tv_chapter_num.setTextAppearance(activity, R.style.text_red_10);
                            tv_chapter_num.setText("共" + courseModel.relationinfo.childsr + "节");
                        }
                    }

                    // Pay type 1 shows only the free badge; pay type 2 shows prices; any other
                    // value leaves the price views as they are.
                    if (courseModel.paytype == 1) {
                        ll_cost_price.setVisibility(View.GONE);
                        iv_vip_free.setVisibility(View.GONE);
                        tv_price_actual.setVisibility(View.GONE);
                        iv_free.setVisibility(View.VISIBLE);
                    } else if (courseModel.paytype == 2) {

                        // VIP-free courses show the sale price and the VIP badge, plus the
                        // open-VIP banner for non-VIP users.
                        if (courseModel.isvipfree) {
                            if (!UserManager.getInstance().isVip()) {
                                fl_vip_open.setVisibility(View.VISIBLE);
                            }
                            tv_price_actual.setVisibility(View.VISIBLE);
                            // ptype 6 prices are plain numbers followed by 卓币; other types use a ￥
                            // sign at 0.8x and the amount at 1.8x text size.
                            if (courseModel.ptype == 6) {
                                tv_price_actual.setText(NumberFormatUtils.formatNumber(courseModel.saleprice.doubleValue()) + "卓币");
                            } else {
                                SpanBuilder.of("")
                                        .append("￥ ").setProportion(0.8f)
                                        .append(NumberFormatUtils.formatNumber(courseModel.saleprice) + "").setProportion(1.8f)
                                        .into(tv_price_actual);
                            }

                            iv_vip_free.setVisibility(View.VISIBLE);
                            iv_free.setVisibility(View.GONE);
                        } else {
                            ll_cost_price.setVisibility(View.VISIBLE);
                            tv_cost_price.setText("￥" + NumberFormatUtils.formatNumber(courseModel.price.doubleValue()));
                            // The original price is struck through so it reads as a crossed-out
                            // list price next to the sale price.
                            tv_cost_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            // If price equals sale price there is no saving and the label is
                            // hidden; for example, price 99 and sale price 69 gives "省30",
                            // formatted by NumberFormatUtils.
                            if ((courseModel.price) - (courseModel.saleprice) == 0) {
                                tv_save_price.setVisibility(View.GONE);
                            } else {
                                tv_save_price.setText("省" + NumberFormatUtils.formatNumber(courseModel.price
                                        - courseModel.saleprice));
                            }
                            iv_vip_free.setVisibility(View.GONE);
                            if (courseModel.ptype == 6) {
                                tv_price_actual.setText(NumberFormatUtils.formatNumber(courseModel.saleprice.doubleValue()) + "卓币");
                            } else {
                                SpanBuilder.of("")
                                        .append("￥ ").setProportion(0.8f)
                                        .append(NumberFormatUtils.formatNumber(courseModel.saleprice) + "").setProportion(1.8f)
                                        .into(tv_price_actual);
                            }
                            iv_free.setVisibility(View.GONE);
                        }
                    }
                    // The pager is built or refreshed only after every header field is filled from
                    // the new courseModel.
                    initViewPager();
                    loadCoupons();
                    // loadCoupons returns before its response, so this check sees rl_coupon as it
                    // was before the reply; the coupon callback shows the separator lines again
                    // when coupons exist.
                    if (rl_coupon.getVisibility() == View.GONE && rl_learn_num.getVisibility() == View.GONE) {
                        view_line.setVisibility(View.GONE);
                        view_line_1.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void erro(Object result) {
            }
        });

    }


    /**
     * Serves pages straight from the shared fragments list and takes titles from tabTitles at the
     * same index.
     */
    class ClassDetailPagerAdapter extends FragmentPagerAdapter {

        public ClassDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Hides the bar for free courses, for bought courses and for VIP users on VIP-free courses; in
     * every other case, including any logged-out user on a paid course, updateBottomBar shows it.
     */
    private void updateBottomVisibility() {
        if (courseModel.paytype == 1) { // 免费课程
            ll_bottom.setVisibility(View.GONE);
        } else if (courseModel.paytype == 2) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (courseModel.isbuy) {
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    if (courseModel.isvipfree) {
                        if (UserManager.getInstance().isVip()) {
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            updateBottomBar(1);
                        }
                    } else {
                        updateBottomBar(2);
                    }
                }
            } else {
                // Logged-out users always see the bar, which updateBottomBar turns into the login
                // prompt.
                updateBottomBar(courseModel.isvipfree ? 1 : 2);
            }
        } else {
            if (UserManager.getInstance().isLoggedIn()) {
                if (courseModel.isbuy) {
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    updateBottomBar(1);
                }
            } else {
                updateBottomBar(1);
            }
        }
    }


    private void initExtras() {
    }

    /**
     * 在线用户头像适配器
     */
    public class OnLineAdapter extends BaseQuickAdapter<CourseModel.LearnersBean, BaseViewHolder> {

        public OnLineAdapter(@Nullable List<CourseModel.LearnersBean> data) {
            super(R.layout.item_online, data);
        }

        /**
         * Binds one avatar per learner in the horizontal row.
         */
        @Override
        protected void convert(BaseViewHolder helper, CourseModel.LearnersBean item) {
            View rootView = helper.getConvertView();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
            // Every avatar after the first gets a negative 8dp left margin so neighbours overlap;
            // position 0 stays at 0 and position 3 is pulled 8dp left.
            layoutParams.leftMargin = helper.getAdapterPosition() == 0 ? 0 : 0 - ImageUtils.dpToPx(mContext, 8);
            rootView.setLayoutParams(layoutParams);
            GlideImageLoader2.loadBoyAvatar(helper.getView(R.id.iv_onLine_photo), item.facefileurl);

        }
    }
}
