/*
 * Shows one of many reward, red-packet, coupon, help-list and invitation pop-ups from a single
 * layout, picking the panel by the type passed to the constructor. Callers create the dialog with
 * a type and call the setters that store models, texts and the OpenClick callback; initView and
 * the click handler read these fields, so the setters must run first. initView makes the chosen
 * panel visible, fills it from the stored models and starts its scale-in and pulse animations;
 * some types instead post an OkGo request and fill the panel when the response arrives. One
 * Butterknife click handler dismisses, calls OpenClick, opens other activities or shares a web
 * page to Wechat through ShareSDK, and the share result comes back to this dialog as its
 * PlatformActionListener.
 */
package evrovia.app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.activity.LearnToGetRedPackageActivity;
import evrovia.app.activity.SureBuyActivity;
import evrovia.app.activity.VIPCenterActivity;
import evrovia.app.activity.WebActivity;
import evrovia.app.activity.ZBWithdrawalActivity;
import evrovia.app.activity.EvroViaPhoneActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.model.GetFriendsHelpListModel;
import evrovia.app.model.GetRedPackageCouponListModel;
import evrovia.app.model.GetRedPacketsModel;
import evrovia.app.model.TaskExclusiveredPacketModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.LoadingDialogUtil;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.utils.Flip3dAnimation;

/**
 * 红包类通用弹框
 */
public class RedPackageTongYongDialog extends BaseDialog implements PlatformActionListener {
    /**
     * Type values are only compared against the type given to the constructor, in initView,
     * getData and onViewClicked, so the gaps between the numbers change nothing here. A type that
     * matches no constant leaves every panel as the layout defines it.
     */
    public static final int TYPE_MONEY_NOTENOGHT = 1;//未达到提现额度（去邀请好友助力）
    public static final int TYPE_MONEY_ENOGHT = 2;//达到提现额度(去抽奖)
    public static final int TYPE_THEHOUR_WELFARE = 3;//整点福利
    public static final int TYPE_NOTHEHOUR = 4;//不是整点时间段点击(提示)
    public static final int TYPE_EXTRA_SURPRISE = 5;//新用户超级惊喜
    public static final int TYPE_EXTRA_SURPRISE_FRIENDBUY = 6;//好友助力超级惊喜
    public static final int TYPE_LEARN_GETMONEY_TASK = 7;//学习赚钱任务统一弹框
    public static final int TYPE_FIRST_OPEN_REDENVELOPES = 8;//首次打开红包(点击撕开)
    public static final int TYPE_BACK_REMINDER = 9;//返回挽留(放弃再次确认)
    public static final int TYPE_ATONCE_EXCHANGE = 16;//获得现金红包（立即兑换）
    public static final int TYPE_EXCHANGE_SUCCESS = 17;//兑换成功提现
    public static final int TYPE_GET_REDPACKAGE = 18;//领取红包
    public static final int TYPE_WIN_PRIZE = 19;//中奖
    public static final int TYPE_INVATE_FRIEND = 20;//邀请好友红包
    public static final int TYPE_LEARN_FINISH = 21;//学习完成整点赚钱
    public static final int TYPE_THEHOUR_GETMONEY = 22;//整点赚钱分享界面
    public static final int TYPE_LEARN_GETMONEY_LUCKDRAW = 23;//去抽奖提示
    public static final int TYPE_THEHOUR_GETMONEY_LUCKDRAW = 24;//整点抽奖
    public static final int TYPE_RED_MONEY = 25;//点击现金红包
    public static final int TYPE_COUPON = 32;//优惠券
    public static final int TYPE_HOT_COMMENT = 33;//热评奖
    public static final int TYPE_HOT_COMMENT_GETMONEY_FIRST = 34;//热评奖第一次
    public static final int TYPE_HOT_COMMENT_GETMONEY_SECOND = 35;//热评奖以后的
    public static final int TYPE_MONEY_NOTENOGHT_LUCKDRAW = 36;//抽奖金额不足
    public static final int TYPE_TIME_TIPS = 37;//时间提示
    public static final int TYPE_OIL_MONEY = 38;//加油红包
    public static final int TYPE_FRIEND_BUY_VIP = 39;//好友购买会员
    public static final int TYPE_FRIEND_BUY_CLASS = 40;//好友购买课程
    public static final int TYPE_FRIEND_BUY_PHONE = 41;//好友购买手机号
    public static final int TYPE_HELP_LIST = 48;//助力榜单
    public static final int TYPE_LEARN_GETMONEY = 49;//学习赚钱
    public static final int TYPE_IS_EXCHANGE = 50;//是否兑换
    public static final int TYPE_FINISH_ACTIVE = 51;//活动完成
    public static final int TYPE_FINISH_HELP = 52;//助力完成
    /**
     * Tenths digit shown by the countdown in StartCountDown. onTick shows it and then decrements
     * it. When it reaches 0 it is reset to 9 before being shown, so the digit runs 9, 8, … 1, 9.
     */
    int milSecond = 9;
    /**
     * Most panels use a pair of views. The outer view, such as ll_enought, is made VISIBLE, and
     * the inner card, such as ll_enough_dialog, gets the scale-in from showDialogAnim.
     */
    @BindView(R.id.ll_enough_dialog)
    LinearLayout ll_enough_dialog;
    @BindView(R.id.ll_enought)
    LinearLayout ll_enought;
    @BindView(R.id.tv_progress_Enought)
    TextView tv_progress_Enought;
    /**
     * These three views and the progress bar are filled only in getData's response handler, for
     * TYPE_RED_MONEY.
     */
    @BindView(R.id.tv_progress_redMoney)
    TextView tv_progress_redMoney;
    @BindView(R.id.tv_money_redMoney)
    TextView tv_money_redMoney;
    @BindView(R.id.tv_title_redMoney)
    TextView tv_title_redMoney;
    @BindView(R.id.pg_cashReward_redMoney)
    ProgressBar pg_cashReward_redMoney;
    @BindView(R.id.ll_get_red_package_dialog)
    LinearLayout ll_get_red_package_dialog;
    @BindView(R.id.ll_get_redPackage)
    LinearLayout ll_get_redPackage;

    @BindView(R.id.ll_exchange_success_dialog)
    LinearLayout ll_exchange_success_dialog;
    @BindView(R.id.ll_exchange_seccess)
    LinearLayout ll_exchange_seccess;

    /**
     * This title and amount belong to the hour panel. TYPE_LEARN_FINISH, TYPE_THEHOUR_GETMONEY,
     * TYPE_THEHOUR_GETMONEY_LUCKDRAW and both hot-comment money types share it, and getMoney and
     * getData write into it.
     */
    @BindView(R.id.tv_title_theHour)
    TextView tv_title_theHour;
    @BindView(R.id.tv_money_theHour)
    TextView tv_money_theHour;
    @BindView(R.id.layout_dialog_thehour_getmoney)
    LinearLayout layout_dialog_thehour_getmoney;
    @BindView(R.id.layout_dialog_the_hour_get_money_dialog)
    LinearLayout layout_dialog_the_hour_get_money_dialog;

    @BindView(R.id.ll_theHour_welfare)
    LinearLayout ll_theHour_welfare;
    @BindView(R.id.ll_the_hour_welfare_dialog)
    LinearLayout ll_the_hour_welfare_dialog;

    @BindView(R.id.ll_extra_surprise)
    LinearLayout ll_extra_surprise;
    @BindView(R.id.ll_extra_surprise_dialog)
    LinearLayout ll_extra_surprise_dialog;
    @BindView(R.id.ll_no_on_the_hour_dialog)
    LinearLayout ll_no_on_the_hour_dialog;
    @BindView(R.id.ll_noOnTheHour)
    LinearLayout ll_noOnTheHour;
    @BindView(R.id.tv_title_noOnTheHour)
    TextView tv_title_noOnTheHour;

    @BindView(R.id.ll_surprise_friendbuy)
    LinearLayout ll_surprise_friendbuy;
    @BindView(R.id.ll_surprise_friend_buy_dialog)
    LinearLayout ll_surprise_friend_buy_dialog;


    @BindView(R.id.ll_learn_getMoney)
    LinearLayout ll_learn_getMoney;
    @BindView(R.id.tv_learn_getMoney)
    TextView tv_learn_getMoney;
    @BindView(R.id.ll_dialog_learn_getMoney)
    LinearLayout ll_dialog_learn_getMoney;
    @BindView(R.id.ll_dialog_learn_get_money_dialog)
    LinearLayout ll_dialog_learn_get_money_dialog;

    @BindView(R.id.ll_first_open_redenvelopes)
    LinearLayout ll_first_open_redenvelopes;
    @BindView(R.id.ll_first_open_redenvelopes_dialog)
    LinearLayout ll_first_open_redenvelopes_dialog;
    @BindView(R.id.iv_open_first)
    ImageView iv_open_first;
    @BindView(R.id.iv_header_firstOpen)
    ImageView iv_header_firstOpen;
    @BindView(R.id.ll_dialog_reminder)
    LinearLayout ll_dialog_reminder;
    @BindView(R.id.ll_dialog_reminder_dialog)
    LinearLayout ll_dialog_reminder_dialog;
    @BindView(R.id.tv_title_reminder)
    TextView tv_title_reminder;
    @BindView(R.id.tv_inviteFrend_reminder)
    TextView tv_inviteFrend_reminder;

    /**
     * Panel for TYPE_MONEY_NOTENOGHT. initView animates its bar and slides its progress label to
     * the bar's end.
     */
    @BindView(R.id.ll_not_enough_dialog)
    LinearLayout ll_not_enough_dialog;
    @BindView(R.id.ll_notEnought)
    LinearLayout ll_notEnought;
    @BindView(R.id.pg_cashReward_noEnoght)
    ProgressBar pg_cashReward_noEnoght;
    @BindView(R.id.tv_progress_notEnought)
    TextView tv_progress_notEnought;
    @BindView(R.id.tv_des_notEnought)
    TextView tv_des_notEnought;
    @BindView(R.id.tv_invata_noEnought)
    TextView tv_invata_noEnought;

    /**
     * Panel for TYPE_MONEY_NOTENOGHT_LUCKDRAW. It has the same parts as the not-enough panel
     * above, with its own bar, label and invite button.
     */
    @BindView(R.id.ll_notEnought_luckDraw)
    LinearLayout ll_notEnought_luckDraw;
    @BindView(R.id.ll_not_enough_luck_draw_dialog)
    LinearLayout ll_not_enough_luck_draw_dialog;
    @BindView(R.id.pg_cashReward_noEnoght_luckDraw)
    ProgressBar pg_cashReward_noEnoght_luckDraw;
    @BindView(R.id.tv_progress_notEnought_luckDraw)
    TextView tv_progress_notEnought_luckDraw;
    @BindView(R.id.tv_des_notEnought_luckDraw)
    TextView tv_des_notEnought_luckDraw;
    @BindView(R.id.tv_invata_noEnought_luckDraw)
    TextView tv_invata_noEnought_luckDraw;


    @BindView(R.id.tv_atOnce_exchange)
    TextView tv_atOnce_exchange;
    @BindView(R.id.tv_money_exchange)
    TextView tv_money_exchange;
    @BindView(R.id.ll_at_once_exchange_dialog)
    LinearLayout ll_at_once_exchange_dialog;
    @BindView(R.id.ll_atOnce_exchange)
    LinearLayout ll_atOnce_exchange;
    @BindView(R.id.tv_goTo_withdraw)
    TextView tv_goTo_withdraw;


    @BindView(R.id.ll_invate_friend)
    LinearLayout ll_invate_friend;
    @BindView(R.id.ll_invite_friend_dialog)
    LinearLayout ll_invite_friend_dialog;
    /**
     * Progress bar for TYPE_INVATE_FRIEND. Its label is offset with no top margin, unlike the two
     * not-enough panels.
     */
    @BindView(R.id.pg_invateSecret)
    ProgressBar pg_invateSecret;
    @BindView(R.id.tv_progress_invateSecret)
    TextView tv_progress_invateSecret;
    @BindView(R.id.tv_invateSecret)
    TextView tv_invateSecret;
    @BindView(R.id.tv_share_wechat_invateSecret)
    TextView tv_share_wechat_invateSecret;

    @BindView(R.id.ll_dialog_winPrize)
    LinearLayout ll_dialog_winPrize;
    @BindView(R.id.ll_dialog_win_prize_dialog)
    LinearLayout ll_dialog_win_prize_dialog;

    @BindView(R.id.tv_luckDraw_moneyEnought)
    TextView tv_luckDraw_moneyEnought;

    @BindView(R.id.tv_share_wechat_theHour)
    TextView tv_share_wechat_theHour;

    @BindView(R.id.ll_dialog_red_money_dialog)
    LinearLayout ll_dialog_red_money_dialog;
    @BindView(R.id.ll_dialog_redMoney)
    LinearLayout ll_dialog_redMoney;



    @BindView(R.id.iv_header_hotComment)
    ImageView iv_header_hotComment;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_name_hotComment)
    TextView tv_name_hotComment;
    @BindView(R.id.ll_hotComment)
    LinearLayout ll_hotComment;
    @BindView(R.id.iv_open_hotComment)
    ImageView iv_open_hotComment;
    @BindView(R.id.ll_hot_comment_dialog)
    LinearLayout ll_hot_comment_dialog;
    @BindView(R.id.tv_allReceive_coupon)
    TextView tv_allReceive_coupon;
    @BindView(R.id.ll_coupon_dialog)
    LinearLayout ll_coupon_dialog;
    /**
     * List for TYPE_COUPON. Its adapter is built over list_coupon, which getCoupon refills.
     */
    @BindView(R.id.rv_coupon_dialog)
    RecyclerView rv_coupon_dialog;

    @BindView(R.id.ll_timeTip)
    LinearLayout ll_timeTip;
    @BindView(R.id.tv_share_timeTip)
    TextView tv_share_timeTip;
    @BindView(R.id.tv_time_timeTip)
    TextView tv_time_timeTip;

    @BindView(R.id.ll_oil_money)
    LinearLayout ll_oil_money;




    /**
     * List for TYPE_HELP_LIST. Its height is set from the number of entries in list_luckName.
     */
    @BindView(R.id.rv_help_list)
    RecyclerView rv_help_list;

    @BindView(R.id.tv_help_money)
    TextView tv_help_money;
    @BindView(R.id.tv_des_friend_help)
    TextView tv_des_friend_help;
    @BindView(R.id.tv_title_friend_help)
    TextView tv_title_friend_help;
    @BindView(R.id.ll_friend_help)
    LinearLayout ll_friend_help;
    @BindView(R.id.tv_invate_help)
    TextView tv_invate_help;

    @BindView(R.id.ll_is_echange)
    LinearLayout ll_is_echange;
    @BindView(R.id.tv_sure_exchange)
    TextView tv_sure_exchange;
    @BindView(R.id.iv_header_finish)
    ImageView iv_header_finish;



    /**
     * Hour shown in the TYPE_NOTHEHOUR title and set through setTheHourTime. The string is used as
     * given.
     */
    private String hourTime;
    private int getMoneyType;
    private String header_hotComment;
    private String name_hotComment;
    /**
     * Set only by getCoupon after a successful load. It is true when no loaded coupon is left
     * unreceived, and the select-all button then shows a toast instead of claiming.
     */
    private boolean isAllReciver;
    /**
     * Entries for the help-list panel, set through setHelpList. TYPE_HELP_LIST reads the first
     * entry, so it needs at least one.
     */
    private List<GetFriendsHelpListModel.HelplistBean> list_luckName;
    private CouponAdapter couponAdapter;
    /**
     * Created and shown only for TYPE_COUPON. getCoupon closes it on both success and error.
     */
    private LoadingDialog loadingDialog;
    /**
     * Empty-state view for the coupon list. It is attached to the adapter only after a successful
     * coupon response.
     */
    private View emptyView;
    /**
     * Panel selector, fixed by the constructor.
     */
    private int type;
    /**
     * Share content sent by shareToWechat. setGetRedPacketsModel builds it, and friendBuyPhone and
     * friendBuyVip replace it, so the last builder decides what a later share sends. It stays null
     * if no non-null model was set.
     */
    private Platform.ShareParams sp;
    /**
     * Main model read by most money panels, setProgress and the share builders. Panels that need
     * it return early from initView when it is null.
     */
    private GetRedPacketsModel getRedPacketsModel;
    /**
     * Result shown by TYPE_LEARN_FINISH and TYPE_THEHOUR_GETMONEY, set through
     * setTheHourGgetMoney.
     */
    private TaskExclusiveredPacketModel taskExclusiveredPacketModel;
    /**
     * Backing list for couponAdapter. It is created once, and getCoupon clears and refills it in
     * place before notifying the adapter.
     */
    private List<GetRedPackageCouponListModel> list_coupon = new ArrayList<>();
    /**
     * Callback run by many buttons. Each call site checks it for null, so an unset callback just
     * skips that step.
     */
    public OpenClick openClick;
    /**
     * Subscription of the most recent setProgress call. The tick lambda disposes it once the bar
     * reaches its final value.
     */
    Disposable subscribe;
    /**
     * Countdown started by StartCountDown. dismiss cancels it and clears the field.
     */
    private CountDownTimer tipCountDownTimer;
    @BindView(R.id.tv_return_home)
    TextView tv_return_home;
    @BindView(R.id.ll_finish_active)
    LinearLayout ll_finish_active;
    @BindView(R.id.tv_des_finish)
    TextView tv_des_finish;
    @BindView(R.id.ll_finish_help)
    LinearLayout ll_finish_help;
    @BindView(R.id.ll_friend_buy_class)
    LinearLayout ll_friend_buy_class;
    @BindView(R.id.tv_invate_buy_class)
    TextView tv_invate_buy_class;
    @BindView(R.id.ll_friend_buy_vip)
    LinearLayout ll_friend_buy_vip;
    @BindView(R.id.tv_invate_buy_vip)
    TextView tv_invate_buy_vip;
    @BindView(R.id.ll_friend_buy_phone)
    LinearLayout ll_friend_buy_phone;
    @BindView(R.id.tv_invate_buy_phone)
    TextView tv_invate_buy_phone;

    /**
     * The type cannot change after construction. A different panel needs a new dialog, as the
     * reminder button does when it opens a TYPE_INVATE_FRIEND dialog.
     */
    public RedPackageTongYongDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }


    @Override
    protected int getLayout() {
        // One layout holds every panel. The type only decides which panels are made visible and
        // filled.
        return R.layout.layout_dialog_money_notenought;
    }

    /**
     * Stores the callback that buttons run before or after dismissing, depending on the button.
     */
    public void setOpenClick(OpenClick openClick) {
        this.openClick = openClick;
    }

    /**
     * Makes the panel for this type VISIBLE and fills it from the stored fields and models. Panels
     * that read getRedPacketsModel return before showing anything when it is null; the exception
     * is TYPE_INVATE_FRIEND, which shows its panel first. Most cases scale the card in with
     * showDialogAnim and start an endless pulse on the main button with startAnimotin. Several
     * types show no scale-in: IS_EXCHANGE, THEHOUR_GETMONEY, HELP_LIST, OIL_MONEY and the
     * friend-buy and finish types.
     */
    @Override
    @RequiresApi
    protected void initView(View contentView) {

        switch (type) {
            case RedPackageTongYongDialog.TYPE_MONEY_NOTENOGHT://未达到提现额度
                // This early return leaves the not-enough panel unshown and starts no animation or
                // progress ticker.
                if (getRedPacketsModel == null) return;
                ll_notEnought.setVisibility(View.VISIBLE);
                showDialogAnim(ll_not_enough_dialog);
                // The amount is cut to whole yuan before it is given to setProgress, so 12.8 ticks
                // up as 12.
                setProgress(pg_cashReward_noEnoght, (int) getRedPacketsModel.redpacket.amount, tv_progress_notEnought);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // This moves the "仅差" label along the bar by the share of the target reached. For
                // example, amount 12 of completeamount 20 gives 12 / 20 * 255 - 25 = 128 dp, with
                // a 36 dp top margin. An amount of 0 gives -25 dp.
                params.setMargins(ImageUtils.dpToPx(mContext, (float) (getRedPacketsModel.redpacket.amount / getRedPacketsModel.completeamount * 255.00 - 25)), ImageUtils.dpToPx(mContext, 36), 0, 0);
                tv_progress_notEnought.setLayoutParams(params);
                tv_progress_notEnought.setText("仅差" + SystemUtils.subtractPrecise(getRedPacketsModel.completeamount, getRedPacketsModel.redpacket.amount, 2) + "元");
                // Casting to int drops the fraction of the target, so 20.5 is shown as 20.
                tv_des_notEnought.setText("累计到" + (int) getRedPacketsModel.completeamount + "元就能提现至微信零钱");
                startAnimotin(tv_invata_noEnought);
                break;
            case RedPackageTongYongDialog.TYPE_MONEY_NOTENOGHT_LUCKDRAW:
                if (getRedPacketsModel == null) return;
                ll_notEnought_luckDraw.setVisibility(View.VISIBLE);
                showDialogAnim(ll_not_enough_luck_draw_dialog);
                setProgress(pg_cashReward_noEnoght_luckDraw, (int) getRedPacketsModel.redpacket.amount, tv_progress_notEnought_luckDraw);
                // Only the description text differs from the not-enough case above, along with
                // this panel's own views.
                tv_des_notEnought_luckDraw.setText("累计到" + (int) getRedPacketsModel.completeamount + "元就能抽奖啦");
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.setMargins(ImageUtils.dpToPx(mContext, (float) (getRedPacketsModel.redpacket.amount / getRedPacketsModel.completeamount * 255.00 - 25)), ImageUtils.dpToPx(mContext, 36), 0, 0);
                tv_progress_notEnought_luckDraw.setLayoutParams(params2);
                tv_progress_notEnought_luckDraw.setText("仅差" + SystemUtils.subtractPrecise(getRedPacketsModel.completeamount, getRedPacketsModel.redpacket.amount, 2) + "元");
                startAnimotin(tv_invata_noEnought_luckDraw);
                break;
            case RedPackageTongYongDialog.TYPE_MONEY_ENOGHT:
                ll_enought.setVisibility(View.VISIBLE);
                showDialogAnim(ll_enough_dialog);
                startAnimotin(tv_luckDraw_moneyEnought);
                break;
            case RedPackageTongYongDialog.TYPE_THEHOUR_WELFARE://整点福利
                ll_theHour_welfare.setVisibility(View.VISIBLE);
                showDialogAnim(ll_the_hour_welfare_dialog);
                break;
            case RedPackageTongYongDialog.TYPE_NOTHEHOUR://不是整点时间段点击
                ll_noOnTheHour.setVisibility(View.VISIBLE);
                showDialogAnim(ll_no_on_the_hour_dialog);
                // hourTime is concatenated as stored. If setTheHourTime was never called, Java
                // string concatenation writes "null" into the title.
                tv_title_noOnTheHour.setText("到" + hourTime + "点就可以领红包了哦");
                break;

            case RedPackageTongYongDialog.TYPE_EXTRA_SURPRISE://新用户超级惊喜
                ll_extra_surprise.setVisibility(View.VISIBLE);
                showDialogAnim(ll_extra_surprise_dialog);
                break;

            case RedPackageTongYongDialog.TYPE_EXTRA_SURPRISE_FRIENDBUY://好友助力超级惊喜
                ll_surprise_friendbuy.setVisibility(View.VISIBLE);
                showDialogAnim(ll_surprise_friend_buy_dialog);
                break;
            case RedPackageTongYongDialog.TYPE_LEARN_GETMONEY_TASK://学习赚钱任务统一弹框
                ll_dialog_learn_getMoney.setVisibility(View.VISIBLE);
                showDialogAnim(ll_dialog_learn_get_money_dialog);
                break;

            case RedPackageTongYongDialog.TYPE_FIRST_OPEN_REDENVELOPES://首次打开红包
                ll_first_open_redenvelopes.setVisibility(View.VISIBLE);
                showDialogAnim(ll_first_open_redenvelopes_dialog);
                // The reminder panel is hidden explicitly here, so only the tear-open panel shows
                // for this type.
                ll_dialog_reminder.setVisibility(View.GONE);
                break;

            case RedPackageTongYongDialog.TYPE_BACK_REMINDER://返回挽留
                if (getRedPacketsModel == null) return;
                ll_dialog_reminder.setVisibility(View.VISIBLE);
                // Only the whole-yuan target is shown. The panel has no progress bar.
                tv_title_reminder.setText("别放弃，马上就能提现" + (int) getRedPacketsModel.completeamount + "元啦");
                showDialogAnim(ll_dialog_reminder_dialog);
                startAnimotin(tv_inviteFrend_reminder);
                break;
            case RedPackageTongYongDialog.TYPE_ATONCE_EXCHANGE://立即兑换
                if (getRedPacketsModel == null) return;
                ll_atOnce_exchange.setVisibility(View.VISIBLE);
                // The amount's default string form goes into the text, with no formatting or
                // rounding.
                tv_money_exchange.setText(getRedPacketsModel.redpacket.amount + "");
                showDialogAnim(ll_at_once_exchange_dialog);
                startAnimotin(tv_atOnce_exchange);
                break;
            case RedPackageTongYongDialog.TYPE_EXCHANGE_SUCCESS:
                ll_exchange_seccess.setVisibility(View.VISIBLE);
                showDialogAnim(ll_exchange_success_dialog);
                startAnimotin(tv_goTo_withdraw);
                break;
            case RedPackageTongYongDialog.TYPE_GET_REDPACKAGE:
                ll_get_redPackage.setVisibility(View.VISIBLE);
                showDialogAnim(ll_get_red_package_dialog);
                break;
            case RedPackageTongYongDialog.TYPE_IS_EXCHANGE:
                // This panel only pulses its confirm button. Its confirm and cancel buttons are
                // handled in onViewClicked.
                ll_is_echange.setVisibility(View.VISIBLE);
                startAnimotin(tv_sure_exchange);
                break;
            case RedPackageTongYongDialog.TYPE_WIN_PRIZE:
                ll_dialog_winPrize.setVisibility(View.VISIBLE);
                showDialogAnim(ll_dialog_win_prize_dialog);
                break;
            case RedPackageTongYongDialog.TYPE_INVATE_FRIEND:
                // The panel is shown and animated before the null check. With a null model it
                // appears without progress, label offset or description.
                ll_invate_friend.setVisibility(View.VISIBLE);
                showDialogAnim(ll_invite_friend_dialog);
                if (getRedPacketsModel == null) return;
                setProgress(pg_invateSecret, (int) getRedPacketsModel.redpacket.amount, tv_progress_invateSecret);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params3.setMargins(ImageUtils.dpToPx(mContext, (float) (getRedPacketsModel.redpacket.amount / getRedPacketsModel.completeamount * 255.00 - 25)), 0, 0, 0);
                tv_progress_invateSecret.setLayoutParams(params3);

                // The amounts go through String.valueOf into BigDecimal, so the difference is
                // taken on their decimal text, not in binary floating point. For example, 0.3
                // minus 0.1 gives "0.2", where double subtraction would give 0.19999999999999998.
                BigDecimal completeAmount = new BigDecimal(String.valueOf(getRedPacketsModel.completeamount));
                BigDecimal currentAmount = new BigDecimal(String.valueOf(getRedPacketsModel.redpacket.amount));
                // The difference keeps the scale of the decimal strings. For example, 20.0 minus
                // 12.5 prints as "7.5".
                tv_invateSecret.setText("仅差" + completeAmount.subtract(currentAmount) + "元即可提现" + (int) getRedPacketsModel.completeamount + "元现金啦~");
                startAnimotin(tv_share_wechat_invateSecret);
                break;
            case RedPackageTongYongDialog.TYPE_LEARN_FINISH:
                layout_dialog_thehour_getmoney.setVisibility(View.VISIBLE);
                showDialogAnim(layout_dialog_the_hour_get_money_dialog);
                // This button text goes with the TYPE_LEARN_FINISH branch in onViewClicked, which
                // opens SureBuyActivity instead of sharing.
                tv_share_wechat_theHour.setText("购买VIP观看更多课程");
                // Without a model, the title and amount keep whatever the layout defines.
                if (taskExclusiveredPacketModel != null) {
                    tv_title_theHour.setText("恭喜你获得" + taskExclusiveredPacketModel.taskamount + "元现金");
                    tv_money_theHour.setText(taskExclusiveredPacketModel.redpacket.amount + "");
                }
                break;
            case RedPackageTongYongDialog.TYPE_THEHOUR_GETMONEY://整点赚钱
                // No scale-in here. The panel fills from the stored model, and its button shares
                // to Wechat without dismissing.
                layout_dialog_thehour_getmoney.setVisibility(View.VISIBLE);
                if (taskExclusiveredPacketModel != null) {
                    tv_title_theHour.setText("恭喜你获得" + taskExclusiveredPacketModel.taskamount + "元现金");
                    tv_money_theHour.setText(taskExclusiveredPacketModel.redpacket.amount + "");
                }
                tv_share_wechat_theHour.setText("继续邀请好友助力领现金");
                tv_share_wechat_theHour.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_redpackage_wechat, 0, 0, 0);
                break;

            case RedPackageTongYongDialog.TYPE_LEARN_GETMONEY_LUCKDRAW://去抽奖前提示
                ll_dialog_learn_getMoney.setVisibility(View.VISIBLE);
                showDialogAnim(ll_dialog_learn_get_money_dialog);
                break;

            case RedPackageTongYongDialog.TYPE_THEHOUR_GETMONEY_LUCKDRAW:
                // The request finishes later. Until then the hour panel shows the layout's own
                // title and amount, and getData writes the real values when the response arrives.
                getData();
                layout_dialog_thehour_getmoney.setVisibility(View.VISIBLE);
                showDialogAnim(layout_dialog_the_hour_get_money_dialog);
                tv_share_wechat_theHour.setText("继续邀请好友助力领现金");
                tv_share_wechat_theHour.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_redpackage_wechat, 0, 0, 0);
                break;

            case RedPackageTongYongDialog.TYPE_RED_MONEY://点击现金红包
                ll_dialog_redMoney.setVisibility(View.VISIBLE);
                showDialogAnim(ll_dialog_red_money_dialog);
                // getData picks the cash-red-packet URL for this type, then fills the title,
                // amount and progress of this panel in its response.
                getData();
                break;

            case TYPE_COUPON://优惠券
                ll_coupon.setVisibility(View.VISIBLE);
                showDialogAnim(ll_coupon_dialog);
                // The adapter is created over list_coupon before any data arrives. getCoupon later
                // fills the list and calls notifyDataSetChanged.
                rv_coupon_dialog.setLayoutManager(new LinearLayoutManager(mContext));
                couponAdapter = new CouponAdapter(list_coupon);
                rv_coupon_dialog.setAdapter(couponAdapter);
                // The loading dialog stays up until the coupon request finishes.
                loadingDialog = new LoadingDialog(mContext, R.style.dialog_style);
                loadingDialog.show();
                // The empty view is inflated with no parent and only gets its text here. It is
                // attached as the adapter's empty view when the coupon list response succeeds.
                emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
                TextView tv_tip = emptyView.findViewById(R.id.tv_tip);
                tv_tip.setText("暂无优惠券");
                getCoupon();
                startAnimotin(tv_allReceive_coupon);
                break;
            case TYPE_HOT_COMMENT://热评奖
                ll_hotComment.setVisibility(View.VISIBLE);
                showDialogAnim(ll_hot_comment_dialog);
                // The name and avatar come from setHeaderAndName. If it was not called, both are
                // null when passed on.
                tv_name_hotComment.setText(name_hotComment);
                GlideImageLoader2.loadBoyAvatar(iv_header_hotComment, header_hotComment);
                break;
            case TYPE_HOT_COMMENT_GETMONEY_FIRST:
                // The response from getMoney fills the same hour-panel title and amount that
                // TYPE_THEHOUR_GETMONEY fills from its stored model.
                getMoney(1);
                layout_dialog_thehour_getmoney.setVisibility(View.VISIBLE);
                showDialogAnim(layout_dialog_the_hour_get_money_dialog);
                tv_share_wechat_theHour.setText("继续邀请好友助力领现金");
                tv_share_wechat_theHour.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_redpackage_wechat, 0, 0, 0);
                break;
            case TYPE_HOT_COMMENT_GETMONEY_SECOND:
                //再获取一次热评奖
                getMoney(2);
                layout_dialog_thehour_getmoney.setVisibility(View.VISIBLE);
                showDialogAnim(layout_dialog_the_hour_get_money_dialog);
                tv_share_wechat_theHour.setText("继续邀请好友助力领现金");
                tv_share_wechat_theHour.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_redpackage_wechat, 0, 0, 0);
                break;
            case TYPE_TIME_TIPS://提示
                ll_timeTip.setVisibility(View.VISIBLE);
                // Unlike other panels, the outer view itself is scaled in. The countdown text is
                // written by StartCountDown, not here.
                showDialogAnim(ll_timeTip);
                startAnimotin(tv_share_timeTip);
                break;
            case TYPE_OIL_MONEY://打开加油包
                ll_oil_money.setVisibility(View.VISIBLE);
                // This panel gets neither scale-in nor pulse. Its open and dismiss buttons are
                // handled in onViewClicked.
                break;
            case TYPE_FRIEND_BUY_VIP:
                ll_friend_buy_vip.setVisibility(View.VISIBLE);
                startAnimotin(tv_invate_buy_vip);
                break;
            case TYPE_FRIEND_BUY_CLASS:
                ll_friend_buy_class.setVisibility(View.VISIBLE);
                startAnimotin(tv_invate_buy_class);
                break;
            case TYPE_FRIEND_BUY_PHONE:
                ll_friend_buy_phone.setVisibility(View.VISIBLE);
                startAnimotin(tv_invate_buy_phone);
                break;
            case TYPE_HELP_LIST:
                if (getRedPacketsModel == null) return;
                ll_friend_help.setVisibility(View.VISIBLE);
                // This needs setHelpList with a non-empty list, because the first entry's helptip
                // becomes the panel title.
                tv_title_friend_help.setText(list_luckName.get(0).helptip);
                BigDecimal targetAmount = new BigDecimal(String.valueOf(getRedPacketsModel.completeamount));
                BigDecimal reachedAmount = new BigDecimal(String.valueOf(getRedPacketsModel.redpacket.amount));
                // Status 269 switches the texts to the withdraw wording. Any other status shows
                // the remaining amount, computed exactly as in TYPE_INVATE_FRIEND.
                if (getRedPacketsModel.redpacket.status == 269) {
                    tv_des_friend_help.setText("已经达到门槛啦");
                    tv_invate_help.setText("立即提现");
                } else {
                    tv_invate_help.setText("立即邀请");
                    tv_des_friend_help.setText("仅差" + targetAmount.subtract(reachedAmount) + "元即可提现啦");
                }
                rv_help_list.setLayoutManager(new LinearLayoutManager(mContext));
                HelpListAdapter helpListAdapter = new HelpListAdapter(list_luckName);
                rv_help_list.setAdapter(helpListAdapter);
                // The list height grows by 50 design units per entry and stops at 150. For
                // example, two entries give a 265 by 100 list. Only three or more entries also set
                // the rounded background, and an empty list leaves the size unchanged.
                if (list_luckName.size() == 1) {
                    ImageUtils.setViewSizeByDesign(rv_help_list, 265, 50);
                } else if (list_luckName.size() == 2) {
                    ImageUtils.setViewSizeByDesign(rv_help_list, 265, 100);
                } else if (list_luckName.size() >= 3) {
                    ImageUtils.setViewSizeByDesign(rv_help_list, 265, 150);
                    rv_help_list.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_10dp_d7));
                }
                startAnimotin(tv_invate_help);
                break;
            case RedPackageTongYongDialog.TYPE_LEARN_GETMONEY://学习赚钱
                ll_learn_getMoney.setVisibility(View.VISIBLE);
                startAnimotin(tv_learn_getMoney);
                break;
            case RedPackageTongYongDialog.TYPE_FINISH_ACTIVE://活动完成
                // Both finish types pulse the same tv_return_home view, and its click runs
                // OpenClick and then dismisses.
                ll_finish_active.setVisibility(View.VISIBLE);
                startAnimotin(tv_return_home);
                break;
            case RedPackageTongYongDialog.TYPE_FINISH_HELP://成功助力
                ll_finish_help.setVisibility(View.VISIBLE);
                startAnimotin(tv_return_home);
                break;
        }
    }

    /**
     * position is 1 for the first hot-comment reward and 2 for later ones. Both requests carry the
     * current red packet id from MyApplication.currentRedPacketId.
     */
    private void getMoney(int position) {
        HttpParams params = new HttpParams();
        params.put("redpacketid", MyApplication.currentRedPacketId, new boolean[0]);
        params.put("position", position, new boolean[0]);
        // Only onSuccess is overridden. It writes the returned task amount and red-packet amount
        // into the shared hour panel.
        OkGo.<GlobalBeanModel<TaskExclusiveredPacketModel>>post(Contens.TASKHOTCOMMENTS)
                .params(params)
                .execute(new JsonCallback<GlobalBeanModel<TaskExclusiveredPacketModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<TaskExclusiveredPacketModel>> response) {
                        tv_title_theHour.setText("恭喜你获得" + response.body().data.taskamount + "元现金");
                        tv_money_theHour.setText(response.body().data.redpacket.amount + "");
                    }
                });


    }

    /**
     * Read only by the TYPE_NOTHEHOUR branch of initView.
     */
    public void setTheHourTime(String hourTime) {
        this.hourTime = hourTime;

    }


    /**
     * Avatar URL and name for the TYPE_HOT_COMMENT panel, read in initView.
     */
    public void setHeaderAndName(String header_hotComment, String name_hotComment) {
        this.header_hotComment = header_hotComment;
        this.name_hotComment = name_hotComment;
    }

    /**
     * A new 100 ms countdown is created and started only when the countDownTimer argument is null;
     * otherwise the call does nothing. The new timer is kept in tipCountDownTimer so dismiss can
     * cancel it. Each tick writes HH:MM:SS plus a tenths digit into tv_time_timeTip.
     */
    public void StartCountDown(Long millisInFuture, CountDownTimer countDownTimer) {
        if (countDownTimer == null) {
            tipCountDownTimer = new CountDownTimer(millisInFuture, 100) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining milliseconds are split into hours, leftover minutes and
                    // leftover seconds. For example, 3,725,400 ms gives hour 1, min 62 - 60 = 2
                    // and s 3725 - 3600 - 120 = 5, so the first tick shows "01:02:05.9".
                    long hour = millisUntilFinished / (60 * 60 * 1000);
                    long min = ((millisUntilFinished / (60 * 1000)) - hour * 60);
                    long s = (millisUntilFinished / 1000 - hour * 60 * 60 - min * 60);
                    // Values under 10 get a leading zero, so every field is at least two digits.
                    // An hour count of 100 or more prints in full.
                    String strHour = hour >= 10 ? hour + "" : "0" + hour;
                    String strMin = min >= 10 ? min + "" : "0" + min;
                    String strSecond = s >= 10 ? s + "" : "0" + s;
                    // The tenths digit comes from the milSecond field, not from
                    // millisUntilFinished. It only counts down once per tick.
                    if (milSecond == 0) {
                        milSecond = 9;
                        tv_time_timeTip.setText(strHour + ":" + strMin + ":" + strSecond + "." + milSecond);
                        milSecond--;

                    } else {
                        tv_time_timeTip.setText(strHour + ":" + strMin + ":" + strSecond + "." + milSecond);
                        milSecond--;

                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the time text is cleared instead of showing zeros.
                    tv_time_timeTip.setText("");


                }
            }.start();
        }

    }

    @Override
    public void dismiss() {
        // The countdown is cancelled before the dialog goes away, so onTick stops writing to
        // tv_time_timeTip once it is closed.
        if (tipCountDownTimer != null) {
            tipCountDownTimer.cancel();
            tipCountDownTimer = null;
        }
        super.dismiss();
    }

    /**
     * Both texts are set only when name is non-null. A null des is still passed on when name is
     * set.
     */
    public void setFinishDes(String name, String des) {
        if (name != null) {
            tv_help_money.setText(name);
            tv_des_finish.setText(des);
        }
    }

    /**
     * Read by TYPE_LEARN_FINISH and TYPE_THEHOUR_GETMONEY in initView.
     */
    public void setTheHourGgetMoney(TaskExclusiveredPacketModel taskExclusiveredPacketModel) {
        this.taskExclusiveredPacketModel = taskExclusiveredPacketModel;
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Every share started here registers this dialog as the listener. Each callback closes the
        // loading indicator that friendBuyPhone and friendBuyVip show, and only a completed share
        // adds a toast.
        ToastUtils.show("分享成功不要忘记通知好友查看微信哦");
        LoadingDialogUtil.dismissLoading();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LoadingDialogUtil.dismissLoading();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LoadingDialogUtil.dismissLoading();
    }

    /**
     * Rows of the help list, each showing an entry's helptip and photo. The panel title also shows
     * the first entry's helptip.
     */
    private class HelpListAdapter extends BaseQuickAdapter<GetFriendsHelpListModel.HelplistBean, BaseViewHolder> {

        public HelpListAdapter(@Nullable List<GetFriendsHelpListModel.HelplistBean> data) {
            super(R.layout.item_luck_name, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetFriendsHelpListModel.HelplistBean item) {
            helper.setText(R.id.tv_name_luckName, item.helptip);
            GlideImageLoader2.loadBoyAvatar(((ImageView) helper.getView(R.id.iv_header_luckName)), item.photo);
        }
    }

    //整点抽奖或现金红包的领取结果
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("redpacketid", MyApplication.currentRedPacketId, new boolean[0]);
        String url = "";
        // The URL is chosen from the type. Only the hourly-welfare request adds the tasksource
        // parameter. initView calls this method only for these two types.
        if (type == TYPE_THEHOUR_GETMONEY_LUCKDRAW) {
            url = Contens.TASKHOURLYWELFARE;
            params.put("tasksource", "288", new boolean[0]);
        } else if (type == TYPE_RED_MONEY) {
            url = Contens.TASKCASHREDPACKET;
        }
        OkGo.<GlobalBeanModel<TaskExclusiveredPacketModel>>post(url)
                .params(params)
                .execute(new JsonCallback<GlobalBeanModel<TaskExclusiveredPacketModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<TaskExclusiveredPacketModel>> response) {
                        // The response goes to the hour panel or the red-money panel according to
                        // the same type check used to pick the URL.
                        if (type == TYPE_THEHOUR_GETMONEY_LUCKDRAW) {
                            tv_title_theHour.setText("恭喜你获得" + response.body().data.taskamount + "元现金");
                            tv_money_theHour.setText(response.body().data.redpacket.amount + "");
                        }
                        if (type == TYPE_RED_MONEY) {
                            tv_title_redMoney.setText("恭喜你获得" + response.body().data.taskamount + "元现金");
                            tv_money_redMoney.setText(response.body().data.redpacket.amount + "");
                            setProgress(pg_cashReward_redMoney, (int) response.body().data.redpacket.amount, tv_progress_redMoney);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // This offset uses the whole-yuan amount from the response as a share
                            // of completeamount, like the bar. For example, amount 12 and
                            // completeamount 20 give 12 * 255 / 20 - 15 = 138 dp. setGetRedPacketsModel must have
                            // been called before a TYPE_RED_MONEY dialog reaches this point.
                            params.setMargins(ImageUtils.dpToPx(RedPackageTongYongDialog.this.mContext, (float) ((int) response.body().data.redpacket.amount * 255.00 / getRedPacketsModel.completeamount - 15)), 0, 0, 0);
                            tv_progress_redMoney.setLayoutParams(params);
                        }
                        // The event is posted after a successful response of either type, once the
                        // views are updated.
                        EventBus.getDefault().post(new CodedValue(81));
                    }
                });


    }

    @OnClick({R.id.iv_dismiss_notEnought, R.id.tv_atOnce_withdraw, R.id.iv_dismiss_learn_getMoney
            , R.id.iv_dismiss_enought, R.id.iv_dismiss_surprise_frindBuy, R.id.tv_share_redMoney, R.id.tv_invata_noEnought_luckDraw, R.id.iv_dismiss_onTheHour
            , R.id.iv_dismiss_redMoney, R.id.iv_dismiss_noOnTheHour, R.id.tv_giveUp, R.id.tv_getRedPackage_invate
            , R.id.iv_dismiss_extraSurprise, R.id.tv_inviteFrend_reminder, R.id.tv_luckDraw_moneyEnought, R.id.iv_dismiss_getRedPackage
            , R.id.iv_dismiss_atOnce_exchange, R.id.tv_atOnce_exchange, R.id.tv_goTo_withdraw, R.id.iv_dismiss_invateSecret, R.id.tv_invata_noEnought
            , R.id.iv_dismiss_exchangeSuccess, R.id.tv_share_wechat_theHour, R.id.tv_openGetRedPackage, R.id.iv_dismiss_theHour
            , R.id.tv_share_wechat_invateSecret, R.id.iv_dismiss_notEnought_luckDraw, R.id.iv_open_first
            , R.id.tv_dialog_learn_getMoney, R.id.tv_share_wechat_noTheHour, R.id.iv_dismiss_coupon, R.id.tv_allReceive_coupon, R.id.iv_open_hotComment
            , R.id.iv_dismiss_timeTip, R.id.tv_share_timeTip, R.id.iv_dismiss_oil, R.id.iv_open_oil
            , R.id.iv_dismiss_buy_class, R.id.iv_dismiss_buy_phone, R.id.tv_invate_buy_class, R.id.tv_invate_buy_phone
            , R.id.tv_invate_buy_vip, R.id.iv_learn_getMoney, R.id.iv_dismiss_friend_help, R.id.tv_invate_help, R.id.tv_learn_getMoney
            , R.id.tv_return_home, R.id.tv_sure_exchange, R.id.tv_cancel_exchange
            , R.id.iv_dismiss_friend_buy, R.id.iv_dismiss_finish_help, R.id.tv_invateRegister_surprise})
    public void onViewClicked(View view) {
        // One handler serves every bound button. Some buttons appear in more than one panel, so
        // the type decides the action in a few cases, such as tv_share_wechat_theHour and
        // tv_dialog_learn_getMoney.
        switch (view.getId()) {

            // These close buttons only dismiss. They do not call OpenClick.
            case R.id.iv_dismiss_atOnce_exchange://立即兑换阶段（放弃）
            case R.id.iv_dismiss_enought://现金达标，抽奖
            case R.id.iv_learn_getMoney:
            case R.id.iv_dismiss_buy_class:
            case R.id.iv_dismiss_friend_help:
            case R.id.tv_cancel_exchange:
                dismiss();
                break;

            // These close buttons call OpenClick before dismissing, so the caller's follow-up runs
            // even when the user closes the panel.
            case R.id.iv_dismiss_exchangeSuccess:
            case R.id.iv_dismiss_notEnought://现金不足
            case R.id.iv_dismiss_theHour://整点福利
            case R.id.iv_dismiss_noOnTheHour:
            case R.id.iv_dismiss_getRedPackage:
            case R.id.iv_dismiss_surprise_frindBuy://超级惊喜(助力)
            case R.id.iv_dismiss_extraSurprise://超级惊喜
            case R.id.iv_dismiss_redMoney:
            case R.id.iv_dismiss_invateSecret:
            case R.id.iv_dismiss_notEnought_luckDraw:
            case R.id.iv_dismiss_timeTip:
            case R.id.iv_dismiss_coupon:
            case R.id.iv_dismiss_buy_phone:
            case R.id.iv_dismiss_onTheHour:
            case R.id.iv_dismiss_friend_buy:
            case R.id.iv_dismiss_finish_help:
            case R.id.iv_dismiss_learn_getMoney://去看课弹框
                if (openClick != null) {
                    openClick.open();
                }
                dismiss();
                break;
            case R.id.tv_dialog_learn_getMoney://去学习赚钱
                // The task dialog and the luck-draw prompt share this button. They differ only in
                // the number passed to LearnToGetRedPackageActivity.
                if (type == TYPE_LEARN_GETMONEY_TASK) {
                    mContext.startActivity(LearnToGetRedPackageActivity.createIntent(mContext, 287, MyApplication.currentRedPacketId));
                } else {
                    mContext.startActivity(LearnToGetRedPackageActivity.createIntent(mContext, 288, MyApplication.currentRedPacketId));
                }
                dismiss();
                break;

            case R.id.tv_getRedPackage_invate://邀请好友拆更大的红包
                // With no break, this case continues into the dismiss of the next case. The share
                // starts and then the dialog closes.
                shareToWechat();

            case R.id.iv_dismiss_oil://放弃拆开加油包
                dismiss();
                break;
            case R.id.iv_open_oil://拆开加油包
                if (openClick != null) {
                    openClick.open();
                }
                dismiss();
                break;
            // Here the dialog is dismissed before OpenClick runs, the reverse of most other
            // buttons.
            case R.id.tv_giveUp://新人超级惊喜(放弃参与 )
                dismiss();
                if (openClick != null) {
                    openClick.open();
                }
                break;
            case R.id.tv_atOnce_exchange://立即兑换
            case R.id.tv_atOnce_withdraw:
            case R.id.tv_sure_exchange://兑换
                if (openClick != null) {
                    openClick.open();
                }
                dismiss();
                break;

            case R.id.tv_goTo_withdraw://去提现
                mContext.startActivity(ZBWithdrawalActivity.newIntent(mContext, 1));
                dismiss();
                break;
            case R.id.tv_luckDraw_moneyEnought://达到提现标准(去抽奖)
                mContext.startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("url", SpUtil.getValue("turntable", "").toString() + "?redpacketid=" + MyApplication.currentRedPacketId));
                dismiss();
                break;
            // OpenClick runs without dismissing, so the dialog stays up.
            case R.id.tv_openGetRedPackage://打开红包
                if (openClick != null) {
                    openClick.open();
                }
                break;
            case R.id.iv_open_first://首次打开红包（点击撕开）
            case R.id.iv_open_hotComment:
                // The flip animation runs only when ensureLoggedIn returns true. One
                // Flip3dAnimation instance with a repeat count of 1000 is started on each
                // tear-open image that is bound. OpenClick below runs whether or not the user is
                // logged in, and the dialog stays open.
                if (UserManager.getInstance().ensureLoggedIn()) {
                    Animation animation = new Flip3dAnimation();
                    animation.setRepeatCount(1000);
                    if (iv_open_first!=null){
                        iv_open_first.startAnimation(animation);
                    }
                    if (iv_open_hotComment!=null){
                        iv_open_hotComment.startAnimation(animation);
                    }
                }
                if (openClick != null) {
                    openClick.open();

                }
                break;
            case R.id.tv_inviteFrend_reminder://返回挽留（去邀请好友赚更多）
                dismiss();
                // The reminder closes and a new TYPE_INVATE_FRIEND dialog opens with the same
                // model. That dialog gets no OpenClick, so its callback steps are skipped.
                RedPackageTongYongDialog tongYongDialog = new RedPackageTongYongDialog(mContext, RedPackageTongYongDialog.TYPE_INVATE_FRIEND);
                tongYongDialog.setGetRedPacketsModel(getRedPacketsModel);
                tongYongDialog.show();
                break;
            case R.id.tv_invata_noEnought_luckDraw:
            // These invite buttons share the content built by setGetRedPacketsModel and close the
            // dialog straight away, without waiting for the share result.
            case R.id.tv_invata_noEnought://邀请好友
            case R.id.tv_invateRegister_surprise://超级惊喜(邀请好友)邀请注册
                shareToWechat();
                dismiss();
                break;
            case R.id.tv_share_redMoney://现金红包-微信好友
            case R.id.tv_share_timeTip:
            case R.id.tv_share_wechat_invateSecret:
                shareToWechat();
                dismiss();
                break;
            case R.id.tv_share_wechat_noTheHour:

                shareToWechat();
                dismiss();
                break;
            case R.id.tv_share_wechat_theHour:
                // For TYPE_LEARN_FINISH the button opens the purchase screen and closes. For the
                // share types it shares but leaves the dialog open. Any other type does nothing
                // here.
                if (type == TYPE_LEARN_FINISH) {//购买VIP
                    mContext.startActivity(new Intent(mContext, SureBuyActivity.class).putExtra("type", 1));
                    dismiss();
                } else if (type == TYPE_THEHOUR_GETMONEY || type == TYPE_HOT_COMMENT_GETMONEY_FIRST || type == TYPE_HOT_COMMENT_GETMONEY_SECOND || type == TYPE_THEHOUR_GETMONEY_LUCKDRAW) {//分享
                    shareToWechat();

                }
                break;
            case R.id.tv_allReceive_coupon://全部领取
                // receiveCoupon is called once for each loaded coupon whose isreceived is false,
                // passing its id and list position. The select-all state is not changed here.
                if (isAllReciver) {
                    ToastUtils.show("已全部领取");
                } else {
                    if (list_coupon.size() > 0) {
                        for (int i = 0; i < list_coupon.size(); i++) {
                            if (!list_coupon.get(i).isreceived) {
                                receiveCoupon(list_coupon.get(i).id, i);
                            }
                        }
                    }
                }
                break;

            // As with the other invite-style buttons, the caller handles the action in OpenClick
            // before the dialog closes.
            case R.id.tv_invate_help://立即邀请
                if (openClick != null) {
                    openClick.open();
                }
                dismiss();
                break;
            // The dialog is dismissed first. friendBuyVip then builds its own share content and
            // shows a loading indicator, which the share listener closes.
            case R.id.tv_invate_buy_vip://立即邀请
                dismiss();
                friendBuyVip();
                break;
            case R.id.tv_invate_buy_phone:
                dismiss();
                friendBuyPhone();
                break;
            case R.id.tv_invate_buy_class:
                if (openClick != null) {
                    openClick.open();
                }
                dismiss();
                break;
            case R.id.tv_return_home://返回首页
                if (openClick != null) {
                    openClick.open();
                }
                dismiss();
                break;
            case R.id.tv_learn_getMoney://领取红包
                if (openClick != null) {
                    openClick.open();
                }
                dismiss();
                break;
        }
    }

    //获取优惠券列表
    private void getCoupon() {
        HttpParams params = new HttpParams();
        OkGo.<GlobalListModel<GetRedPackageCouponListModel>>post(Contens.GETREDPACKETCOUPONLIST)
                .params(params)
                .execute(new JsonCallback<GlobalListModel<GetRedPackageCouponListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<GetRedPackageCouponListModel>> response) {
                        // The loading dialog is closed before the response code is checked, so it
                        // also closes when the server reports an error.
                        loadingDialog.dismiss();
                        if (response.body().code == 0) {
                            // The list is replaced in place, and the empty view is attached only
                            // now, so an empty result shows "暂无优惠券". A null data field clears the
                            // list.
                            list_coupon.clear();
                            if (response.body().data != null) {
                                list_coupon.addAll(response.body().data);
                            }
                            couponAdapter.setEmptyView(emptyView);
                            couponAdapter.notifyDataSetChanged();
                            if (response.body().data == null) return;
                            // n counts unreceived coupons, and the button label is updated on
                            // every pass. The last pass has seen the whole list, so the final
                            // label says all are received only when n is still 0. For example, a
                            // received coupon followed by an unreceived one sets "已全部领取" and then
                            // "全部领取". An empty list leaves both the label and isAllReciver
                            // unchanged.
                            int n = 0;
                            for (int i = 0; i < response.body().data.size(); i++) {
                                if (!response.body().data.get(i).isreceived) {
                                    //判断有没没有领取的
                                    n = n + 1;
                                }
                                if (n == 0) {
                                    tv_allReceive_coupon.setText("已全部领取");
                                    isAllReciver = true;
                                } else {
                                    isAllReciver = false;
                                    tv_allReceive_coupon.setText("全部领取");
                                }
                            }
                        } else {
                            // A non-zero code shows the server message and leaves the old list and
                            // label in place.
                            ToastUtils.show(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<GlobalListModel<GetRedPackageCouponListModel>> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    private void receiveCoupon(int id, int position) {
        HttpParams params = new HttpParams();
        params.put("couponid", id, new boolean[0]);
    }

    /**
     * The button pulses between 0.9 and 1.0 scale on both axes over one second per cycle.
     */
    private void startAnimotin(TextView tv_invate) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(tv_invate, "scaleX", 0.9f, 1f, 0.9f)
                .setDuration(1000);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(tv_invate, "scaleY", 0.9f, 1f, 0.9f)
                .setDuration(1000);

        // These animators repeat forever and are not stopped when the dialog is dismissed.
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.start();
        animatorY.start();
    }

    /**
     * One callback for every action a caller handles. Which button triggered it is not passed, so
     * a caller tells the cases apart only by the dialog type it created.
     */
    public interface OpenClick {
        void open();
    }

    private void friendBuyPhone() {
        // The loading indicator is shown after the model check. It is closed by the share
        // listener callbacks.
        if (getRedPacketsModel == null) return;
        LoadingDialogUtil.showLoading(mContext);
        sp = new Platform.ShareParams();
        // This replaces sp with the phone-purchase content. A later shareToWechat from this dialog
        // sends this content instead of the red-packet share.
        sp.setTitle(getRedPacketsModel.sharephonecopywriting);
        sp.setText(getRedPacketsModel.sharephonedetail);
        sp.setImageUrl(getRedPacketsModel.sharephoneimg);
        // The link is the stored "sharephone" value with the current user's id added as the
        // referrer query parameter. The same link is used for the URL and the title URL.
        sp.setUrl(SpUtil.getValue("sharephone", "").toString() + "?referrer=" + UserManager.getInstance().getUserId());
        sp.setTitleUrl(SpUtil.getValue("sharephone", "").toString() + "?referrer=" + UserManager.getInstance().getUserId());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    /**
     * This works like friendBuyPhone, but reads the vip copy, detail, image and the stored
     * "sharevip" link, and replaces sp the same way.
     */
    private void friendBuyVip() {
        if (getRedPacketsModel == null) return;
        LoadingDialogUtil.showLoading(mContext);
        sp = new Platform.ShareParams();
        sp.setTitle(getRedPacketsModel.sharevipcopywriting);
        sp.setText(getRedPacketsModel.sharevipdetail);
        sp.setImageUrl(getRedPacketsModel.sharevipimg);
        sp.setUrl(SpUtil.getValue("sharevip", "").toString() + "?referrer=" + UserManager.getInstance().getUserId());
        sp.setTitleUrl(SpUtil.getValue("sharevip", "").toString() + "?referrer=" + UserManager.getInstance().getUserId());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }


    /**
     * 显示dialog的缩放动画
     *
     * @param view
     */
    private void showDialogAnim(View view) {
        // The view grows from 0.3 to 1.1 scale and settles at 1.0 over 700 ms, decelerating. Both
        // axes play together.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1.1f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1.1f, 1f);
        scaleY.setInterpolator(new DecelerateInterpolator());
        scaleX.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleY).with(scaleX);
        animatorSet.setDuration(700);
        animatorSet.start();
    }

    /**
     * Ticks every 5 ms. While the tick count is at or below yuan, the bar is set to the raw count.
     * The next tick sets the bar to yuan as a percentage of completeamount and disposes the
     * subscription. For example, yuan 12 and completeamount 20 step the bar through 0 to 12, then
     * set 12 * 100 / 20 = 60 and stop. The final tick reads getRedPacketsModel, so the model must
     * be set by then.
     */
    private void setProgress(ProgressBar progressBar, int yuan, TextView tv_progress) {

        subscribe = Observable.interval(5L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())//子线程进行
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程

                .subscribe((timer) -> {
                    // The tick counter starts at 0, so a yuan of 0 sets progress 0 once and then
                    // goes to the final percentage on the next tick.
                    if (timer <= yuan) {
                        progressBar.setProgress(timer.intValue());
                    } else {
                        double progress = yuan * 100;
                        // The percentage is a double cast to int, so it is truncated. For example,
                        // 7 * 100 / 30 = 23.33 becomes 23.
                        progressBar.setProgress((int) (progress / getRedPacketsModel.completeamount));

                        if (!subscribe.isDisposed()) {
                            subscribe.dispose();
                        }
                    }
                });
    }

    /**
     * This stores the model read by initView and the click handler, then builds the default
     * red-packet share. Title, text and image come from the model, and both links use
     * redpacket.suourl. A null model is stored but sp is left as it was.
     */
    public void setGetRedPacketsModel(GetRedPacketsModel getRedPacketsModel) {
        this.getRedPacketsModel = getRedPacketsModel;
        if (getRedPacketsModel == null) return;
        sp = new Platform.ShareParams();
        sp.setTitle(getRedPacketsModel.sharecopywriting);
        sp.setText(getRedPacketsModel.sharedetail);
        sp.setImageUrl(getRedPacketsModel.shareimg);
        sp.setUrl(getRedPacketsModel.redpacket.suourl);
        sp.setTitleUrl(getRedPacketsModel.redpacket.suourl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
    }

    /**
     * Shares whatever sp currently holds to Wechat and routes the result to this dialog's listener
     * callbacks. Unlike the friend-buy shares, no loading indicator is shown first.
     */
    private void shareToWechat() {
        cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    /**
     * The list is stored as given. TYPE_HELP_LIST reads its first entry and size when initView
     * runs.
     */
    public void setHelpList(List<GetFriendsHelpListModel.HelplistBean> list_luckName) {
        this.list_luckName= list_luckName;

    }

    /**
     * Coupon rows. The title wording depends on ctype, and the action button either uses a
     * received coupon or claims an unreceived one.
     */
    public class CouponAdapter extends BaseQuickAdapter<GetRedPackageCouponListModel, BaseViewHolder> {
        public CouponAdapter(@Nullable List<GetRedPackageCouponListModel> data) {
            super(R.layout.item_rv_coupon_dialog, data);
            // Only the tv_useOrRecive button of each row triggers this listener, through
            // addOnClickListener in convert. The coupon is looked up by position in the list
            // passed to the constructor.
            setOnItemChildClickListener((adapter, view, position) -> {
                if (data.get(position).isreceived) {//已领取
                    // A received coupon opens the screen for its usetype, or posts an EventBus
                    // event for the cash type, and then dismisses. Any other usetype does nothing.
                    switch (data.get(position).usetype) {
                        case 251://vip
                            mContext.startActivity(new Intent(mContext, VIPCenterActivity.class));
                            dismiss();
                            break;
                        case 252://手机号
                            mContext.startActivity(new Intent(mContext, EvroViaPhoneActivity.class));
                            dismiss();
                            break;
                        case 253://现金
                            EventBus.getDefault().post(new CodedValue(83));
                            dismiss();
                            break;
                    }

                } else {
                    // An unreceived coupon is passed to receiveCoupon with its id and row
                    // position.
                    receiveCoupon(data.get(position).id, position);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GetRedPackageCouponListModel item) {
            helper.setText(R.id.tv_des_coupon, item.name);
            TextView tv_receive = helper.getView(R.id.tv_useOrRecive);
            TextView tv_title = helper.getView(R.id.tv_title_coupon);
            GlideImageLoader2.loadBoyAvatar(((ImageView) helper.getView(R.id.iv_coupon)), item.img);
            helper.addOnClickListener(R.id.tv_useOrRecive);
            // The button is 68 dp wide when received and 25 dp when not, and its label changes
            // with it.
            if (item.isreceived) {//已领取
                ViewGroup.LayoutParams layoutParams= tv_receive.getLayoutParams();
                layoutParams.width= ImageUtils.dpToPx(mContext,68);
                tv_receive.setLayoutParams(layoutParams);
                tv_receive.setText("已领取");
            }else{//未领取
                ViewGroup.LayoutParams layoutParams= tv_receive.getLayoutParams();
                layoutParams.width= ImageUtils.dpToPx(mContext,25);
                tv_receive.setLayoutParams(layoutParams);
                tv_receive.setText("立即领取");
            }
            // For discount coupons the discount value is printed as stored, followed by "折". The
            // two yuan cases cut the amount to whole yuan. For any other ctype the title text is
            // not set in this method.
            if (item.ctype == 246) {//减免
                tv_title.setText((int) item.subtractamount + "元");
            }
            if (item.ctype == 247) {//折扣
                tv_title.setText(item.discount + "折");
            }
            if (item.ctype == 248) {//现金
                tv_title.setText((int) item.amount + "元");
            }
        }
    }
}
