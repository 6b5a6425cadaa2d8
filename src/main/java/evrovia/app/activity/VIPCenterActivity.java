/*
 * Shows the membership center screen. Each resume rebuilds the recommend adapter, fills the header
 * from UserManager's cached state and requests the course list; when the user is logged in, it
 * also fetches user info and rebinds the header with the server model. The first resume also
 * builds a two-page pager for paid opening and study-card opening, tied to a MagicIndicator tab
 * bar, and navigatorReady stops that setup from running again. The buy button text depends on the
 * current page and on isVip, which initViews, bindUserInfo and the page listener all write. The
 * buy and send-friend clicks go to the page-0 fragment through buyCourse.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evrovia.app.R;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.VipCenterCardOpenFragment;
import evrovia.app.fragment.VipCenterOpenFragment;
import evrovia.app.model.HomeListModel;
import evrovia.app.model.UserCenterModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class VIPCenterActivity extends BaseActivity {

    @BindView(R.id.view_please_holder)
    View view_please_holder;
    @BindView(R.id.rv_recomment)
    RecyclerView rv_recomment;
    @BindView(R.id.iv_header_vip)
    ImageView iv_header_vip;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_noVip_tips)
    TextView tv_noVip_tips;
    @BindView(R.id.tv_phone_vip)
    TextView tv_phone_vip;
    @BindView(R.id.iv_bgVip)
    ImageView iv_bgVip;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.ll_vip_course)
    LinearLayout ll_vip_course;
    @BindView(R.id.ll_proxy)
    LinearLayout ll_proxy;
    @BindView(R.id.cb_auth_protocol)
    CheckBox cb_auth_protocol;

    /**
     * A new instance is made on every initViews call. loadCourses notifies whichever instance is
     * current, and every instance wraps the same courseRows list.
     */
    private VipRecommendAdapter recommendAdapter;
    /**
     * Written from three places: the cached UserManager value in initViews, the server model in
     * bindUserInfo, and the page listener on page 0. Whichever ran last decides the buy label.
     */
    private boolean isVip;
    /**
     * Null until the first initViews builds the pager; onViewClicked checks for null before
     * calling buyCourse on it.
     */
    VipCenterOpenFragment openFragment;
    VipCenterCardOpenFragment cardOpenFragment;
    /**
     * Set once the tab bar, the fragments and the pager adapter exist, so later onResume calls
     * don't add the fragments or the page listener again.
     */
    boolean navigatorReady = false;

    /**
     * The course list split into rows of up to four items. Each inner list is one item of the
     * horizontal recommend list and fills a two-column grid.
     */
    List<List<HomeListModel.ListBean>> courseRows = new ArrayList<>();
    /**
     * Index 0 is the paid-opening page and index 1 the study-card page. Every currentItem == 1
     * check on tv_buy depends on this order.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_content);
        setStatusBarTransparent();
        setTitleText("会员中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the network requests, so the adapter that loadCourses notifies and the
        // header defaults already exist when the results arrive.
        initViews();      // 每次返回刷新
        loadCourses();    // 每次返回刷新

        // Logged-in users first get the cached header from initViews and then the server values
        // from fetchUserInfo. Logged-out users only get the no-vip background, because
        // bindUserInfo does not run for them.
        if (UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().fetchUserInfo(model -> bindUserInfo(model));
        } else {
            iv_bgVip.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_center_no_vip));
        }
    }

    /**
     * Requests the recommend list and regroups it into courseRows in chunks of four. It then
     * refreshes the adapter and hides the whole section when there are no rows. Rows are cleared
     * only in the success callback, so an error leaves the previous rows on screen.
     */
    private void loadCourses() {
        ApiRequests.getVipRecommendList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                // The payload is cast to GlobalBeanModel and its data to
                // HomeListModel.WaitliveBean; any other type throws ClassCastException here.
                GlobalBeanModel bean = (GlobalBeanModel) object;
                courseRows.clear();

                //转换数据：4个1个分组
                if (((HomeListModel.WaitliveBean) bean.data).list.size() % 4 == 0) { //4的倍数，直接分组
                    for (int i = 0; i < ((HomeListModel.WaitliveBean) bean.data).list.size() / 4; i++) {
                        List<HomeListModel.ListBean> dataList = new ArrayList<>();
                        dataList.add(((HomeListModel.WaitliveBean) bean.data).list.get(4 * i + 0));
                        dataList.add(((HomeListModel.WaitliveBean) bean.data).list.get(4 * i + 1));
                        dataList.add(((HomeListModel.WaitliveBean) bean.data).list.get(4 * i + 2));
                        dataList.add(((HomeListModel.WaitliveBean) bean.data).list.get(4 * i + 3));
                        courseRows.add(dataList);
                    }
                } else {  //非4的倍数，最后添加不足的
                    // Otherwise one extra row holds the remainder. With 10 items the loop runs 10
                    // / 4 + 1 = 3 times, and the third row takes indexes 8 and 9 while the bounds
                    // checks skip 10 and 11.
                    for (int i = 0; i < ((HomeListModel.WaitliveBean) bean.data).list.size() / 4 + 1; i++) {
                        List<HomeListModel.ListBean> dataList = new ArrayList<>();
                        if ((4 * i + 0) < ((HomeListModel.WaitliveBean) bean.data).list.size())
                            dataList.add(((HomeListModel.WaitliveBean) bean.data).list.get(4 * i + 0));
                        if ((4 * i + 1) < ((HomeListModel.WaitliveBean) bean.data).list.size())
                            dataList.add(((HomeListModel.WaitliveBean) bean.data).list.get(4 * i + 1));
                        if ((4 * i + 2) < ((HomeListModel.WaitliveBean) bean.data).list.size())
                            dataList.add(((HomeListModel.WaitliveBean) bean.data).list.get(4 * i + 2));
                        if ((4 * i + 3) < ((HomeListModel.WaitliveBean) bean.data).list.size())
                            dataList.add(((HomeListModel.WaitliveBean) bean.data).list.get(4 * i + 3));
                        courseRows.add(dataList);
                    }
                }


                // The adapter reads courseRows directly, so notifying it is enough after the list
                // has been refilled in place.
                recommendAdapter.notifyDataSetChanged();
                // Hidden while there are no rows, shown again once rows arrive.
                if (courseRows.isEmpty()) {
                    ll_vip_course.setVisibility(View.GONE);
                } else {
                    ll_vip_course.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void erro(Object msg) {

            }
        });
    }

    /**
     * Fills the header from the server model, replacing the cached values that initViews wrote.
     * Any exception, such as one from a null model, is printed, and the header stays partly
     * updated.
     */
    private void bindUserInfo(UserCenterModel userInfo) {
        try {
            isVip = userInfo.vip;
            tv_userName.setText(userInfo.nickname);
            tv_userName.setTextColor(isVip ?
                    ContextCompat.getColor(activity, R.color.textcolor_e0d) :
                    ContextCompat.getColor(activity, R.color.textcolor_46));

            if (!TextUtils.isEmpty(userInfo.headurl)) {
                GlideImageLoader2.loadBoyAvatar(iv_header_vip, userInfo.headurl);
            } else {
                iv_header_vip.setImageResource(R.drawable.moren_man4);
            }

            // Shows the masked number, or an empty string when masking returns nothing.
            String phone = ImageUtils.maskPhoneNumber(userInfo.mobile);
            tv_phone_vip.setText(TextUtils.isEmpty(phone) ? "" : phone);

            tv_endTime.setText("到期时间：" + userInfo.vipexpiredate);

            iv_bgVip.setImageDrawable(isVip ?
                    ContextCompat.getDrawable(activity, R.mipmap.icon_center_header_vip) :
                    ContextCompat.getDrawable(activity, R.mipmap.icon_center_no_vip));

            // Members see the phone and the expiry date; non-members see the tips text in their
            // place.
            tv_noVip_tips.setVisibility(isVip ? View.GONE : View.VISIBLE);
            tv_phone_vip.setVisibility(isVip ? View.VISIBLE : View.GONE);
            tv_endTime.setVisibility(isVip ? View.VISIBLE : View.GONE);

            // Page 1 always shows the activate label whatever the membership. Page 0 shows the
            // renew label for members and the open label otherwise.
            tv_buy.setText(view_pager.getCurrentItem() == 1 ? "立即激活" : (isVip ? "续费" : "立即开通"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the six bound click targets; isFastClick drops quick repeat taps before any branch
     * runs.
     */
    @OnClick({R.id.iv_left_vip, R.id.tv_send_friend, R.id.tv_open_card,
            R.id.tv_buy, R.id.tv_userName, R.id.tv_auto_protocol})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_left_vip:
                finish();
                break;
            case R.id.tv_send_friend:
                // When ensureLoggedIn returns false, nothing else happens. This button passes true
                // to buyCourse and tv_buy passes false.
                if (UserManager.getInstance().ensureLoggedIn()) {
                    if (openFragment != null) {
                        openFragment.buyCourse(true);
                    }
                }
                break;
            case R.id.tv_open_card:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    startActivity(VipCardOpenActivity.createIntent(activity));
                }
                break;
            case R.id.tv_buy:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    // While the agreement row is visible (set by setProxyVisible), buying needs
                    // the checkbox ticked, and an unticked box only shows a toast. While the row
                    // is hidden, the purchase goes straight to the fragment.
                    if (ll_proxy.getVisibility() == View.VISIBLE) {
                        if (cb_auth_protocol.isChecked()){
                            if (openFragment != null) {
                                openFragment.buyCourse(false);
                            }
                        }else {
                            ToastUtils.show("请阅读并同意《自动续费协议》");
                        }
                    }else {
                        if (openFragment != null) {
                            openFragment.buyCourse(false);
                        }
                    }
                }
                break;
            case R.id.tv_userName:
                // Called only for its side effect; the returned flag is ignored.
                UserManager.getInstance().ensureLoggedIn();
                break;
            case R.id.tv_auto_protocol:
                // The page URL is the stored des_rules value with "&id=102" appended.
                startActivity(new Intent(activity, WebActivity.class)
                        .putExtra("url",
                                SpUtil.getValue("des_rules", "").toString() + "&id=102"));
                break;
        }
    }


    /**
     * Runs on every resume. It rebuilds the recommend adapter over courseRows and refreshes the
     * header from UserManager's cached state, then builds the tab bar, fragments and pager only
     * while navigatorReady is false.
     */
    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        // The list scrolls horizontally, and each item is one row of courseRows.
        rv_recomment.setLayoutManager(linearLayoutManager2);
        recommendAdapter = new VipRecommendAdapter(courseRows);
        rv_recomment.setAdapter(recommendAdapter);

        // The cached membership flag drives the header until bindUserInfo replaces it with server
        // data.
        isVip = UserManager.getInstance().isVip();
        tv_noVip_tips.setVisibility(isVip ? View.GONE : View.VISIBLE);
        tv_phone_vip.setVisibility(isVip ? View.VISIBLE : View.GONE);
        tv_endTime.setVisibility(isVip ? View.VISIBLE : View.GONE);
        // The avatar falls back to the default image when the user is logged out or no photo is
        // cached.
        if (UserManager.getInstance().isLoggedIn()
                && !TextUtils.isEmpty(UserManager.getInstance().getPhoto())) {
            GlideImageLoader2.loadBoyAvatar(iv_header_vip, UserManager.getInstance().getPhoto());
        } else {
            iv_header_vip.setImageResource(R.drawable.moren_man4);
        }
        tv_userName.setText(UserManager.getInstance().isLoggedIn() ?
                UserManager.getInstance().getName() : "登录后查看");
        tv_endTime.setText("到期时间：" + UserManager.getInstance().getVipExpireDate());

        tv_buy.setText(view_pager.getCurrentItem() == 1 ? "立即激活" : (isVip ? "续费" : "立即开通"));
        if (!navigatorReady) {
            final List<String> titles = Arrays.asList("付费开通", "学习卡开通");
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            // Adjust mode spreads the two titles evenly across the width of the bar.
            commonNavigator.setScrollPivotX(0.65f);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.size();
                }


                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws a fixed 16dp line whatever the title width; the line is
                    // 2dp high with 3dp rounded ends.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                    indicator.setLineWidth(UIUtil.dip2px(context, 16.0));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_19));
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(titles.get(index));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_design));
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black_design));
                    simplePagerTitleView.setTextSize(16);
                    // Tapping a title jumps to that page without animation, and the page listener
                    // then updates the buy label.
                    simplePagerTitleView.setOnClickListener(view -> view_pager.setCurrentItem(index, false));
                    return simplePagerTitleView;
                }


            });
            magic_indicator.setNavigator(commonNavigator);
            // Binds the indicator to the pager, so swipes move the highlight and the selected
            // title color.
            ViewPagerHelper.bind(magic_indicator, view_pager);

            openFragment = new VipCenterOpenFragment();
            cardOpenFragment = new VipCenterCardOpenFragment();
            fragments.add(openFragment);
            fragments.add(cardOpenFragment);
            // The fragments are created only here, once; their order in the list sets which page
            // is 0 and which is 1.
            view_pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));
            view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    //会员/学习卡按钮
                    if (position == 0) {
                        isVip = UserManager.getInstance().isVip();
                        tv_buy.setText(isVip ? "续费" : "立即开通");
                    } else {
                        tv_buy.setText("立即激活");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            navigatorReady = true;
        }
    }

    /**
     * Shows or hides the auto-renew agreement row; its visibility decides whether tv_buy requires
     * the checkbox.
     */
    public void setProxyVisible(boolean visible){
        ll_proxy.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Outer adapter. Each item is one row of up to four courses, shown in a two-column grid by a
     * nested VipCourseAdapter.
     */
    private class VipRecommendAdapter extends BaseQuickAdapter<List<HomeListModel.ListBean>, BaseViewHolder> {

        public VipRecommendAdapter(@Nullable List<List<HomeListModel.ListBean>> data) {
            super(R.layout.item_rv_vip_recommend, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, List<HomeListModel.ListBean> item) {
            RecyclerView rvChild = helper.getView(R.id.rv_child_vip);
            // Each bind makes a new grid manager and child adapter, so a recycled holder never
            // keeps the courses of its previous row.
            rvChild.setLayoutManager(new GridLayoutManager(activity, 2));
            VipCourseAdapter vipCourseAdapter =
                    new VipCourseAdapter(helper.getAdapterPosition(), item);
            rvChild.setAdapter(vipCourseAdapter);
            vipCourseAdapter.notifyDataSetChanged();
        }
    }

    private class VipCourseAdapter extends BaseQuickAdapter<HomeListModel.ListBean, BaseViewHolder> {

        /**
         * Row index in the outer list, taken from getAdapterPosition at bind time.
         */
        int position;

        public VipCourseAdapter(int position, @Nullable List<HomeListModel.ListBean> data) {
            super(R.layout.item_vip_recommend_child, data);
            this.position = position;
            // ptype 1 or 2 opens ClassDetailActivity, and any other value opens
            // MiddleClassDetailActivity. Both get topicdetail.pid as a string and read the item
            // from the constructor's data list.
            setOnItemClickListener((adapter, view, position1) -> {
                if (data.get(position1).info.ptype == 1
                        || data.get(position1).info.ptype == 2) {

                    startActivity(ClassDetailActivity.createIntent(activity, "", data.get(position1).topicdetail.pid + ""));
                } else {// 新中课界面
                    startActivity(MiddleClassDetailActivity.newIntent(activity, data.get(position1).topicdetail.pid + ""));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeListModel.ListBean item) {
            ImageView iv_class_cover = helper.getView(R.id.iv_class_cover);
            HomeListModel.ListBean.TopicdetailBean topicdetailBean = item.topicdetail;
            HomeListModel.ListBean.InfoBean infoBean = item.info;
            // The cover and the title prefer topicdetail and fall back to info when topicdetail is
            // null or its field is empty.
            if (topicdetailBean != null
                    && TextUtils.isEmpty(topicdetailBean.coverimgfileurl) == false) {
                GlideImageLoader2.loadRoundedCorners(iv_class_cover, topicdetailBean.coverimgfileurl,
                        ImageUtils.dpToPx(mContext, 5.0F));
            } else {
                GlideImageLoader2.loadRoundedCorners(iv_class_cover, infoBean.coverimgfileurl,
                        ImageUtils.dpToPx(mContext, 5.0F));
            }
            if (topicdetailBean != null && !TextUtils.isEmpty(topicdetailBean.title)) {
                helper.setText(R.id.tv_class_title, topicdetailBean.title);
            } else {
                helper.setText(R.id.tv_class_title, infoBean.title);
            }

            ImageView iv_tag = helper.getView(R.id.iv_tag);
            // ptype 1 hides the tag. ptype 2 shows it, with the vip-free icon when isvipfree is
            // set and the paid icon otherwise. Other ptype values leave the tag's visibility and
            // image untouched.
            if (infoBean.ptype == 1) {
                iv_tag.setVisibility(View.GONE);
            } else if (infoBean.ptype == 2) {
                iv_tag.setVisibility(View.VISIBLE);
                if (infoBean.isvipfree) {
                    iv_tag.setImageResource(R.mipmap.icon_vip_weike);
                } else {
                    iv_tag.setImageResource(R.mipmap.icon_pay);
                }
            }
        }
    }
}
