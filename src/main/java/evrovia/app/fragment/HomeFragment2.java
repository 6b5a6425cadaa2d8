/*
 * Builds the app's home tab. It binds the views, then fills sections from several `ApiRequests`
 * calls: the home feed, a paged hot-recommend list, the top menu, activity titles, a floating ad,
 * the daily radio list and the unread count. The adapters are created once over the fragment's
 * list fields, so each load clears and refills those lists and then notifies. Top banner colors
 * sit in `bannerColorList` and tint the top container and the first menu row, while the scroll
 * listener swaps that tint for white further down. Radio events come in through `EventBus` and a
 * one-second RxJava timer refreshes playback progress; both are started in `onCreate` and released
 * in `onDestroy`.
 */
package evrovia.app.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.activity.ActiveListActivity;
import evrovia.app.activity.AgentActiveDetailActivity;
import evrovia.app.activity.ClassDetailActivity;
import evrovia.app.activity.ClassificationActivity;
import evrovia.app.activity.DailyRadioActivity;
import evrovia.app.activity.DailyRadioListActivity;
import evrovia.app.activity.HomeSearchActivity;
import evrovia.app.activity.MainActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.PersonalHomepageActivity;
import evrovia.app.activity.PlayVideoActivity;
import evrovia.app.activity.ScanCodeActivity;
import evrovia.app.activity.ShortVideoActivity;
import evrovia.app.adapter.ClassHorizontalAdapter;
import evrovia.app.adapter.LiveHomeAdapter;
import evrovia.app.adapter.LiveHomeAdapter2;
import evrovia.app.adapter.SecondMenuAdapter;
import evrovia.app.adapter.TopMenuAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.dialog.UnReadMenuPop;
import evrovia.app.model.BannerModel;
import evrovia.app.model.GetUnreadTotalModel;
import evrovia.app.model.HomeListModel;
import evrovia.app.model.HomeRecommendModel;
import evrovia.app.model.NewClassListModel;
import evrovia.app.model.NewVideoModel;
import evrovia.app.model.RadioListModel;
import evrovia.app.model.SecondMenuModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.service.MusicService;
import evrovia.app.service.MusicServiceManager;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.GlideImageLoader;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.Logger;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;
import evrovia.app.view.TextViewVertical;

/**
 * <p>
 * 首页
 */
public class HomeFragment2 extends BaseFragment {
    /**
     * The top carousel. Its page callbacks, set in `initBannerListener`, pick colors from
     * `bannerColorList` by page position, so both lists must stay in the same order.
     */
    @BindView(R.id.banner)
    Banner banner_home;
    @BindView(R.id.ll_top_container)
    LinearLayout ll_top_container;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    /**
     * The unread badge. `loadUnreadCount` shows it only when the message count or the activity
     * count is positive, and hides it on a request error or when the user is logged out.
     */
    @BindView(R.id.tv_messageNotice)
    TextView tv_messageNotice;
    @BindView(R.id.rv_personality_recommend)
    RecyclerView rv_personality_recommend;
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    @BindView(R.id.rv_grow_up)
    RecyclerView rv_grow_up;
    @BindView(R.id.tv_grow_Up)
    TextView tv_grow_Up;
    @BindView(R.id.tv_parent_course)
    TextView tv_parent_course;
    @BindView(R.id.rv_parent_class)
    RecyclerView rv_parent_class;
    @BindView(R.id.tv_promotion_course)
    TextView tv_promotion_course;
    @BindView(R.id.rv_promote_class)
    RecyclerView rv_promote_class;
    @BindView(R.id.rv_teacher_big)
    RecyclerView rv_teacher_big;
    @BindView(R.id.smRefresh)
    SmartRefreshLayout smRefresh;
    @BindView(R.id.rv_recommend_class)
    RecyclerView rv_recommend_class;
    @BindView(R.id.ll_hot_recommend)
    LinearLayout ll_hot_recommend;

    @BindView(R.id.rv_secondMenu_one)
    RecyclerView rv_secondMenu_one;
    @BindView(R.id.rv_secondMenu_two)
    RecyclerView rv_secondMenu_two;

    @BindView(R.id.rv_short_video)
    RecyclerView rv_short_video;
    @BindView(R.id.net_scroll_view)
    NestedScrollView net_scroll_view;
    @BindView(R.id.cons_personal_recommend)
    ConstraintLayout cons_personal_recommend;
    @BindView(R.id.cons_grow_up)
    ConstraintLayout cons_grow_up;
    @BindView(R.id.con_parent_class)
    ConstraintLayout con_parent_class;
    @BindView(R.id.con_promote_class)
    ConstraintLayout con_promote_class;
    @BindView(R.id.ll_teach_big)
    LinearLayout ll_teach_big;
    @BindView(R.id.cons_short_video)
    ConstraintLayout cons_short_video;
    @BindView(R.id.fl_active)
    FrameLayout fl_active;
    @BindView(R.id.cl_active)
    ConstraintLayout cl_active;
    /**
     * The vertically scrolling activity titles. Its current index is used to pick the matching
     * entry of `activeList` when `tv_watch` is tapped.
     */
    @BindView(R.id.tv_active_title)
    TextViewVertical tv_active_title;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.ll_daily_radio)
    LinearLayout ll_daily_radio;
    @BindView(R.id.tv_play_name)
    TextView tv_play_name;
    /**
     * Its selected state tracks playback. `playRadio`, `syncPlayState` and its own tap handler set
     * it to true while playing.
     */
    @BindView(R.id.iv_play_status)
    ImageView iv_play_status;
    @BindView(R.id.iv_play_status_top)
    ImageView iv_play_status_top;
    @BindView(R.id.tv_play_time)
    TextView tv_play_time;
    @BindView(R.id.iv_play_img)
    ImageView iv_play_img;
    @BindView(R.id.ll_float)
    LinearLayout ll_float;
    @BindView(R.id.iv_float_img)
    ImageView iv_float_img;

    @BindView(R.id.rl_banner_ad)
    RelativeLayout rl_banner_ad;
    /**
     * This image is the first rotation target: the animator built in `initLeftIcon` spins it until
     * `loadDailyRadio` replaces that animator.
     */
    @BindView(R.id.iv_fm_img)
    ImageView iv_fm_img;

    @BindView(R.id.tv_radio_title)
    TextView tv_radio_title;

    /**
     * The radio player bar. Codes 120 and 128 show it and `iv_close` hides it; while
     * `radioPlayerShown` is true, the scroll listener hides it on downward scrolls.
     */
    @BindView(R.id.sl_radio_player)
    ShadowLayout sl_radio_player;
    /**
     * The host activity, cast in `initLeftIcon`. The scroll listener checks it for null before
     * switching the home sub-tab or the go-top icon.
     */
    private MainActivity mainActivity;
    /**
     * Holds the last home feed. The three "more" buttons read the `classid` of a product group
     * from it, so they depend on a feed having arrived.
     */
    private HomeListModel homeData;
    /**
     * Each list here is handed by reference to an adapter in `initLeftIcon`. A reload therefore
     * clears and refills the list in place, and the adapter sees the new items after notify.
     */
    private List<HomeListModel.ListBean> personalRecommendList = new ArrayList<>();
    List<HomeListModel.ListBean> liveList = new ArrayList<>();
    private List<HomeListModel.ListBean> growUpList = new ArrayList<>();
    private List<HomeListModel.ListBean> parentClassList = new ArrayList<>();
    private List<HomeListModel.ListBean> promoteClassList = new ArrayList<>();
    private List<HomeListModel.AuthorsBean> teacherList = new ArrayList<>();
    /**
     * Hot-recommend pages build up here. It is cleared only when a response for page 1 arrives, so
     * each later page is appended.
     */
    private List<NewClassListModel> recommendClassList = new ArrayList<>();
    List<SecondMenuModel> topMenuList = new ArrayList<>();
    List<SecondMenuModel> secondMenuList = new ArrayList<>();
    private List<NewVideoModel> shortVideoList = new ArrayList<>();

    private PersonalRecommendAdapter personalRecommendAdapter;
    private CourseAdapter growUpAdapter;
    private CourseAdapter parentClassAdapter;
    private CourseAdapter promoteClassAdapter;
    private TeacherAdapter teacherAdapter;
    private ClassHorizontalAdapter recommendClassAdapter;
    TopMenuAdapter topMenuAdapter;
    SecondMenuAdapter secondMenuAdapter;
    ShortVideoAdapter shortVideoAdapter;
    private List<BannerModel> midBannerList = new ArrayList<>();
    /**
     * A "#" color string for `Color.parseColor`. It starts as white, takes the first banner's
     * color on load, is rewritten by `onPageScrolled`, and is applied again when the page scrolls
     * back near the top.
     */
    String topBgColor = "#ffffff"; // 默认白色
    private List<BannerModel> topBannerList = new ArrayList<>();
    /**
     * Runs parallel to `topBannerList`: entry i is the background color for banner i, with white
     * standing in for a value that does not start with "#".
     */
    private List<String> bannerColorList = new ArrayList<>(); // 存储每个Banner对应的颜色
    /**
     * Holds the last `ViewPager` scroll state reported by `onPageScrollStateChanged`.
     * `onPageScrolled` reads it to choose between the settling, dragging and other color rules.
     */
    private int pageScrollState = 0; // 页面滚动状态
    /**
     * Changes only in `onPageSelected`. The idle handler and the settling branch use it as the
     * index of the page now shown.
     */
    private int currentBannerIndex = 0; // 当前显示的Banner索引
    /**
     * Cleared when the page scrolls past 630 px and set again at or below it. While it is false,
     * banner page changes leave the white top background alone.
     */
    private boolean colorTransitionEnabled = true; // 颜色过渡是否启用
    /**
     * Replaced outright by `loadActiveList`, not refilled. Its order matches the title list given
     * to `tv_active_title`, so a title index is also an index here.
     */
    List<HomeRecommendModel> activeList = new ArrayList<>();

    /**
     * Stays null until an unread-count request succeeds, and is passed as it stands to
     * `UnReadMenuPop`.
     */
    GetUnreadTotalModel unreadTotal;

    /**
     * The radio shown in the player. It is set from the first playlist entry by `loadDailyRadio`
     * and from the event data for code 120; codes 121 and 128 reuse it.
     */
    RadioListModel.RadioModel currentRadio; // 当前播放的广播
    /**
     * Built in `initLeftIcon` for `iv_fm_img` and rebuilt in `loadDailyRadio` for `iv_play_img`.
     * Play and pause calls affect whichever animator was assigned last.
     */
    ObjectAnimator rotateAnimator; // 旋转动画
    /**
     * A one-second tick subscription created in `onCreate` and disposed in `onDestroy`.
     */
    Disposable timerDisposable; // 定时器

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_home2, null);
    }

    @Override
    protected void loadData() {
        // Starts two independent requests: the home feed and the hot-recommend page at the current
        // `pageNum`.
        super.loadData();
        loadHomeData();
        loadRecommendClasses();
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // Shows a loading state over the home container. `loadHomeData` switches it to content on
        // success or to an error on failure.
        initStatusLayout(rootView, R.id.ll_container_home);
        if (statusLayoutManager != null) statusLayoutManager.showLoading();
        // The host must be a `MainActivity`; any other activity makes this cast throw
        // `ClassCastException`.
        mainActivity = (MainActivity) getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_personality_recommend.setLayoutManager(linearLayoutManager);
        personalRecommendAdapter = new PersonalRecommendAdapter(personalRecommendList);
        rv_personality_recommend.setAdapter(personalRecommendAdapter);
        // The growth, parent and promotion sections share `CourseAdapter`, each in a two-column
        // grid with its own backing list.
        growUpAdapter = new CourseAdapter(growUpList);
        GridLayoutManager growUpLinearLayoutManager = new GridLayoutManager(activity, 2);
        rv_grow_up.setLayoutManager(growUpLinearLayoutManager);
        rv_grow_up.setAdapter(growUpAdapter);
        parentClassAdapter = new CourseAdapter(parentClassList);
        GridLayoutManager parentLinearLayoutManager = new GridLayoutManager(activity, 2);
        rv_parent_class.setLayoutManager(parentLinearLayoutManager);
        rv_parent_class.setAdapter(parentClassAdapter);
        promoteClassAdapter = new CourseAdapter(promoteClassList);
        GridLayoutManager promoteLinearLayoutManager = new GridLayoutManager(activity, 2);
        rv_promote_class.setLayoutManager(promoteLinearLayoutManager);
        rv_promote_class.setAdapter(promoteClassAdapter);
        LinearLayoutManager teacherLayoutManager = new LinearLayoutManager(activity);
        teacherLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        teacherAdapter = new TeacherAdapter(teacherList);
        rv_teacher_big.setLayoutManager(teacherLayoutManager);
        rv_teacher_big.setAdapter(teacherAdapter);
        rv_recommend_class.setLayoutManager(new LinearLayoutManager(activity));
        recommendClassAdapter = new ClassHorizontalAdapter(recommendClassList);
        rv_recommend_class.setAdapter(recommendClassAdapter);
        // Pull-to-refresh reloads only the home feed. Load-more bumps `pageNum` and fetches the
        // next hot-recommend page.
        smRefresh.setEnableRefresh(true);
        smRefresh.setOnRefreshListener(this::onRefresh);
        smRefresh.setEnableLoadMore(true);
        smRefresh.setOnLoadMoreListener(this::onLoadMore);
        // Both menu rows get their layout managers later, in `loadHomeData` and `loadTopMenu`,
        // once the item count is known.
        topMenuAdapter = new TopMenuAdapter(activity, topMenuList);
        rv_secondMenu_one.setAdapter(topMenuAdapter);
        secondMenuAdapter = new SecondMenuAdapter(activity, secondMenuList, 2);
        rv_secondMenu_two.setAdapter(secondMenuAdapter);
        secondMenuAdapter.setOnItemClickListener(this::onSecondMenuClick);
        LinearLayoutManager shortVideoLinearLayoutManager = new LinearLayoutManager(activity);
        shortVideoLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_short_video.setLayoutManager(shortVideoLinearLayoutManager);
        shortVideoAdapter = new ShortVideoAdapter(shortVideoList);
        rv_short_video.setAdapter(shortVideoAdapter);

        net_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.debug("HomeFragment2", "onScrollChange: " + scrollY);
                // 收起播放器
                if (radioPlayerShown) {
                    // Shows the bar when the page scrolls up or stays put (`scrollY` not greater
                    // than `oldScrollY`) and hides it on downward scrolls; this happens only after
                    // an event has shown the player.
                    sl_radio_player.setVisibility(scrollY <= oldScrollY ? View.VISIBLE : View.GONE);
                }
                // 恢复颜色过渡
                if (scrollY <= 630) {
                    colorTransitionEnabled = true;
                    // 滚动回到顶部时，恢复到当前Banner的颜色
                    ll_top_container.setBackgroundColor(Color.parseColor(topBgColor));
                    rv_secondMenu_one.setBackgroundColor(Color.parseColor(topBgColor));
                    iv_scan.setImageResource(R.mipmap.icon_qr_white);
                    iv_message.setImageResource(R.mipmap.icon_message_white);
                    if (mainActivity != null) mainActivity.setHomeSubTab(1);
                } else {
                    colorTransitionEnabled = false;
                    // 不在顶部时，设置为白色
                    ll_top_container.setBackgroundColor(Color.parseColor("#ffffff"));
                    rv_secondMenu_one.setBackgroundColor(Color.parseColor("#ffffff"));
                    iv_scan.setImageResource(R.mipmap.icon_scan_home);
                    iv_message.setImageResource(R.mipmap.icon_message_balck);
                    if (mainActivity != null) mainActivity.setHomeSubTab(2);
                }
                // 显示回到顶部图标
                if (scrollY > 2075) {
                    if (mainActivity != null) mainActivity.setHomeIconGoTop(true);
                } else {
                    if (mainActivity != null) mainActivity.setHomeIconGoTop(false);
                }
            }
        });

        tv_active_title.setTextStyle(14.0F, 0, -6316902);
        tv_active_title.setTextStillTime(3000);
        tv_active_title.setAnimTime(300);
        tv_active_title.setOnItemClickListener(new TextViewVertical.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes `activeList`, which is the list the titles were built from,
                // so each title opens its own activity detail.
                startActivity(AgentActiveDetailActivity.intentForId(activity, activeList.get(position).id, 3));
            }
        });
        // 初始化动画
        rotateAnimator = ObjectAnimator.ofFloat(iv_fm_img, "rotation", 0f, 360f).setDuration(7000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());

        // The activity titles, banner listener and floating ad are set up at once. The daily radio
        // check is posted 500 ms later, and it does nothing if the music binder is still null at
        // that moment.
        loadActiveList();
        initBannerListener();
        loadFloatAd();
        new Handler().postDelayed(() -> {
            loadDailyRadioIfEmpty();
        }, 500);
    }

    /**
     * Loads the daily radio only when the service binder exists and its playlist is empty, so a
     * playlist that is already set is not replaced.
     */
    private void loadDailyRadioIfEmpty() {
        if (MusicServiceManager.getInstance().getBinder() != null
                && MusicServiceManager.getInstance().getBinder().getPlaylist().isEmpty()) {
            loadDailyRadio();
        }
    }

    /**
     * Non-null data, even an empty list, makes the section visible and restarts the title
     * scroller. Null data hides the section; a request error leaves it as it was.
     */
    private void loadActiveList() {
        ApiRequests.getRecommendList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel<HomeRecommendModel> listModel = (GlobalListModel<HomeRecommendModel>) o;
                List<HomeRecommendModel> list = listModel.data;
                if (list != null) {
                    activeList = list;
                    cl_active.setVisibility(View.VISIBLE);
                    ArrayList<String> titles = new ArrayList<>();
                    for (HomeRecommendModel item : activeList) {
                        titles.add(item.title);
                    }
                    tv_active_title.setTextList(titles);
                    tv_active_title.startScrolling();
                } else {
                    cl_active.setVisibility(View.GONE);
                }
            }

            @Override
            public void erro(Object o) {
            }
        });
    }

    /**
     * Loads the radio list into the service playlist and shows the first entry's title and cover
     * without starting playback. It also rebuilds `rotateAnimator` to spin `iv_play_img`, with the
     * same 7000 ms linear infinite setup.
     */
    private void loadDailyRadio() {
        ApiRequests.getRadioList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalBeanModel<RadioListModel> listModel = (GlobalBeanModel<RadioListModel>) o;
                if (listModel.data != null) {
                    ll_daily_radio.setVisibility(View.VISIBLE);
                    // The section is made visible before this check, so a null binder leaves it
                    // visible with no track filled in.
                    if (MusicServiceManager.getInstance().getBinder() == null) return;
                    if (listModel.data.list != null && !listModel.data.list.isEmpty()) {
                        MusicServiceManager.getInstance().getBinder().setPlaylist(listModel.data.list);
                        currentRadio = listModel.data.list.get(0);
                        GlideImageLoader2.loadRadioErrorImage(iv_play_img, currentRadio.imgurl);
                        rotateAnimator = ObjectAnimator.ofFloat(iv_play_img, "rotation", 0f, 360f).setDuration(7000);
                        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        rotateAnimator.setInterpolator(new LinearInterpolator());
                        tv_play_name.setText(currentRadio.title);
                    }
                } else {
                    ll_daily_radio.setVisibility(View.GONE);
                }
            }

            @Override
            public void erro(Object o) {
            }
        });
    }

    /**
     * Each feed section follows one rule: data present means show the section and refill its list,
     * otherwise hide it. The refresh spinner is finished first, whatever the outcome.
     */
    private void loadHomeData() {
        ApiRequests.getHomeList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
                smRefresh.finishRefresh();
                if (statusLayoutManager != null) statusLayoutManager.showContent();
                GlobalBeanModel<HomeListModel> listModel = (GlobalBeanModel<HomeListModel>) obj;
                if (listModel != null) {
                    homeData = listModel.data;
                    if (listModel.data.topbanners != null && !listModel.data.topbanners.isEmpty()) {
                        topBannerList.clear();
                        topBannerList.addAll(listModel.data.topbanners);
                        // Sets up the carousel: a Glide-based image loader, a 5000 ms delay and a
                        // centered indicator. Its click handling maps banner positions onto
                        // `topBannerList`.
                        banner_home.setImageLoader(new GlideImageLoader());
                        banner_home.isAutoPlay(true);
                        banner_home.setDelayTime(5000);
                        banner_home.setIndicatorGravity(BannerConfig.CENTER);
                        banner_home.stopAutoPlay();
                        banner_home.setImages(topBannerList);
                        BannerLinkHelper.bindBannerClick(activity, banner_home, topBannerList);
                        banner_home.start();

                        // 为每个Banner分配对应的颜色
                        bannerColorList.clear();
                        for (int i = 0; i < topBannerList.size(); i++) {
                            if (topBannerList.get(i).backcolor.startsWith("#")) {
                                bannerColorList.add(topBannerList.get(i).backcolor);
                            } else {
                                bannerColorList.add("#FFFFFF"); // 默认白色
                            }
                        }
                        // 设置初始颜色为第一个Banner的颜色
                        if (!bannerColorList.isEmpty()) {
                            topBgColor = bannerColorList.get(0);
                            ll_top_container.setBackgroundColor(Color.parseColor(topBgColor));
                            rv_secondMenu_one.setBackgroundColor(Color.parseColor(topBgColor));
                        }
                    }
                    if (listModel.data.navsecond != null && !listModel.data.navsecond.isEmpty()) {
                        secondMenuList.clear();
                        secondMenuList.addAll(listModel.data.navsecond);
                        // Five items or fewer get a grid whose span count equals the item count,
                        // so 4 items make one row of 4 columns. Six or more use a horizontal
                        // scrolling row.
                        if (secondMenuList.size() <= 5) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, secondMenuList.size());
                            rv_secondMenu_two.setLayoutManager(gridLayoutManager);
                            secondMenuAdapter.notifyDataSetChanged();
                        } else {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            rv_secondMenu_two.setLayoutManager(linearLayoutManager);
                            secondMenuAdapter.notifyDataSetChanged();
                        }
                        secondMenuAdapter.notifyDataSetChanged();
                        // The top menu is requested only after a non-empty second menu arrives.
                        loadTopMenu();
                    }
                    if (listModel.data.waitlive != null) {
                        // The layout depends on the number of live items. One item gets a vertical
                        // list with `LiveHomeAdapter`, two get a two-column grid, and three or
                        // more get a horizontal compact row. A new adapter over `liveList` is set
                        // on each load.
                        if (listModel.data.waitlive.list != null && listModel.data.waitlive.list.size() > 0) {
                            fl_active.setVisibility(View.VISIBLE);
                            liveList.clear();
                            liveList.addAll(listModel.data.waitlive.list);
                            int count = listModel.data.waitlive.list.size();
                            // 根据数量选择不同的布局和适配器
                            switch (count) {
                                case 1:
                                    // 纵向列表布局
                                    rv_live.setLayoutManager(new LinearLayoutManager(activity));
                                   LiveHomeAdapter adapter = new LiveHomeAdapter(liveList);
                                    rv_live.setAdapter(adapter);
                                    break;
                                case 2:
                                    // 两列网格布局
                                    rv_live.setLayoutManager(new GridLayoutManager(activity, 2));
                                   LiveHomeAdapter2 gridAdapter = new LiveHomeAdapter2(liveList, LiveHomeAdapter2.TYPE_GRID);
                                    rv_live.setAdapter(gridAdapter);
                                    break;
                                default:
                                    // 横向布局
                                    rv_live.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                                    LiveHomeAdapter2 compactAdapter = new LiveHomeAdapter2(liveList, LiveHomeAdapter2.TYPE_COMPACT);
                                    rv_live.setAdapter(compactAdapter);
                            }
                        } else fl_active.setVisibility(View.GONE);
                    } else fl_active.setVisibility(View.GONE);
                    // Unlike the other product groups, this section is shown whenever its list is
                    // non-null, even if the list is empty.
                    if (listModel.data.personalityrecommends != null && listModel.data.personalityrecommends.list != null) {
                        cons_personal_recommend.setVisibility(View.VISIBLE);
                        personalRecommendList.clear();
                        personalRecommendList.addAll(listModel.data.personalityrecommends.list);
                        personalRecommendAdapter.notifyDataSetChanged();
                    } else cons_personal_recommend.setVisibility(View.GONE);
                    if (listModel.data.czproducts != null && listModel.data.czproducts.list != null && listModel.data.czproducts.list.size() > 0) {
                        cons_grow_up.setVisibility(View.VISIBLE);
                        tv_grow_Up.setText(listModel.data.czproducts.name);
                        growUpList.clear();
                        growUpList.addAll(listModel.data.czproducts.list);
                        growUpAdapter.notifyDataSetChanged();
                    } else cons_grow_up.setVisibility(View.GONE);
                    if (listModel.data.fmproducts != null && listModel.data.fmproducts.list != null && listModel.data.fmproducts.list.size() > 0) {
                        con_parent_class.setVisibility(View.VISIBLE);
                        tv_parent_course.setText(listModel.data.fmproducts.name);
                        parentClassList.clear();
                        parentClassList.addAll(listModel.data.fmproducts.list);
                        parentClassAdapter.notifyDataSetChanged();
                    } else con_parent_class.setVisibility(View.GONE);
                    // Only the first mid banner's image is shown, with 10 dp rounded corners. A
                    // tap on `iv_ad` opens that same first entry.
                    if (listModel.data.midbanners != null && !listModel.data.midbanners.isEmpty()) {
                        midBannerList.clear();
                        midBannerList.addAll(listModel.data.midbanners);
                        fl_ad.setVisibility(View.VISIBLE);
                        GlideImageLoader2.loadRoundedCorners16x9(activity, iv_ad, listModel.data.midbanners.get(0).img_urlfileurl, ImageUtils.dpToPx(activity, 10));
                    } else fl_ad.setVisibility(View.GONE);
                    if (listModel.data.tsproducts != null && listModel.data.tsproducts.list != null && listModel.data.tsproducts.list.size() > 0) {
                        con_promote_class.setVisibility(View.VISIBLE);
                        tv_promotion_course.setText(listModel.data.tsproducts.name);
                        promoteClassList.clear();
                        promoteClassList.addAll(listModel.data.tsproducts.list);
                        promoteClassAdapter.notifyDataSetChanged();
                    } else con_promote_class.setVisibility(View.GONE);
                    if (listModel.data.authors != null && listModel.data.authors.size() > 0) {
                        ll_teach_big.setVisibility(View.VISIBLE);
                        teacherList.clear();
                        teacherList.addAll(listModel.data.authors);
                        teacherAdapter.notifyDataSetChanged();
                    } else ll_teach_big.setVisibility(View.GONE);
                    if (listModel.data.shortvideos != null && listModel.data.shortvideos.size() > 0) {
                        cons_short_video.setVisibility(View.VISIBLE);
                        shortVideoList.clear();
                        shortVideoList.addAll(listModel.data.shortvideos);
                        shortVideoAdapter.notifyDataSetChanged();
                    } else cons_short_video.setVisibility(View.GONE);
                }
            }

            @Override
            public void erro(Object throwable) {
                // Stops the refresh spinner and switches the status layout to its error view.
                smRefresh.finishRefresh();
                statusLayoutManager.showError();
            }
        });
    }

    /**
     * A page-1 response clears the list; later pages append to it. On null data or an error,
     * `pageNum` steps back, so after page 3 fails the next load-more asks for page 3 again. The
     * step-back never takes `pageNum` below 1.
     */
    private void loadRecommendClasses() {
        ApiRequests.getHomeHotRecommend(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
                GlobalListModel<NewClassListModel> listModel = (GlobalListModel<NewClassListModel>) obj;
                if (listModel.data != null) {
                    if (pageNum == 1) {
                        recommendClassList.clear();
                    }
                    smRefresh.finishLoadMore();
                    recommendClassList.addAll(listModel.data);
                    recommendClassAdapter.notifyDataSetChanged();
                } else {
                    smRefresh.finishLoadMore(false);
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void erro(Object throwable) {
                smRefresh.finishLoadMore(false);
                if (pageNum > 1) pageNum--;
            }
        });
    }

    /**
     * Fetches the top menu with the id "18". Five items or fewer form one row with a span per
     * item. More than five use a horizontal grid of two rows, so 8 items show as 2 rows of 4 that
     * scroll sideways.
     */
    private void loadTopMenu() {
        ApiRequests.getSpecialDetailList("18", new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
                GlobalListModel<SecondMenuModel> listModel = (GlobalListModel<SecondMenuModel>) obj;
                if (listModel.data != null && !listModel.data.isEmpty()) {
                    topMenuList.clear();
                    topMenuList.addAll(listModel.data);
                    if (topMenuList.size() <= 5) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, topMenuList.size());
                        rv_secondMenu_one.setLayoutManager(gridLayoutManager);
                        topMenuAdapter.notifyDataSetChanged();
                    } else {
                        LinearLayoutManager linearLayoutManager = new GridLayoutManager(activity, 2);
                        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        rv_secondMenu_one.setLayoutManager(linearLayoutManager);
                        topMenuAdapter.notifyDataSetChanged();
                    }
                    // The tap reads the adapter's current data at the tapped position and hands it
                    // to `BannerLinkHelper`.
                    topMenuAdapter.setOnItemClickListener((adapter, view, position) ->
                            BannerLinkHelper.openSecondMenuLink(activity, topMenuAdapter.getData().get(position)));
                    topMenuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(Object throwable) {
            }
        });
    }

    // 初始化Banner监听器
    private void initBannerListener() {
        // 隐藏Banner广告
        rl_banner_ad.setVisibility(View.GONE);
        // Banner滑动监听器，用于改变顶部容器颜色
        banner_home.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // No colors means no banners have loaded, so nothing is recorded or tinted.
                if (bannerColorList.isEmpty()) return;
                // 保存页面滚动状态
                pageScrollState = state;

                // 当页面停止滚动时，确保颜色正确应用
                if (state == ViewPager.SCROLL_STATE_IDLE && colorTransitionEnabled && currentBannerIndex < bannerColorList.size()) {
                    ll_top_container.setBackgroundColor(Color.parseColor(bannerColorList.get(currentBannerIndex)));
                    rv_secondMenu_one.setBackgroundColor(Color.parseColor(bannerColorList.get(currentBannerIndex)));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (bannerColorList.isEmpty()) return;
                // At zero offset the pager is at rest on a page, so no blending is needed.
                if (positionOffsetPixels == 0) return;

                // 根据当前滚动状态决定颜色
                if (pageScrollState == ViewPager.SCROLL_STATE_SETTLING) {
                    // 正在自动滚动中，使用当前Banner的颜色
                    topBgColor = bannerColorList.get(currentBannerIndex);
                    positionOffset = 1.0f;
                } else if (pageScrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    // 手动滑动时
                    // 颜色过渡逻辑 - 考虑前一页和后一页
                    if (position < currentBannerIndex) {
                        // 往前一页滑
                        if (positionOffset > 0.5) {
                            // 使用当前Banner颜色
                            topBgColor = bannerColorList.get(currentBannerIndex);
                        } else {
                            // 使用前一页颜色
                            int prevIndex = position;
                            topBgColor = bannerColorList.get(prevIndex);
                            positionOffset = 1 - positionOffset;
                        }
                    } else {
                        // 往后一页滑
                        if (positionOffset > 0.5) {
                            // 使用下一页颜色
                            int nextIndex = position == topBannerList.size() - 1 ? 0 : position + 1;
                            topBgColor = bannerColorList.get(nextIndex);
                        } else {
                            // 还在当前Banner，使用当前颜色
                            topBgColor = bannerColorList.get(position);
                            positionOffset = 1 - positionOffset;
                        }
                    }
                } else {
                    // 其他状态，使用当前Banner的颜色
                    topBgColor = bannerColorList.get(currentBannerIndex);
                    positionOffset = 1.0f;
                }
                // The alpha is set on the container and menu views themselves, so their children
                // fade with the background.
                if (colorTransitionEnabled) {
                    // 更新背景颜色
                    if (ll_top_container != null && !TextUtils.isEmpty(topBgColor)) {
                        ll_top_container.setBackgroundColor(Color.parseColor(topBgColor));
                        ll_top_container.setAlpha(positionOffset);
                        rv_secondMenu_one.setBackgroundColor(Color.parseColor(topBgColor));
                        rv_secondMenu_one.setAlpha(positionOffset);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentBannerIndex = position;
            }
        });
    }

    /**
     * Only the home feed reloads; `pageNum` and the hot-recommend list stay as they were.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadHomeData();
    }

    /**
     * `pageNum` is raised before the request. `loadRecommendClasses` lowers it again if that page
     * fails.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadRecommendClasses();
    }

    private void onSecondMenuClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped item's `jumpurl` is passed as the classification target.
        startActivity(ClassificationActivity.createIntent(mainActivity, secondMenuAdapter.getData().get(position).jumpurl));
    }

    @OnClick({R.id.tv_search, R.id.tv_more_group_up, R.id.tv_more_parent, R.id.tv_more_promote,
            R.id.tv_watch, R.id.tv_active, R.id.iv_ad, R.id.iv_message, R.id.iv_scan, R.id.tv_short_video_more,
            R.id.iv_float_close, R.id.iv_close, R.id.iv_play_status, R.id.sl_radio_player, R.id.cl_layout,
            R.id.tv_play_name, R.id.iv_play_status_top, R.id.tv_daily_play})
    public void onClick(View view) {
        // A single ButterKnife handler for every id in the annotation; the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(HomeSearchActivity.createIntent(activity));
                break;
            case R.id.iv_scan:
                // Scanning needs a login. Without camera permission an explanation dialog comes
                // first, and the runtime request is made only on its right-hand button; the left
                // button does nothing.
                if (UserManager.getInstance().ensureLoggedIn()) {
                    if (!XXPermissions.isGranted(activity, Manifest.permission.CAMERA)) {
                        DialogUtils.showTitledTipDialog(activity, "温馨提示", "相机权限使用说明：用于扫描二维码，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                XXPermissions.with(activity).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                                        navigateTo(activity, ScanCodeActivity.class);
                                    }

                                    @Override
                                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                                        com.hjq.toast.ToastUtils.show("被拒绝");
                                    }
                                });
                            }
                        });
                    } else {
                        navigateTo(activity, ScanCodeActivity.class);
                    }
                }
                break;
            case R.id.iv_message:
            case R.id.tv_messageNotice:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    // The popup shows the last unread totals, which may be null, and drops below
                    // the message icon shifted 130 px to the left.
                    UnReadMenuPop menuPop = new UnReadMenuPop(activity, unreadTotal);
                    menuPop.showAsDropDown(iv_message, -130, 0);
                }
                break;
            case R.id.tv_more_group_up:
                // These three buttons open the classification page for the `classid` of the
                // matching product group in `homeData`, turned into a string by concatenation.
                startActivity(ClassificationActivity.createIntent(mainActivity, "" + homeData.czproducts.classid));
                break;
            case R.id.tv_more_parent:
                startActivity(ClassificationActivity.createIntent(mainActivity, "" + homeData.fmproducts.classid));
                break;
            case R.id.tv_more_promote:
                startActivity(ClassificationActivity.createIntent(mainActivity, "" + homeData.tsproducts.classid));
                break;
            case R.id.tv_short_video_more:
                startActivity(new Intent(activity, ShortVideoActivity.class));
                break;
            case R.id.iv_ad:
                if (midBannerList.size() > 0) {
                    BannerLinkHelper.openBannerLink(activity, midBannerList.get(0));
                }
                break;
            case R.id.tv_daily_play:
            case R.id.tv_play_name:
            case R.id.cl_layout:
                // The radio list opens only once a radio has been set by `loadDailyRadio` or an
                // event.
                if (currentRadio != null) {
                    navigateTo(activity, DailyRadioListActivity.class);
                }
                break;
            case R.id.sl_radio_player:
                navigateTo(activity, DailyRadioActivity.class);
                break;
            case R.id.iv_close:
                // Clearing `radioPlayerShown` stops the scroll listener from showing the bar again
                // until event 120 or 128 arrives. Playback is paused only if it is running.
                sl_radio_player.setVisibility(View.GONE);
                radioPlayerShown = false;
                if (musicBinder != null && musicBinder.isPlaying()) {
                    musicBinder.pause();
                }
                break;
            case R.id.iv_play_status_top:
                if (currentRadio == null) return;
                // `MainActivity`'s music methods are the source of truth here. Resuming the
                // animator happens only if it was paused, so a tap never starts an animator that
                // has not been started.
                if (((MainActivity) activity).isMusicPlaying()) {
                    ((MainActivity) activity).pauseMusic();
                    iv_play_status_top.setSelected(false);
                    rotateAnimator.pause();
                } else {
                    if (currentRadio != null) {
                        ((MainActivity) activity).playRadio(currentRadio);
                        iv_play_status_top.setSelected(true);
                        if (rotateAnimator.isPaused()) {
                            rotateAnimator.resume();
                        }
                    }
                }
                break;
            case R.id.iv_play_status:
                // The binder is fetched lazily; if the service still has none, the tap is ignored.
                // The animator resumes when paused and starts otherwise.
                if (musicBinder == null) musicBinder = MusicServiceManager.getInstance().getBinder();
                if (musicBinder == null) break;
                if (musicBinder.isPlaying()) {
                    view.setSelected(false);
                    musicBinder.pause();
                    rotateAnimator.pause();
                } else {
                    musicBinder.play();
                    if (rotateAnimator.isPaused()) {
                        rotateAnimator.resume();
                    } else {
                        rotateAnimator.start();
                    }
                    view.setSelected(true);
                }
                break;
            case R.id.iv_float_close:
                ll_float.setVisibility(View.GONE);
                break;

            case R.id.tv_active:
                startActivity(ActiveListActivity.createIntent(activity, 0));
                break;
            case R.id.tv_watch:
                if (activeList.isEmpty()) break;
                // Opens the activity whose title is currently shown; the trailing 3 is passed
                // through to the detail intent.
                startActivity(AgentActiveDetailActivity.intentForId(activity, activeList.get(tv_active_title.getCurrIndex()).id, 3));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in `onDestroy`. The interval ticks on the io
        // scheduler but is observed on the main thread, so `updateProgress` runs where views may
        // be touched.
        EventBus.getDefault().register(this);
        // 启动定时器
        timerDisposable = io.reactivex.Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick);
    }

    /**
     * Set true by events 120 and 128 and false by `iv_close`; the scroll listener checks it before
     * hiding or showing the player bar.
     */
    boolean radioPlayerShown;
    /**
     * Null until event 120 or the first `iv_play_status` tap fetches it, and `updateProgress` does
     * nothing while it is null.
     */
    MusicService.MusicBinder musicBinder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without these steps the bus would keep this fragment as a subscriber and the timer would
        // keep ticking after destruction.
        EventBus.getDefault().unregister(this);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Subscribe
    public void onEvent(CodedValue codedValue) {
        switch (codedValue.code) {//把收到的状态码与定义好的状态码进行比对来确定状态码参数的类型
            // Code 120 carries a `RadioModel` in `data`. The bar is shown before the null check,
            // so a null radio leaves it visible with nothing loaded. Otherwise both images get the
            // cover, the animator starts, and `playRadio` finally marks it as playing.
            case 120:
                sl_radio_player.setVisibility(View.VISIBLE);
                radioPlayerShown = true;
                musicBinder = MusicServiceManager.getInstance().getBinder();
                currentRadio = (RadioListModel.RadioModel) codedValue.data;
                if (currentRadio == null) return;
                GlideImageLoader2.loadRadioErrorImage(iv_play_img, currentRadio.imgurl);
                rotateAnimator.start();
                tv_play_name.setText(currentRadio.title);
                syncPlayState();
                GlideImageLoader2.loadRadioErrorImage(iv_play_img, currentRadio.imgurl);
                GlideImageLoader2.loadRadioErrorImage(iv_fm_img, currentRadio.imgurl);
                playRadio(currentRadio, true);
                break;
            // Reuses `currentRadio`, which `showRadio` dereferences, so a radio must have been set
            // before code 121 arrives. `syncPlayState` then aligns the icons with the real player
            // state.
            case 121:
                playRadio(currentRadio, false);
                syncPlayState();
                break;
            // Shows the bar again and marks the radio as playing, then `syncPlayState` lets the
            // actual player state decide the final icons.
            case 128:
                sl_radio_player.setVisibility(View.VISIBLE);
                radioPlayerShown = true;
                playRadio(currentRadio, true);
                syncPlayState();
                break;
            default:
                break;
        }
    }

    /**
     * Reads playback state from `MainActivity` and updates both play buttons and the animator,
     * overriding whatever `playRadio` set before it.
     */
    private void syncPlayState() {
        if (((MainActivity) activity).isMusicPlaying()) {
            if (rotateAnimator.isPaused()) {
                rotateAnimator.resume();
            } else {
                rotateAnimator.start();
            }
            iv_play_status.setSelected(true);
            iv_play_status_top.setSelected(true);
        } else {
            rotateAnimator.pause();
            iv_play_status.setSelected(false);
            iv_play_status_top.setSelected(false);
        }
    }

    /**
     * Updates only visuals and does not start or stop audio. It changes `iv_play_status` but never
     * `iv_play_status_top`.
     */
    private void playRadio(RadioListModel.RadioModel selected, boolean play) {
        showRadio(selected);
        if (play) {
            if (rotateAnimator.isPaused()) {
                rotateAnimator.resume();
            } else {
                rotateAnimator.start();
            }
            iv_play_status.setSelected(true);
        } else {
            iv_play_status.setSelected(false);
            rotateAnimator.pause();
        }
    }

    /**
     * `selected` must be non-null. The cover goes into the rotating image, the title into the bar,
     * and progress refreshes at once instead of waiting for the next tick.
     */
    private void showRadio(RadioListModel.RadioModel selected) {
        GlideImageLoader2.loadRadioErrorImage(iv_fm_img, selected.imgurl);
        tv_radio_title.setText(selected.title);
        updateProgress();
    }

    private void onTimerTick(Long tick) throws Exception {
        updateProgress();
    }

    /**
     * Positions are in milliseconds and are divided by 1000, so 65000 and 180000 become
     * `formatSeconds(65)` "/" `formatSeconds(180)`. Nothing is written while paused, so the last
     * text stays.
     */
    private void updateProgress() {
        if (musicBinder != null && musicBinder.isPlaying()) {
            tv_play_time.setText(TimeUtil.formatSeconds(musicBinder.getCurrentPosition() / 1000) + "/" + TimeUtil.formatSeconds(musicBinder.getDuration() / 1000));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroller is started only when titles exist, so it is stopped under the same
        // condition.
        if (!activeList.isEmpty()) tv_active_title.stopScrolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!activeList.isEmpty()) tv_active_title.startScrolling();
        // The badge is refreshed on every resume while the user is logged in.
        if (UserManager.getInstance().isLoggedIn()) loadUnreadCount();
    }

    /**
     * Requests ads with the id "6" and shows only the first one. A tap on it requires a login
     * before the link opens; an empty result or an error leaves the float layout as it was.
     */
    private void loadFloatAd() {
        ApiRequests.getAdvertisementList("6", new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel<BannerModel> adList = (GlobalListModel<BannerModel>) o;
                if (adList.data != null && !adList.data.isEmpty()) {
                    ll_float.setVisibility(View.VISIBLE);
                    BannerModel banner = adList.data.get(0);
                    Glide.with(activity).load(banner.img_urlfileurl).into(iv_float_img);
                    iv_float_img.setOnClickListener(v -> {
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            BannerLinkHelper.openBannerLink(activity, banner);
                        }
                    });
                }
            }

            @Override
            public void erro(Object o) {
            }
        });
    }

    /**
     * Public, so it checks the login itself. A count of 0 with an activity count of 2 still shows
     * the badge; null data leaves the badge unchanged.
     */
    public void loadUnreadCount() {
        if (UserManager.getInstance().isLoggedIn()) {
            ApiRequests.getUnreadTotal(new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object obj) {
                    GlobalBeanModel<GetUnreadTotalModel> listModel = (GlobalBeanModel<GetUnreadTotalModel>) obj;
                    unreadTotal = listModel.data;
                    if (unreadTotal != null) {
                        if (unreadTotal.count <= 0 && unreadTotal.activitycount <= 0) {
                            tv_messageNotice.setVisibility(View.GONE);
                        } else {
                            tv_messageNotice.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void erro(Object throwable) {
                    tv_messageNotice.setVisibility(View.GONE);
                }
            });
        } else {
            tv_messageNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the three product-group grids. Its tap handler indexes the list passed to the
     * constructor, which is the same list the fragment refills.
     */
    private class CourseAdapter extends BaseQuickAdapter<HomeListModel.ListBean, BaseViewHolder> {
        public CourseAdapter(@Nullable List<HomeListModel.ListBean> data) {
            super(R.layout.item_grow_up, data);
            setOnItemClickListener((adapter, view, position) -> {
                // Types 1 and 2 open ClassDetailActivity; every other type opens
                // MiddleClassDetailActivity. Both use the topic detail's pid, which is the
                // product's id, and the product's own id for an item without topic detail.
                Integer id = data.get(position).topicdetail != null ? data.get(position).topicdetail.pid : data.get(position).info.id;
                if (data.get(position).info.ptype == 1 || data.get(position).info.ptype == 2) {
                    startActivity(ClassDetailActivity.createIntent(activity, "", "" + id));
                } else {
                    startActivity(MiddleClassDetailActivity.newIntent(activity, "" + id));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeListModel.ListBean item) {
            // Type 1 hides the tag icon; type 2 shows either the VIP icon or the pay icon,
            // depending on `isvipfree`.
            ImageView ivTag = holder.getView(R.id.iv_tag);
            if (item.info.ptype == 1) {
                ivTag.setVisibility(View.GONE);
            } else if (item.info.ptype == 2) {
                ivTag.setVisibility(View.VISIBLE);
                if (item.info.isvipfree) {
                    ivTag.setImageResource(R.mipmap.icon_vip_weike);
                } else ivTag.setImageResource(R.mipmap.icon_pay);
            }
            // Title and cover prefer the topic detail's values and fall back to the product info
            // only when the topic value is missing or empty.
            if (item.topicdetail != null && !TextUtils.isEmpty(item.topicdetail.title)) {
                holder.setText(R.id.tv_title_grow_up, item.topicdetail.title);
            } else if (item.info != null && !TextUtils.isEmpty(item.info.title)) {
                holder.setText(R.id.tv_title_grow_up, item.info.title);
            }
            if (item.topicdetail != null && !TextUtils.isEmpty(item.topicdetail.coverimgfileurl)) {
                GlideImageLoader2.loadRoundedCorners16x9(activity, holder.getView(R.id.iv_cover_grow_up), item.topicdetail.coverimgfileurl, ImageUtils.dpToPx(activity, 5));
            } else if (item.info != null && !TextUtils.isEmpty(item.info.coverimgfileurl)) {
                GlideImageLoader2.loadRoundedCorners16x9(activity, holder.getView(R.id.iv_cover_grow_up), item.info.coverimgfileurl, ImageUtils.dpToPx(activity, 5));
            }
            // The view count is `viewsx` plus `viewsr`, so 100 and 20 show as `formatCount(120)`.
            // The subtitle reads "author | 共N课时", or just "共N课时" when there is no author.
            if (item.info.relationinfo != null) {
                holder.setText(R.id.rv_watch_num, SystemUtils.formatCount(item.info.relationinfo.viewsx + item.info.relationinfo.viewsr));
                holder.setGone(R.id.rv_watch_num, true);
                holder.setText(R.id.tv_teacher_chapter, (item.info.author == null ? "共" : (item.info.author.name + " | " + "共")) + item.info.relationinfo.childsr + "课时");
            } else holder.setGone(R.id.rv_watch_num, false);
            TextView tvTag = holder.getView(R.id.tv_tag);
            TextView tvSubTitle = holder.getView(R.id.tv_teacher_chapter);
            // For type 6 the subtitle built above is replaced by a colored span. A chapter with 3
            // products and 50 learners reads "共3套课程 | 50人在学" with the numbers in yellow; a
            // non-chapter reads "name|共3课时" or "共3课时". Other types get a grey subtitle and no tag.
            if (item.info.ptype == 6) {
                tvTag.setVisibility(View.VISIBLE);
                if (item.info.ischapter) {
                    tvTag.setText("章节");
                    tvTag.setBackgroundResource(R.drawable.bg_6dp_ff_tag);
                    SpanBuilder.of("").setText("共").setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19)).setText(item.info.productcount + "").setForegroundColor(ContextCompat.getColor(mContext, R.color.yellow_3)).setText("套课程 | ").setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19)).setText(item.info.learnerscount + "").setForegroundColor(ContextCompat.getColor(mContext, R.color.yellow_3)).setText("人在学").setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19)).into(tvSubTitle);
                } else {
                    tvTag.setText("套课");
                    tvTag.setBackgroundResource(R.drawable.bg_6dp_33_tag);
                    SpanBuilder.of("").setText(item.info.author == null || TextUtils.isEmpty(item.info.author.name) ? "共" : (item.info.author.name + "|共")).setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19)).setText(item.info.productcount + "").setForegroundColor(ContextCompat.getColor(mContext, R.color.yellow_3)).setText("课时").setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19)).into(tvSubTitle);
                }
            } else {
                tvSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.grey_19));
                tvTag.setVisibility(View.GONE);
            }
        }
    }

    class TeacherAdapter extends BaseQuickAdapter<HomeListModel.AuthorsBean, BaseViewHolder> {
        public TeacherAdapter(@Nullable List<HomeListModel.AuthorsBean> data) {
            super(R.layout.item_rv_teach_big, data);
            // A tap opens the author's homepage using both the author id and the user id from the
            // tapped item.
            setOnItemClickListener((adapter, view, position) -> startActivity(PersonalHomepageActivity.createIntent(activity, data.get(position).id, data.get(position).userid)));
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeListModel.AuthorsBean item) {
            holder.setText(R.id.tv_teachName, item.name);
            holder.setText(R.id.tv_introduce, item.introduction);
            GlideImageLoader2.loadBoyAvatar(holder.getView(R.id.iv_teach_big), item.faceurl);
        }
    }

    class ShortVideoAdapter extends BaseQuickAdapter<NewVideoModel, BaseViewHolder> {

        public ShortVideoAdapter(@Nullable List<NewVideoModel> list) {
            super(R.layout.item_video_home, list);
            // The whole current list goes to the player as Gson JSON, together with the tapped
            // position, the fragment's `pageNum` as a string and a "from" value of "0".
            this.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(HomeFragment2.this.getActivity(),
                        PlayVideoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("page", String.valueOf(pageNum));
                intent.putExtra("list", new Gson().toJson(list));
                intent.putExtra("from", "0");
                HomeFragment2.this.startActivity(intent);
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, NewVideoModel item) {
            holder.setText(R.id.tv_title_video, item.title == null ? "" : item.title);
            // A missing title becomes empty text. The cover loads in 9:16 with 5 dp corners.
            GlideImageLoader2.loadRoundedCorners9x16(activity, holder.getView(R.id.iv_short_video), item.coverurl, ImageUtils.dpToPx(mContext, 5));
        }
    }

    private class PersonalRecommendAdapter extends BaseQuickAdapter<HomeListModel.ListBean, BaseViewHolder> {

        /**
         * Both branches use `topicdetail.pid` as the id, so this handler requires every tapped
         * item to have topic detail. Types 1 and 2 go to `ClassDetailActivity`; others go to
         * `MiddleClassDetailActivity`.
         */
        public PersonalRecommendAdapter(List<HomeListModel.ListBean> data) {
            super(R.layout.item_personality_recommend, data);
            setOnItemClickListener((adapter, view, position) -> {
                if (data.get(position).info.ptype == 1 || data.get(position).info.ptype == 2) {
                    startActivity(ClassDetailActivity.createIntent(activity, "", "" + data.get(position).topicdetail.pid));
                } else {
                    startActivity(MiddleClassDetailActivity.newIntent(activity, "" + data.get(position).topicdetail.pid));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeListModel.ListBean item) {
            // Same title and cover precedence as `CourseAdapter`, but the tag shows only for type
            // 6, marking a chapter or a course set.
            if (item.topicdetail != null && !TextUtils.isEmpty(item.topicdetail.title)) {
                holder.setText(R.id.tv_title_recommend, item.topicdetail.title);
            } else if (item.info != null && !TextUtils.isEmpty(item.info.title)) {
                holder.setText(R.id.tv_title_recommend, item.info.title);
            }
            if (item.topicdetail != null && !TextUtils.isEmpty(item.topicdetail.coverimgfileurl)) {
                GlideImageLoader2.loadRoundedCorners16x9(activity, holder.getView(R.id.iv_cover_recommend), item.topicdetail.coverimgfileurl, ImageUtils.dpToPx(activity, 5));
            } else if (item.info != null && !TextUtils.isEmpty(item.info.coverimgfileurl)) {
                GlideImageLoader2.loadRoundedCorners16x9(mainActivity, holder.getView(R.id.iv_cover_recommend), item.info.coverimgfileurl, ImageUtils.dpToPx(activity, 5));
            }
            TextView tvTag = holder.getView(R.id.tv_tag);
            if (item.info.ptype == 6) {
                tvTag.setVisibility(View.VISIBLE);
                if (item.info.ischapter) {
                    tvTag.setText("章节");
                    tvTag.setBackgroundResource(R.drawable.bg_6dp_ff_tag);
                } else {
                    tvTag.setText("套课");
                    tvTag.setBackgroundResource(R.drawable.bg_6dp_33_tag);
                }
            } else {
                tvTag.setVisibility(View.GONE);
            }
        }
    }
}
