package evrovia.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.activity.AgentActiveListActivity;
import evrovia.app.activity.AgentChannelActivity;
import evrovia.app.activity.AgentServiceActivity;
import evrovia.app.activity.AgentStudyCardActivity;
import evrovia.app.activity.AtOnceWithdrawalActivity;
import evrovia.app.activity.AuditStatusActivity;
import evrovia.app.activity.BuyHistoryActivity;
import evrovia.app.activity.CardSaleActivity;
import evrovia.app.activity.CardShareActivity;
import evrovia.app.activity.FansOrAttentionActivity;
import evrovia.app.activity.GrowingUpActivity;
import evrovia.app.activity.InviteActivity;
import evrovia.app.activity.LecturerAuthenticationActivity;
import evrovia.app.activity.LecturerCenterActivity;
import evrovia.app.activity.MsgCenterActivity;
import evrovia.app.activity.MyActiveActivity;
import evrovia.app.activity.MyCollActivity;
import evrovia.app.activity.MyCouponActivity;
import evrovia.app.activity.MyWalletActivity;
import evrovia.app.activity.PersonalHomepageActivity;
import evrovia.app.activity.PromotionCenterActivity;
import evrovia.app.activity.RealNameAuthenActivity;
import evrovia.app.activity.ScanCodeActivity;
import evrovia.app.activity.SetActivity;
import evrovia.app.activity.UserCenterActivity;
import evrovia.app.activity.VIPCenterActivity;
import evrovia.app.activity.VideoListActivity;
import evrovia.app.activity.WebActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.RedPackageTongYongDialog;
import evrovia.app.model.AddInviteModel;
import evrovia.app.model.GetUnreadTotalModel;
import evrovia.app.model.MyFragmengMenuModel;
import evrovia.app.model.SecondMenuModel;
import evrovia.app.model.UserCenterModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

/**
 * The "my" tab: a header that follows login and VIP state, a fixed menu grid, an agent grid and
 * three server-filled menus. refreshHeader, refreshUserState, applyUserData and
 * updateDayNightBackground each overwrite parts of the same header, so the order they run in
 * onResume and in callbacks decides what stays on screen.
 */
public class MyFragment extends BaseFragment {



    @BindView(R.id.rv_list_menu)
    RecyclerView rv_list_menu;
    @BindView(R.id.rv_agent_service)
    RecyclerView rv_agent_service;
    @BindView(R.id.rv_otherService)
    RecyclerView rv_otherService;
    @BindView(R.id.rv_business)
    RecyclerView rv_business;
    @BindView(R.id.rv_my_tools)
    RecyclerView rv_my_tools;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_head_userName)
    TextView tv_head_userName;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_my_copy)
    TextView tv_my_copy;
    @BindView(R.id.tv_my_user_id)
    TextView tv_my_user_id;
    @BindView(R.id.tv_open_status)
    TextView tv_open_status;
    @BindView(R.id.tv_vip_open)
    TextView tv_vip_open;
    @BindView(R.id.tv_redTips)
    TextView tv_redTips;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_head_header)
    ImageView iv_head_header;
    @BindView(R.id.iv_set)
    ImageView iv_set;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    @BindView(R.id.tv_messageNotice)
    TextView tv_messageNotice;
    @BindView(R.id.ll_other_service)
    LinearLayout ll_other_service;
    @BindView(R.id.iv_head_bg)
    ImageView iv_head_bg;
    @BindView(R.id.ll_open_vip)
    ConstraintLayout ll_open_vip;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_header_my)
    RelativeLayout rl_header_my;
    @BindView(R.id.rl_bg_them)
    RelativeLayout parallax;
    /**
     * Only ever set to true, in refreshHeader once a refresh token is stored. applyUserData uses a
     * local of the same name and does not touch this field.
     */
    private boolean isLogin;


    /**
     * Each list is handed to its adapter in initLeftIcon. The loaders clear and refill these same
     * instances before notifying, and the click listeners read them by position.
     */
    private MenuAdapter menuAdapter;
    private List<MyFragmengMenuModel> menuList = new ArrayList<>();
    private List<MyFragmengMenuModel> agentlist = new ArrayList<>();
    private MenuAdapter agentMenuAdapter;
    private OtherServiceAdapter otherServiceAdapter;
    private List<SecondMenuModel> otherServiceList = new ArrayList<>();
    private MyToolsAdapter myToolsAdapter;
    private List<SecondMenuModel> myToolsList = new ArrayList<>();
    /**
     * Backs rv_business with orderList; the same adapter class also serves rv_otherService.
     */
    private OtherServiceAdapter oderServiceAdapter;
    private List<SecondMenuModel> orderList = new ArrayList<>();
    /**
     * Last model from fetchUserInfo. It is cleared by a code 22 event. The copy click and the
     * night background check both need it non-null.
     */
    UserCenterModel userCenterModel;
    // set by the day/night check, picks the header colour while scrolled
    private boolean isNight;
    private String dayTime;
    /**
     * Time of day only, 24-hour. A parsed "HH:mm:ss" string carries no date, so every parse lands
     * on the same day and parsed times compare by time of day alone.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

    /**
     * On code 22 the cached model is dropped. Until the next fetch, copying the promo code does
     * nothing and the day/night check leaves the background alone.
     */
    @Subscribe
    public void onEvent(CodedValue codedValue) {
        if (codedValue.code==22){
            this.userCenterModel=null;
        }

    }

    /**
     * Fills the rv_business grid from second menu "6". A null list keeps the previous items, and a
     * failed request changes nothing.
     */
    private void loadOrderList() {
       ApiRequests.getSpecialDetailList("6", new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object data) {

            }

            @Override
            public void sucess(Object data) {
                // The callback hands back an untyped object; this cast expects getSpecialDetailList to
                // deliver a GlobalListModel of SecondMenuModel.
                GlobalListModel<SecondMenuModel> body= (GlobalListModel<SecondMenuModel>) data;
                if (body.data!=null){
                    orderList.clear();
                    orderList.addAll(body.data);
                    oderServiceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fills the tool banners from second menu "17". A null list keeps the old items, while an
     * empty list clears them.
     */
    private void loadMyTool() {
        ApiRequests.getSpecialDetailList("17", new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object data) {

            }

            @Override
            public void sucess(Object data) {
                GlobalListModel<SecondMenuModel> body= (GlobalListModel<SecondMenuModel>) data;
                if (body.data!=null){
                    myToolsList.clear();
                    myToolsList.addAll(body.data);
                    myToolsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fills the other-service grid from second menu "5". Unlike the two loaders above, a null or
     * empty result hides the whole section instead of keeping old items.
     */
    private void loadOtherService() {
        ApiRequests.getSpecialDetailList("5", new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object data) {
            }

            @Override
            public void sucess(Object data) {
                GlobalListModel<SecondMenuModel> body= (GlobalListModel<SecondMenuModel>) data;
                if (body.data!=null&&!body.data.isEmpty()){
                    otherServiceList.clear();
                    otherServiceList.addAll(body.data);
                    otherServiceAdapter.notifyDataSetChanged();
                }else {
                    ll_other_service.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stores the model before applying it, because applyUserData's day/night check reads the field
     * and not its argument.
     */
    private void onUserInfoLoaded(UserCenterModel model) {
        this.userCenterModel = model;
        applyUserData(model);
    }

    /**
     * Agents always get study card and channel management, plus customer service, activity and
     * card sale when their flags are set. Non-agents, or no cached model, fall back to
     * addNormalMenu. The ids 111 to 666 must match the cases in MenuAdapter's click switch.
     */
    private void addAgent() {
        if (UserManager.getInstance().getUserCenterModel() != null &&  UserManager.getInstance().getUserCenterModel().isagent)  {
            agentlist.clear();
            agentlist.add(new MyFragmengMenuModel(111, "学习卡", R.mipmap.icon_agent_3));
            agentlist.add(new MyFragmengMenuModel(222, "渠道管理", R.mipmap.icon_agent_1));

            if (UserManager.getInstance().getUserCenterModel().showcustomer){//是否有专属客服
                agentlist.add(new MyFragmengMenuModel(333, "专属客服", R.mipmap.icon_agent_2));
            }

            if (UserManager.getInstance().getUserCenterModel().showactivity){//是否有活动管理
                agentlist.add(new MyFragmengMenuModel(555, "活动管理", R.mipmap.icon_agent_4));
            }
            if (UserManager.getInstance().getUserCenterModel().promotionstudycard){//是否展示卡促销
                agentlist.add(new MyFragmengMenuModel(666, "卡促销", R.mipmap.icon_agent_6));
            }
            agentMenuAdapter.notifyDataSetChanged();
        }else {
            addNormalMenu();
        }

    }

    /**
     * Non-agent grid: the same first two entries, then the referrer entry (444) in place of
     * customer service (333). Each call clears the list first, so repeated calls never stack
     * duplicates.
     */
    private void addNormalMenu() {
        agentlist.clear();
        agentlist.add(new MyFragmengMenuModel(111, "学习卡", R.mipmap.icon_agent_3));
        agentlist.add(new MyFragmengMenuModel(222, "渠道管理", R.mipmap.icon_agent_1));

        // TextUtils.equals(null, "0") is false, so a null referrer also adds the entry.
        if (UserManager.getInstance().getUserCenterModel() != null && !TextUtils.equals(UserManager.getInstance().getUserCenterModel().referrer, "0")) {//是否有推荐人
            agentlist.add(new MyFragmengMenuModel(444, "我的推荐人", R.mipmap.icon_agent_2));
        }

        if (UserManager.getInstance().getUserCenterModel()!=null&&UserManager.getInstance().getUserCenterModel().showactivity){//是否有活动管理
            agentlist.add(new MyFragmengMenuModel(555, "活动管理", R.mipmap.icon_agent_4));
        }

        if (UserManager.getInstance().getUserCenterModel()!=null&&UserManager.getInstance().getUserCenterModel().promotionstudycard){//是否展示卡促销
            agentlist.add(new MyFragmengMenuModel(666, "卡促销", R.mipmap.icon_agent_6));
        }
        agentMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the header from UserManager's cached values. With no stored refresh token it returns
     * before touching any view. Any exception stops the redraw where it happened and is dropped.
     */
    public void refreshHeader() {
        try{
            if (SpUtil.getValue("refresh_token", "").toString().isEmpty()) {
                //未登录
                return;
            } else {
                isLogin = true;
            }

            // The day image is set first. updateDayNightBackground only changes it when a VIP
            // userCenterModel is cached, so with no model the day image stays.
            if (UserManager.getInstance().isVip()){
                parallax.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_day));
                updateDayNightBackground();
            }else {
                parallax.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_nnovip));
            }

            iv_notice.setImageDrawable(ContextCompat.getDrawable(activity, UserManager.getInstance().isVip() ? R.mipmap.icon_msg_white : R.mipmap.icon_msg_home));
            iv_vip.setVisibility(isLogin && UserManager.getInstance().isVip() ? View.VISIBLE : View.GONE);
            tv_open_status.setVisibility(UserManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
            tv_vip_open.setText(UserManager.getInstance().isVip() ? "已拥有4大特权专属VIP课程特权"
                    : "开通会员与知识一起赛跑");
            tv_vip_open.setSelected(UserManager.getInstance().isVip());
            if (UserManager.getInstance().isVip()) {
                ll_open_vip.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_renew));
            } else {
                ll_open_vip.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_openvip));

            }


            // Past the token check isLogin is always true, so these ternaries take their logged-in
            // branch.
            tv_userName.setText(isLogin ?  UserManager.getInstance().getName()  : "点击登录");
            tv_head_userName.setText(isLogin ?  UserManager.getInstance().getName() : "点击登录");
            tv_redTips.setVisibility(isLogin ? View.GONE : View.VISIBLE);
            GlideImageLoader2.loadBoyAvatar(iv_head, isLogin ?  UserManager.getInstance().getPhoto(): "");
            GlideImageLoader2.loadBoyAvatar(iv_head_header, isLogin ?  UserManager.getInstance().getPhoto() : "");
            rl_head.setBackground(isLogin &&  UserManager.getInstance().isVip() ? ContextCompat.getDrawable(activity, R.drawable.bg_40dp_be_4dp) : ContextCompat.getDrawable(activity, R.color.translate));
            iv_set.setImageDrawable(isLogin && UserManager.getInstance().isVip() ? ContextCompat.getDrawable(activity, R.mipmap.icon_my_set2) : ContextCompat.getDrawable(activity, R.mipmap.icon_my_set));
            iv_scan.setImageDrawable(isLogin && UserManager.getInstance().isVip() ? ContextCompat.getDrawable(activity, R.mipmap.icon_my_qr) : ContextCompat.getDrawable(activity, R.mipmap.icon_scan_home));
            tv_my_copy.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            tv_my_copy.setBackground(UserManager.getInstance().isVip() ? ContextCompat.getDrawable(activity, R.drawable.bg_8dp_white_1px) : ContextCompat.getDrawable(activity, R.drawable.bg_25dp_2e_1dp)  );
            tv_my_copy.setTextColor(UserManager.getInstance().isVip() ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.red_6)  );
            tv_userName.setTextColor(UserManager.getInstance().isVip() ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.black_3)  );
            tv_head_userName.setTextColor(UserManager.getInstance().isVip() ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.black_3)  );
            tv_my_user_id.setText(isLogin ? "推广码: " + UserManager.getInstance().getUserId(): "");
            // Red when logged out, otherwise white for VIP and black for everyone else.
            tv_my_user_id.setTextColor(isLogin ? UserManager.getInstance().isVip() ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.black_3) : ContextCompat.getColor(activity, R.color.red_6));


        }catch (Exception e){

        }
    }

    /**
     * Picks the VIP header image by time of day. Day runs from just after 07:00:00 up to and
     * including 19:00:00; any other time is night. It acts only when logged in with a cached VIP
     * model. Otherwise neither branch runs and isNight keeps its previous value.
     */
    public void updateDayNightBackground() {
        try {
            // Formatting and then reparsing the current time drops the date and the milliseconds,
            // so all three Dates share the same day.
            String currTime = dayTime = format.format(new Date());

            Date currentTime = format.parse(currTime);
            Date dayStartTime = format.parse("07:00:00");
            Date dayOverTime = format.parse("19:00:00");
            // Example at 19:00:00: sinceDayStart = 43,200,000 ms and sinceDayEnd = 0.
            long sinceDayStart = currentTime.getTime() - dayStartTime.getTime();
            long sinceDayEnd = currentTime.getTime() - dayOverTime.getTime();
            // At exactly 07:00:00 sinceDayStart is 0, so only this night branch runs.
            if ((sinceDayStart  <= 0 || sinceDayEnd >= 0)&&UserManager.getInstance().isLoggedIn()&&userCenterModel!=null&&userCenterModel.vip) {
                parallax.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_night));
                isNight = true;
            }
            // At exactly 19:00:00 both branches run, and this later one leaves day in place.
            if (sinceDayStart > 0 && sinceDayEnd <= 0&&UserManager.getInstance().isLoggedIn()&&userCenterModel!=null&&userCenterModel.vip) {
                parallax.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_day));
                isNight = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Refreshes the unread badge first. When logged in, the user info is fetched and applied later
     * in its callback. When logged out, the header is reset to the logged-out look at once.
     */
    public void refreshUserState() {
        loadDataUnReadCount();
        //当前已登录
        if (UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().fetchUserInfo(model -> onUserInfoLoaded(model));
        } else {
            // iv_vip serves as the check for bound views; when it is null the reset is skipped.
            if (iv_vip != null) {
                iv_vip.setVisibility(View.GONE);
                ll_open_vip.setVisibility(View.VISIBLE);
                tv_userName.setText( "点击登录");
                tv_head_userName.setText("点击登录");
                tv_sign.setText("");
                tv_redTips.setVisibility(View.VISIBLE);
                GlideImageLoader2.loadBoyAvatar(iv_head, "");
                GlideImageLoader2.loadBoyAvatar(iv_head_header, "");
                tv_my_user_id.setText("");
                tv_my_user_id.setTextColor(ContextCompat.getColor(activity, R.color.red_6));
                ll_open_vip.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_openvip));
                rl_head.setBackground(ContextCompat.getDrawable(activity, R.color.translate));
                iv_notice.setImageDrawable(ContextCompat.getDrawable(activity, UserManager.getInstance().isVip()?R.mipmap.icon_msg_white:R.mipmap.icon_msg_home));
                rl_head.setBackground(ContextCompat.getDrawable(activity, R.color.translate));
                iv_set.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_my_set));
                iv_scan.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_scan_home));
                tv_my_copy.setVisibility( View.GONE);
                parallax.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_nnovip));
                tv_userName.setTextColor(ContextCompat.getColor(activity, R.color.black_3));
                tv_head_userName.setTextColor(ContextCompat.getColor(activity, R.color.black_3));
            }

        }
    }

    /**
     * Badge rule: a count of 1 to 99 shows the number, above 99 it shows "99+", and 0 or less
     * hides it. A null data field leaves the badge as it was. An error or being logged out hides
     * it.
     */
    public void loadDataUnReadCount() {
        if (UserManager.getInstance().isLoggedIn()) {
            ApiRequests.getUnreadTotal(new ApiRequests.ResultCallback() {
                @Override
                public void erro(Object data) {
                    tv_messageNotice.setVisibility(View.GONE);
                }

                @Override
                public void sucess(Object data) {
                    GlobalBeanModel<GetUnreadTotalModel> body = (GlobalBeanModel<GetUnreadTotalModel>) data;
                    if (body.data != null ) {
                        if (body.data.count > 0) {
                            tv_messageNotice.setVisibility(View.VISIBLE);
                            tv_messageNotice.setText(body.data.count + "");
                            // For example, 150 is first written as "150" and then replaced by
                            // "99+".
                            if (body.data.count > 99) {
                                tv_messageNotice.setText("99+");
                            }
                        } else {
                            tv_messageNotice.setVisibility(View.GONE);

                        }
                    }

                }
            });
        } else {
            tv_messageNotice.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the fixed grid from scratch on every call. Each type value must match a case in
     * MenuAdapter's click switch.
     */
    public void initMenuData() {

        menuList.clear();
        MyFragmengMenuModel promotionCenterModel=new MyFragmengMenuModel();
        promotionCenterModel.type=1;
        promotionCenterModel.munuDrable=R.mipmap.icon_promotion_center;
        promotionCenterModel.munuName="推广中心";
        menuList.add(promotionCenterModel);

        MyFragmengMenuModel buyHistoryModel=new MyFragmengMenuModel();
        buyHistoryModel.type=2;
        buyHistoryModel.munuDrable=R.mipmap.icon_my_buyhistory;
        buyHistoryModel.munuName="购买记录";
        menuList.add(buyHistoryModel);

        MyFragmengMenuModel liveCenterModel=new MyFragmengMenuModel();
        liveCenterModel.type=3;
        liveCenterModel.munuDrable=R.mipmap.icon_my_livecenter;
        liveCenterModel.munuName="直播中心";
        menuList.add(liveCenterModel);

        MyFragmengMenuModel worksModel=new MyFragmengMenuModel();
        worksModel.type=5;
        worksModel.munuDrable=R.mipmap.icon_my_works;
        worksModel.munuName="我的作品";
        menuList.add(worksModel);

        MyFragmengMenuModel cardModel=new MyFragmengMenuModel();
        cardModel.type=8;
        cardModel.munuDrable=R.mipmap.icon_my_card;
        cardModel.munuName="名片分享";
        menuList.add(cardModel);

        MyFragmengMenuModel helpCenterModel=new MyFragmengMenuModel();
        helpCenterModel.type=10;
        helpCenterModel.munuDrable=R.mipmap.icon_my_helpcenter;
        helpCenterModel.munuName="帮助中心";
        menuList.add(helpCenterModel);

        MyFragmengMenuModel activeModel=new MyFragmengMenuModel();
        activeModel.type=11;
        activeModel.munuDrable=R.mipmap.icon_my_active;
        activeModel.munuName="我的活动";
        menuList.add(activeModel);

        MyFragmengMenuModel collModel=new MyFragmengMenuModel();
        collModel.type=12;
        collModel.munuDrable=R.mipmap.icon_my_coll;
        collModel.munuName="我的收藏";
        menuList.add(collModel);

        MyFragmengMenuModel growModel=new MyFragmengMenuModel();
        growModel.type=13;
        growModel.munuDrable=R.mipmap.icon_upload_trends;
        growModel.munuName="成长相册";
        menuList.add(growModel);

        MyFragmengMenuModel redPackageModel=new MyFragmengMenuModel();
        redPackageModel.type=6;
        redPackageModel.munuDrable=R.mipmap.icon_red_money;
        redPackageModel.munuName="现金红包";
        menuList.add(redPackageModel);

        // Drops the type 6 entry when the stored redpackage value is 348.
        if (SpUtil.hasKey("redpackage") && (int) SpUtil.getValue("redpackage", 0) == 348) {
            for (int i = 0; i < menuList.size(); i++) {
                if (menuList.get(i).type == 6) {
                    menuList.remove(i);
                }
            }
        }
        // remove(0) hides whatever was added first, currently 推广中心, so reordering the adds above
        // changes which item this hides.
        if (!(boolean) SpUtil.getValue("isshownewgift", true)){
            menuList.remove(0);
        }



        menuAdapter.notifyDataSetChanged();
        // When logged in, the agent grid is filled half a second later on rv_business's message
        // queue and reads whatever user model UserManager holds by then. Logged-out users get the
        // normal grid at once.
        if (UserManager.getInstance().isLoggedIn()) {
            rv_business.postDelayed(() -> addAgent(), 500);
        } else {
           addNormalMenu();
        }
    }


    /**
     * Counts callbacks of the red package subscription; it is reset to 0 before each new one.
     */
    int count;
    private Disposable countdownDisposable;

    /**
     * The logged-out texts are set even when userModel is null. A null model then returns before
     * anything else, so onResume's applyUserData(null) only affects logged-out users. The whole
     * body is guarded and any exception is printed.
     */
    public void applyUserData(UserCenterModel userModel) {
        try {
            boolean isLogin=UserManager.getInstance().isLoggedIn();
            if (!isLogin) {//退出登陆状态
                tv_vip_open.setText("开通会员与知识一起赛跑");
                tv_open_status.setText("立即开通");
                tv_open_status.setSelected(false);
                tv_vip_open.setSelected(false);
                tv_open_status.setVisibility(View.VISIBLE);
            }
            if(userModel==null&&isLogin)
                return;
            if (userModel==null){
                return;
            }
            // Every applied model rebuilds the menu grids. The agent grid reads UserManager's
            // model, not userModel.
            UserManager.getInstance().syncImProfile();
            initMenuData();
            // isLogin can still be false here, because a non-null model is applied even after
            // logout.
            iv_vip.setVisibility(isLogin && userModel.vip ? View.VISIBLE : View.GONE);
            tv_vip_open.setText(userModel.vip ? "已拥有4大特权专属VIP课程特权" : "开通会员与知识一起赛跑");
            tv_vip_open.setSelected(userModel.vip);
            if (userModel.vip) {
                ll_open_vip.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_renew));
            } else {
                ll_open_vip.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_openvip));

            }

            iv_notice.setImageDrawable(ContextCompat.getDrawable(activity, UserManager.getInstance().isVip()?R.mipmap.icon_msg_white:R.mipmap.icon_msg_home));
            tv_userName.setText(isLogin ? userModel.nickname : "点击登录");
            tv_head_userName.setText(isLogin ? userModel.nickname :  "点击登录");
            tv_sign.setText(isLogin ?  userModel.sign : "");
            tv_redTips.setVisibility(isLogin ? View.GONE : View.VISIBLE);
            GlideImageLoader2.loadBoyAvatar(iv_head, isLogin ? userModel.headurl: "");
            GlideImageLoader2.loadBoyAvatar(iv_head_header, isLogin ? userModel.headurl : "");
            rl_head.setBackground(isLogin && userModel.vip ? ContextCompat.getDrawable(activity, R.drawable.bg_40dp_be_4dp) : ContextCompat.getDrawable(activity, R.color.translate));
            iv_set.setImageDrawable(isLogin ? ( userModel.vip ? ContextCompat.getDrawable(activity, R.mipmap.icon_my_set2) : ContextCompat.getDrawable(activity, R.mipmap.icon_my_set)) : ContextCompat.getDrawable(activity, R.mipmap.icon_my_set));
            iv_scan.setImageDrawable(isLogin ? ( userModel.vip ? ContextCompat.getDrawable(activity, R.mipmap.icon_my_qr) : ContextCompat.getDrawable(activity, R.mipmap.icon_scan_home)) : ContextCompat.getDrawable(activity, R.mipmap.icon_scan_home));
            tv_my_copy.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            tv_my_copy.setBackground(userModel.vip ? ContextCompat.getDrawable(activity, R.drawable.bg_8dp_white_1px) : ContextCompat.getDrawable(activity, R.drawable.bg_25dp_2e_1dp));
            tv_my_copy.setTextColor(userModel.vip ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.red_6));
            tv_userName.setTextColor(userModel.vip ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.black_3));
            tv_head_userName.setTextColor(userModel.vip ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.black_3));
            tv_my_user_id.setText(isLogin ? "推广码: " + userModel.id : "");
            tv_my_user_id.setTextColor(isLogin ? (userModel.vip ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.black_3)) : ContextCompat.getColor(activity, R.color.red_6));
            // The VIP background is left to the day/night check, which reads the userCenterModel
            // field; a model passed here without going through onUserInfoLoaded may not be the one
            // checked.
            if (isLogin){
                if (userModel.vip){
                    updateDayNightBackground();
                }else {
                    parallax.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_nnovip));

                }

            }else {
                parallax.setBackground(ContextCompat.getDrawable(activity, R.mipmap.icon_my_nnovip));

            }
        }catch (Exception e){
           e.printStackTrace();
        }
    }


    @Override
    protected View createContentView() {
        return View.inflate(getActivity(), R.layout.fragment_my, null);
    }

    /**
     * Creates every adapter and attaches it to its list. The loaders and menu builders call
     * notifyDataSetChanged on these adapters, so this must run before them.
     */
    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();

        // Four columns for every grid; only the tool banners use a single vertical list.
        rv_list_menu.setLayoutManager(new GridLayoutManager(activity, 4));
        menuAdapter = new MenuAdapter(menuList);
        rv_list_menu.setAdapter(menuAdapter);

        rv_agent_service.setLayoutManager(new GridLayoutManager(activity, 4));
        agentMenuAdapter = new MenuAdapter(agentlist);
        rv_agent_service.setAdapter(agentMenuAdapter);

        rv_otherService.setLayoutManager(new GridLayoutManager(activity, 4));
        otherServiceAdapter = new OtherServiceAdapter(otherServiceList);
        rv_otherService.setAdapter(otherServiceAdapter);

        rv_my_tools.setLayoutManager(new LinearLayoutManager(activity));
        myToolsAdapter = new MyToolsAdapter(myToolsList);
        rv_my_tools.setAdapter(myToolsAdapter);

        rv_business.setLayoutManager(new GridLayoutManager(activity, 4));
        oderServiceAdapter = new OtherServiceAdapter(orderList);
        rv_business.setAdapter(oderServiceAdapter);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Header fade: alpha = scrollY / 250. For example, 125 px gives 0.5 and 250 px
                // gives 1.
                float y = Math.abs(scrollY * 1.0f);
                float alpha = y / 250;
                // Past 40 px (alpha 0.16) the compact avatar and name replace the scan icon.
                if (scrollY > 40) {
                    iv_head_header.setVisibility(View.VISIBLE);
                    tv_head_userName.setVisibility(View.VISIBLE);
                    iv_scan.setVisibility(View.GONE);
                    // The bar is textcolor_55 for VIP at night, textcolor_86 for VIP by day, and
                    // white for non-VIP users.
                    iv_head_bg.setBackgroundColor(isNight?UserManager.getInstance().isVip()?ContextCompat.getColor(activity, R.color.textcolor_55):ContextCompat.getColor(activity, R.color.white): UserManager.getInstance().isVip() ? ContextCompat.getColor(activity, R.color.textcolor_86) : ContextCompat.getColor(activity, R.color.white));
                } else {
                    iv_head_header.setVisibility(View.GONE);
                    tv_head_userName.setVisibility(View.GONE);
                    iv_scan.setVisibility(View.VISIBLE);
                    rl_header_my.setBackgroundColor(ContextCompat.getColor(activity, R.color.translate));

                }
                iv_head_header.setAlpha(alpha);
                tv_head_userName.setAlpha(alpha);
                iv_head_bg.setAlpha(alpha);
            }
        });

        // Sets the initial icons from whatever model is cached, before any fetch returns.
        UserCenterModel userModel= UserManager.getInstance().getUserCenterModel();
        if (userModel!=null)
        {
            iv_set.setImageDrawable(ContextCompat.getDrawable(activity, userModel.vip ? R.mipmap.icon_my_set2 : R.mipmap.icon_my_set));
            iv_scan.setImageDrawable(ContextCompat.getDrawable(activity, userModel.vip ? R.mipmap.icon_my_qr : R.mipmap.icon_scan_home));
        }

    }

    /**
     * One handler for all header and shortcut clicks. Settings and the VIP center open without a
     * login check; the rest require login first.
     */
    @OnClick({R.id.rl_wallet, R.id.iv_notice, R.id.iv_scan, R.id.iv_set, R.id.tv_coupon, R.id.tv_wallet,
            R.id.iv_more, R.id.tv_sign, R.id.tv_my_copy, R.id.tv_my_user_id, R.id.iv_head, R.id.iv_head_header, R.id.tv_userName
            , R.id.tv_head_userName, R.id.fl_invite,R.id.iv_vip, R.id.ll_open_vip,R.id.tv_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_user_id:
            case R.id.tv_my_copy:
                // Copying needs a fetched model; without one the click does nothing and shows no
                // toast.
                if(userCenterModel==null)
                    return;
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setText(userCenterModel.id);
                }
                ToastUtils.show("复制成功");
                break;
            case R.id.iv_head:
            case R.id.iv_head_header:
            case R.id.tv_head_userName:
            case R.id.tv_userName:
            case R.id.tv_sign:
            case R.id.iv_more:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    // For authors, getUserId() is parsed as an int, so a non-numeric id throws
                    // NumberFormatException here.
                    if (UserManager.getInstance().getUserCenterModel().isauthor) {
                        startActivity(PersonalHomepageActivity.createIntent(activity, UserManager.getInstance().getUserCenterModel().authorid + "", Integer.parseInt(UserManager.getInstance().getUserId())));
                    } else {
                        startActivity(UserCenterActivity.createIntent(activity, UserManager.getInstance().getUserId()));
                    }
                }
                break;
            case R.id.iv_notice:
                if (UserManager.getInstance().ensureLoggedIn()) {
                     navigateTo(activity, MsgCenterActivity.class);
                }
                break;
            case R.id.iv_set:
                navigateTo(getActivity(), SetActivity.class);
                break;
            case R.id.tv_coupon:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    navigateTo(activity, MyCouponActivity.class);
                }
                break;
            case R.id.tv_wallet:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    navigateTo(getActivity(), MyWalletActivity.class);
                }
                break;
            case R.id.iv_scan:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    // A custom explanation dialog comes before the system camera request. "再想想"
                    // closes it with no request, and a denial only shows a toast.
                    if (!XXPermissions.isGranted(activity, "android.permission.CAMERA")) {
                        DialogUtils.showTitledTipDialog(activity, "温馨提示"
                                , "相机权限使用说明：用于扫描二维码，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        XXPermissions.with(activity).permission("android.permission.CAMERA").request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                                navigateTo(activity, ScanCodeActivity.class);
                                            }

                                            @Override
                                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                                ToastUtils.show("被拒绝");
                                            }
                                        });
                                    }
                                });
                    }else {
                        navigateTo(activity, ScanCodeActivity.class);
                    }
                }
                break;
            case R.id.fl_invite:
                if (UserManager.getInstance().ensureLoggedIn()){
                    startActivity(InviteActivity.createIntent(activity));
                }
                break;
            case R.id.iv_vip:
            case R.id.tv_vip:
            case R.id.ll_open_vip:
                navigateTo(getActivity(), VIPCenterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Registration follows the view's lifetime and is paired with unregister in onDestroyView.
     * EventBus throws if the same subscriber registers twice without unregistering in between.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on every resume: the header from cache, the fixed grid, the async user fetch, the
     * logged-out texts, and the day/night check with the current cached model. Then all three
     * server menus are reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshHeader();
        initMenuData();
        refreshUserState();
        applyUserData(null);
        updateDayNightBackground();
        loadOtherService();
        loadOrderList();
        loadMyTool();
    }

    /**
     * Full-width tool banners opened through BannerLinkHelper after a login check.
     */
    private class MyToolsAdapter extends BaseQuickAdapter<SecondMenuModel, BaseViewHolder> {
        public MyToolsAdapter(@Nullable List<SecondMenuModel> data) {
            super(R.layout.item_my_tools, data);
            // data is the list passed in, so clicks see the in-place refills done by the loaders.
            setOnItemClickListener((adapter, view, position) -> {
                if (UserManager.getInstance().ensureLoggedIn()){
                    BannerLinkHelper.openSecondMenuLink(activity,data.get(position));
                }

            });
        }

        @Override
        protected void convert(BaseViewHolder helper, SecondMenuModel item) {
            ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
            ViewGroup.LayoutParams params = iv_img.getLayoutParams();
            // Banner width is the screen width minus 30 dp. Height keeps a 690:151 ratio,
            // multiplied before dividing so it truncates once. For example, 1080 px minus 90 px
            // gives 990 px wide and 990 × 151 / 690 = 216 px tall.
            params.width= MyApplication.screenWidth- ImageUtils.dpToPx(mContext,30);
            params.height=params.width * 151/690;
            iv_img.setLayoutParams(params);
            GlideImageLoader2.loadObjectRounded(activity,iv_img, item.coverimgfileurl,ImageUtils.dpToPx(mContext,3));


        }
    }


    /**
     * Icon-and-title grid cell. Any failure while binding is printed, and the cell is left as is.
     */
    private class OtherServiceAdapter extends BaseQuickAdapter<SecondMenuModel, BaseViewHolder> {
        public OtherServiceAdapter(@Nullable List<SecondMenuModel> data) {
            super(R.layout.item_other_service, data);
            setOnItemClickListener((adapter, view, position) -> {
                if (UserManager.getInstance().ensureLoggedIn()){
                    BannerLinkHelper.openSecondMenuLink(activity,data.get(position));
                }


            });
        }

        @Override
        protected void convert(BaseViewHolder helper, SecondMenuModel item) {
            try {
                helper.setText(R.id.tv_name_other, item.title);
                ImageView imageView = (ImageView) helper.getView(R.id.iv_otherService);
                Glide.with(activity).load(item.coverimgfileurl).into(imageView);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Shared by the fixed grid and the agent grid, so the switch covers the types of both. Types
     * not listed do nothing.
     */
    private class MenuAdapter extends BaseQuickAdapter<MyFragmengMenuModel, BaseViewHolder> {
        public MenuAdapter(@Nullable List<MyFragmengMenuModel> data) {
            super(R.layout.item_myfragment_menu, data);
            setOnItemClickListener((adapter, view, position) -> {
                switch (data.get(position).type) {
                    // initMenuData never adds type 0; this invite-code entry only opens when a
                    // list holds it.
                    case 0://输入邀请码（新人礼）
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            {
                                DialogUtils.showNewUserInviteDialog(activity, new DialogUtils.InviteCallback() {
                                    @Override
                                    public void onInputConfirm(String code) {
                                        HttpParams params=new HttpParams();
                                        params.put("referrercode", code);

                                        OkGo.<GlobalBeanModel<AddInviteModel>>post(Contens.ADDINVITER)
                                                .params(params)
                                                .execute(new JsonCallback<GlobalBeanModel<AddInviteModel>>() {
                                                    @Override
                                                    public void onSuccess(Response<GlobalBeanModel<AddInviteModel>> response) {

                                                        // applyUserData(null) only resets the logged-out
                                                        // texts; the refetch started by refreshUserState
                                                        // redraws the header once it returns.
                                                        applyUserData(null);
                                                        refreshUserState();
                                                        ToastUtils.show("填写成功");
                                                        DialogUtils.showTimedToast(activity,"新人礼",response.body().data.gold);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onLeftClick() {

                                    }
                                });
                            }
                        }
                        break;
                    case 1://推广中心
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            navigateTo(activity, PromotionCenterActivity.class);
                        }
                        break;
                    case 2://购买记录
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            navigateTo(activity, BuyHistoryActivity.class);
                        }
                        break;
                    case 3://直播中心
                        if (UserManager.getInstance().ensureLoggedIn()){
                            // Users without real-name verification (ispin false) go to
                            // verification with from "1" first.
                            if (!(boolean)SpUtil.getValue("ispin",false)){
                                startActivity(new Intent(activity, RealNameAuthenActivity.class).putExtra("from","1"));
                            }else {
                                // Only anchor statuses "0", "1", "3" and "4" lead anywhere; any
                                // other value, including the empty default, does nothing.
                                if (SpUtil.getValue("anchorstatus","").toString().equals("0")) {//没开通
                                    navigateTo(activity, LecturerAuthenticationActivity.class);
                                } else if (SpUtil.getValue("anchorstatus","").toString().equals("1")){//已申请
                                    startActivity(AuditStatusActivity.createIntent(activity,1,2));
                                }else if (SpUtil.getValue("anchorstatus","").toString().equals("3")){//已认证
                                    navigateTo(activity, LecturerCenterActivity.class);
                                }else if (SpUtil.getValue("anchorstatus","").toString().equals("4")){//审核未通过
                                    startActivity(AuditStatusActivity.createIntent(activity,3,2));
                                }
                            }
                        }
                        break;
                    case 4://关注
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            startActivity(FansOrAttentionActivity.createIntent(activity, 0));
                        }
                        break;
                    case 5:
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            startActivity(VideoListActivity.newIntent(mContext, UserManager.getInstance().getUserId()));
                        }
                        break;
                    // A stored redpackage of 348 only shows the ended toast, and 350 goes straight
                    // to withdrawal. Any other value opens the dialog. The break inside each if
                    // leaves the whole switch.
                    case 6:
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            Log.d("myfragment","onClick: ddd"+SpUtil.getValue("redpackage",0));
                            if (SpUtil.hasKey("redpackage") && (int) SpUtil.getValue("redpackage", 0) == 348) {
                                ToastUtils.show("红包活动已结束");
                                break;
                            }
                            if (SpUtil.hasKey("redpackage") && (int) SpUtil.getValue("redpackage", 0) == 350) {
                                navigateTo(activity,AtOnceWithdrawalActivity.class);
                                break;
                            }

                            RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_FIRST_OPEN_REDENVELOPES);
                            dialog.show();
                            dialog.setOpenClick(new RedPackageTongYongDialog.OpenClick() {
                                @Override
                                public void open() {
                                    // A second open click disposes the earlier subscription first,
                                    // so two subscriptions never share count.
                                    if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                                        countdownDisposable.dispose();
                                    }
                                    // count is reset so that the first callback of this
                                    // subscription always navigates.
                                    count = 0;
                                    countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    aLong -> {
                                                        // The first callback opens withdrawal. The second
                                                        // dismisses the dialog and disposes, so nothing runs
                                                        // after that.
                                                        count++;
                                                        if (count == 1) {
                                                            navigateTo(activity,AtOnceWithdrawalActivity.class);
                                                        }else if (count>1){
                                                            dialog.dismiss();
                                                            countdownDisposable.dispose();

                                                        }
                                                    });

                                }
                            });
                        }
                        break;
                    case 7://优惠券
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            navigateTo(activity, MyCouponActivity.class);
                        }
                        break;
                    case 8://名片分享
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            navigateTo(activity, CardShareActivity.class);
                        }
                        break;
                    case 10://帮助中心
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            // The help URL comes from the stored "helpcenter" value and is an
                            // empty string when unset.
                            startActivity(new Intent(activity, WebActivity.class).putExtra("url",SpUtil.getValue("helpcenter","").toString()));
                        }
                        break;
                    case 11://我的活动
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            startActivity(MyActiveActivity.createIntent(activity));
                        }
                        break;
                    case 12://我的收藏
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            startActivity(MyCollActivity.createIntent(activity));
                        }
                        break;
                    case 13://成长相册
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            navigateTo(activity, GrowingUpActivity.class);
                        }
                        break;
                    case 111:
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            startActivity(AgentStudyCardActivity.newIntent(mContext));
                        }
                        break;
                    case 222:
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            startActivity(AgentChannelActivity.newIntent(mContext));
                        }
                        break;
                    case 333:
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            startActivity(AgentServiceActivity.newIntent(mContext));
                        }
                        break;
                    case 444:
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            startActivity(CardShareActivity.newIntent(mContext, CardShareActivity.recommendType));
                        }
                        break;
                    case 555:
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            startActivity(AgentActiveListActivity.newIntent(mContext));
                        }
                        break;
                    case 666://卡促销
                        if (UserManager.getInstance().ensureLoggedIn()) {
                            startActivity(CardSaleActivity.createIntent(mContext));
                        }
                        break;
                    default:
                        break;
                }


            });
        }

        /**
         * Draws the icon above the label; munuDrable must be a drawable resource id.
         */
        @Override
        protected void convert(BaseViewHolder helper, MyFragmengMenuModel item) {
            TextView textview = helper.getView(R.id.tv_name_menu);
            textview.setText(item.munuName);
            textview.setCompoundDrawablesWithIntrinsicBounds(0,item.munuDrable,0,0);
        }
    }
}
