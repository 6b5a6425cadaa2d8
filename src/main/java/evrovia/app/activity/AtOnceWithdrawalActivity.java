/*
 * Shows the user's current cash red packet with its balance, expiry countdown, task list, ad
 * banner, scrolling withdrawal feed and share actions, and drives the withdrawal flow.
 * loadRedPackets is the hub: it runs on every resume, on EventBus code 81, and whenever a dialog
 * that uses this activity as its dismiss listener closes. Each run refreshes redPacketModel,
 * MyApplication.currentRedPacketId, the task rows, the share parameters and the countdown. Later
 * requests send currentRedPacketId, so they depend on a finished load. Buttons and task rows open
 * RedPackageTongYongDialog variants whose open clicks chain into further dialogs or requests.
 * Event code 83 closes the screen, and several actions post it before finishing.
 */
package evrovia.app.activity;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.CashRewardDialog;
import evrovia.app.dialog.ExclusiveRedPackageDialog;
import evrovia.app.dialog.LuckDrawDialog;
import evrovia.app.dialog.RedPackageTongYongDialog;
import evrovia.app.model.BannerModel;
import evrovia.app.model.GetFriendsHelpListModel;
import evrovia.app.model.GetHourlyWelfareModel;
import evrovia.app.model.GetRedPacketsModel;
import evrovia.app.model.TaskExclusiveredPacketModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.GlideImageLoader;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;
import evrovia.app.view.running_text.NumberRunningTextView;

/**
 * Implements OnDismissListener so dialogs can pass this::onDismiss or this, and each dismissal
 * reloads the red packet. Implements PlatformActionListener to receive the ShareSDK results of
 * shareToPlatform.
 */
public class AtOnceWithdrawalActivity extends BaseActivity implements DialogInterface.OnDismissListener, PlatformActionListener {

    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.rv_atOnceWithdrawal)
    RecyclerView rv_atOnceWithdrawal;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money)
    NumberRunningTextView tv_money;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_des_atOnce)
    TextView tv_des_atOnce;
    @BindView(R.id.rl_title_atOnce)
    RelativeLayout rl_title_atOnce;
    @BindView(R.id.tv_sizeSeat)
    TextView tv_sizeSeat;
    @BindView(R.id.net_scroll_view)
    NestedScrollView net_scroll_view;
    @BindView(R.id.banner_withDrawal)
    Banner banner;
    @BindView(R.id.tv_friend_buy_h5)
    TextView tv_friend_buy_h5;
    @BindView(R.id.tv_luckDraw)
    TextView tv_luckDraw;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.rl_friend_buy)
    RelativeLayout rl_friend_buy;
    @BindView(R.id.fl_sharePoster)
    FrameLayout fl_sharePoster;

    /**
     * Built in initViews over taskList. loadRedPackets refills taskList in place and then notifies
     * the adapter, so the list instance must never be replaced: both the adapter and its click
     * listener hold it.
     */
    private TaskListAdapter taskAdapter;
    private List<GetRedPacketsModel.TasklistBean> taskList = new ArrayList<>();

    /**
     * Three RxJava interval subscriptions. The luck-draw pulse runs for the activity's lifetime,
     * while the other two stop themselves on their second tick. onDestroy disposes whichever are
     * still live.
     */
    private Disposable refreshDisposable, exclusiveDisposable, redPacketDisposable;
    List<BannerModel> bannerList = new ArrayList<>();
    /**
     * Latest payload from loadRedPackets, null until the first response arrives. Most dialogs and
     * click handlers read it.
     */
    private GetRedPacketsModel redPacketModel;
    /**
     * Built by setRedPacketModel and consumed by shareToPlatform.
     */
    private Platform.ShareParams shareParams;
    /**
     * Ticks counted by startExclusiveCountdown, reset to zero at each start.
     */
    int tickCount;
    private int redPacketTickCount;
    private CountDownTimer countDownTimer;
    /**
     * Tenths digit printed after the seconds in tv_time. It is decremented on every 100 ms tick
     * and reset to 9 when it reaches 0, so the display cycles 9 down to 1.
     */
    int tenthsDigit = 9;
    /**
     * Exchange success dialog kept by exchangeRedPacket. exitWithDialog checks whether it is still
     * showing.
     */
    private RedPackageTongYongDialog currentDialog;
    /**
     * Copy of the last scroll-withdrawal rows. Each entry holds an avatar source at index 0 and a
     * display text at index 1.
     */
    private List<String[]> scrollList = new ArrayList<>();
    private String shareLink="";
    private CountDownTimer welfareTimer;
    private List<GetFriendsHelpListModel.HelplistBean> helpList=new ArrayList<>();
    /**
     * Limits the friend-help and scroll-list requests to the first successful red packet load,
     * because loadRedPackets runs many times.
     */
    private boolean firstLoad=true;

    /**
     * Posts with no parameters. On code 0 it replaces bannerList and rebuilds the banner; on any
     * other code the banner keeps its previous images.
     */
    private void loadBanners() {
        HttpParams httpParams = new HttpParams();
        OkGo.<GlobalListModel<BannerModel>>post(Contens.GETADLIST).params(httpParams).execute(new JsonCallback<GlobalListModel<BannerModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<BannerModel>> response) {
                if (response.body().code == 0) {
                    bannerList.clear();
                    bannerList.addAll(response.body().data);
                    initBanner();
                }
            }
        });
    }

    /**
     * Posts with no parameters, so the server picks the current red packet. On failure the status
     * layout switches to its error view, and the retry button calls this method again.
     */
    private void loadRedPackets() {
        HttpParams httpParams = new HttpParams();
        OkGo.<GlobalBeanModel<GetRedPacketsModel>>post(Contens.GETREDPACKETS).params(httpParams).execute(new JsonCallback<GlobalBeanModel<GetRedPacketsModel>>() {
            @Override
            public void onError(Response<GlobalBeanModel<GetRedPacketsModel>> response) {
                super.onError(response);
                if (null != statusLayoutManager) {
                    statusLayoutManager.showError();
                    // The listener is reassigned on every failure. showContent runs as soon as the
                    // retry request is sent, not when it completes.
                    errorRefreshButton.setOnClickListener(view -> {
                        loadRedPackets();
                        statusLayoutManager.showContent();
                    });
                }
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<GetRedPacketsModel>> response) {
                // redPacketModel is replaced before the code check, so a response with a non-zero
                // code still overwrites it with that response's data.
                redPacketModel=response.body().data;
                if (null != statusLayoutManager) {
                    statusLayoutManager.showContent();
                }

                if (response.body().code == 0) {
                    // Any exception in this block, for example a null redpacket or tasklist, is
                    // swallowed. The UI updates that ran before it stay in place.
                    try {
                        // The int cast truncates completeamount, so 20.9 shows as 20.
                        tv_des_atOnce.setText("累计到" + (int) response.body().data.completeamount + "元就能提现至微信零钱");
                        // A balance equal to the threshold is shown as a whole number, for example
                        // 20.0 of 20.0 shows 20. Any other balance is formatted by
                        // SystemUtils.formatTwoDecimals.
                        tv_money.setText(response.body().data.redpacket.amount == response.body().data.completeamount ? (int) response.body().data.redpacket.amount + "" : SystemUtils.formatTwoDecimals(response.body().data.redpacket.amount) + "");
                        // Stored globally. Every later request in this class sends it as
                        // redpacketid.
                        MyApplication.currentRedPacketId = response.body().data.redpacket.id;
                        taskList.clear();
                        taskList.addAll(response.body().data.tasklist);
                        taskAdapter.notifyDataSetChanged();
                        // When isshowendtime is 1, a time-tips dialog counts down the gap between
                        // timenow and endtime. This repeats on every refresh for as long as the
                        // flag stays 1.
                        if (response.body().data.isshowendtime == 1) {
                            RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_TIME_TIPS);
                            dialog.setGetRedPacketsModel(redPacketModel);
                            dialog.StartCountDown(TimeUtil.getTimeDifference(response.body().data.timenow, response.body().data.redpacket.endtime),welfareTimer);
                            dialog.show();
                        }

                        if (redPacketModel.isshowh5share){
                            tv_friend_buy_h5.setVisibility(View.VISIBLE);
                            rl_friend_buy.setVisibility(View.VISIBLE);
                        }else {
                            tv_friend_buy_h5.setVisibility(View.GONE);
                            rl_friend_buy.setVisibility(View.GONE);
                        }
                        // Status 267 counts down to endtime and status 269 counts down to
                        // failuretime. Any other status starts no new timer and leaves an earlier
                        // one running.
                        if (response.body().data.redpacket.status == 267) {
                            startCountDown(TimeUtil.getTimeDifference(response.body().data.timenow, response.body().data.redpacket.endtime));
                        } else if (response.body().data.redpacket.status == 269) {
                            startCountDown(TimeUtil.getTimeDifference(response.body().data.timenow, response.body().data.redpacket.failuretime));
                        }

                        // Rebuilds shareLink and shareParams from the response. It also reassigns
                        // redPacketModel to the same object.
                        setRedPacketModel(response.body().data);

                        // The label uses the same status check as the tv_luckDraw click handler,
                        // so the text matches what a tap does.
                        if (redPacketModel.redpacket.status == 269) {
                            tv_luckDraw.setText("已经达到门槛啦");
                        } else {
                            tv_luckDraw.setText("邀请好友助力，领更多现金");
                        }

                        // These two requests send currentRedPacketId, so they must come after its
                        // assignment above.
                        if (firstLoad){
                            firstLoad=false;
                            loadFriendsHelp();
                            loadScrollWithdrawals();
                        }

                    }catch (Exception ignored){}
                }
            }
        });
    }

    /**
     * Requests the exclusive reward for the current red packet; it is called from the first tick
     * of startExclusiveCountdown. On code 0 a CashRewardDialog shows the reward and reloads the
     * red packet on dismissal; any other code toasts the server message.
     */
    private void loadTaskExclusiveReward() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("redpacketid", MyApplication.currentRedPacketId);
        OkGo.<GlobalBeanModel<TaskExclusiveredPacketModel>>post(Contens.TASKEXCLUSIVEREDPACKET).params(httpParams).execute(new JsonCallback<GlobalBeanModel<TaskExclusiveredPacketModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<TaskExclusiveredPacketModel>> response) {
                if (response.body().code == 0) {
                    CashRewardDialog dialog = new CashRewardDialog(activity, CashRewardDialog.TYPE_CASHREWARD);
                    dialog.setTaskExclusiveredPacketModel(response.body().data);
                    dialog.show();
                    dialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
                    // The dialog's own close control routes to dismiss, which fires the dismiss
                    // listener set just above.
                    dialog.setClickListener(new CashRewardDialog.ClickListener() {
                        @Override
                        public void dismiss() {
                            dialog.dismiss();
                        }
                    });
                } else {
                    ToastUtils.show(response.body().msg);
                }
            }
        });
    }

    /**
     * Requests the hourly reward with tasksource fixed at "287". It is reached from the open click
     * of the TYPE_THEHOUR_WELFARE dialog in loadHourlyWelfare. On success the reward dialog
     * reloads the red packet when it closes.
     */
    private void loadHourlyTaskReward() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("redpacketid", MyApplication.currentRedPacketId);
        httpParams.put("tasksource", "287");
        OkGo.<GlobalBeanModel<TaskExclusiveredPacketModel>>post(Contens.TASKHOURLYWELFARE).params(httpParams).execute(new JsonCallback<GlobalBeanModel<TaskExclusiveredPacketModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<TaskExclusiveredPacketModel>> response) {
                if (response.body().code == 0) {
                    RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_THEHOUR_GETMONEY);
                    dialog.setTheHourGgetMoney(response.body().data);
                    dialog.setGetRedPacketsModel(redPacketModel);
                    dialog.show();
                    dialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
                } else {
                    ToastUtils.show(response.body().msg);
                }
            }
        });
    }

    /**
     * Reloads on every resume, so returning from WebActivity, RealNameAuthenActivity,
     * HotCommentActivity or the other launched screens refreshes the balance and task states.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadRedPackets();
        UserManager.getInstance().doNothing();
    }

    /**
     * Runs after each successful banner load and re-applies the full configuration to the same
     * Banner. Images rotate every 5000 ms with no indicator. Click handling is delegated to
     * BannerLinkHelper with the same bannerList.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.startAutoPlay();

        BannerLinkHelper.bindBannerClick(activity, banner, bannerList);

        banner.start();
    }

    /**
     * Counts ticks on the main thread. The first tick, about one second after the open click,
     * requests the exclusive reward. The second tick, about two seconds in, dismisses the dialog
     * and stops the interval.
     */
    private void startExclusiveCountdown(ExclusiveRedPackageDialog dialog) {
        tickCount = 0;
        exclusiveDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    tickCount++;
                    if (tickCount == 1) {
                        // 首次执行操作
                        loadTaskExclusiveReward();
                    } else if (tickCount > 1) {
                        dialog.dismiss();
                        exclusiveDisposable.dispose(); // 取消订阅
                    }
                });
    }

    /**
     * The countdown starts only from the open click, so the reward request comes about one second
     * after the user opens the dialog.
     */
    private void showExclusiveWithCountdown(ExclusiveRedPackageDialog dialog) {
        // 显示独享红包对话框，点击打开后开始计时
        dialog.show();
        dialog.setOpenClick(() -> startExclusiveCountdown(dialog));
    }

    /**
     * Emits once per second, on the main thread, until onDestroy disposes it.
     */
    private void startLuckDrawPulse() {
        refreshDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::animateLuckDrawText);
    }


    /**
     * Each call runs a one-second scale pulse from 0.9 to 1.0 and back on both axes. With one call
     * per second, the pulses run back to back without a pause.
     */
    private void animateLuckDrawText(long count) {
        boolean isEvenSecond = count % 2 == 0; // 判断是否为偶数秒

        // 创建 ObjectAnimator 对象并设置动画属性
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(tv_luckDraw, "scaleX", 0.9f, 1.0f, 0.9f)
                .setDuration(1000);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(tv_luckDraw, "scaleY", 0.9f, 1.0f, 0.9f)
                .setDuration(1000);

        // 启动动画
        scaleXAnimator.start();
        scaleYAnimator.start();
    }
    /**
     * Hides the withdrawal flipper until loadScrollWithdrawals has rows, sizes two views from
     * design measurements, attaches the task adapter over taskList and starts the luck-draw pulse.
     */
    private void initViews() {
        viewFlipper.setVisibility(View.GONE);
        ImageUtils.setViewSizeByDesign(tv01, 53.0, 1.0);
        ImageUtils.setViewSizeByDesign(tv_sizeSeat, 375.0, 370.0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rv_atOnceWithdrawal.setLayoutManager(layoutManager);
        taskAdapter = new TaskListAdapter(taskList);
        rv_atOnceWithdrawal.setAdapter(taskAdapter);
        startLuckDrawPulse();
        // setOnScrollChangeListener on View exists from API 23, so on older devices the title bar
        // keeps its initial background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            net_scroll_view.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // 滚动超过 50 时标题栏换成不透明背景
                if (scrollY > 50) {
                    rl_title_atOnce.setBackgroundColor(ContextCompat.getColor(activity, R.color.brown_34));
                } else {
                    rl_title_atOnce.setBackgroundColor(ContextCompat.getColor(activity, R.color.translate));
                }
            });
        }

    }

    /**
     * Posts code 83 before finishing. This activity is itself subscribed, so onEvent also calls
     * finish on it, and every other subscriber receives 83 as well.
     */
    private void postExitAndFinish(){
        EventBus.getDefault().post(new CodedValue(83));
        finish();
    }

    /**
     * Back presses take the same reminder path as the title bar's back button.
     */
    @Override
    public void onBackPressed() {
        exitWithDialog();
    }

    /**
     * Forces the content view first so that an error or loading overlay does not cover the dialog.
     * With no model loaded it finishes at once. Otherwise the back-reminder dialog is shown, and
     * only its open click finishes the screen.
     */
    public void exitWithDialog() {
        if (null!=statusLayoutManager){
            statusLayoutManager.showContent();
        }
        // If the exchange success dialog is still up, the ended dialog is shown as well, before
        // the back reminder.
        if(currentDialog != null && currentDialog.isShowing()){
            showEndedDialog();
        }
        if (redPacketModel == null) {
            finish();
            return;
        }
        RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_BACK_REMINDER);
        dialog.setGetRedPacketsModel(redPacketModel);
        dialog.show();
        dialog.setOpenClick(new RedPackageTongYongDialog.OpenClick() {
            @Override
            public void open() {
                finish();
            }
        });
    }

    /**
     * Registers this activity as the dismiss listener, so closing the exclusive dialog reloads the
     * red packet.
     */
    public void showExclusiveDialog() {
        ExclusiveRedPackageDialog dialog = new ExclusiveRedPackageDialog(activity, ExclusiveRedPackageDialog.TYPE_EXCLUSIVE);
        showExclusiveWithCountdown(dialog);
        dialog.setOnDismissListener(this);
    }


    /**
     * Task rows bound to taskList. Each row's action button dispatches on taskid in the child
     * click listener set up in the constructor.
     */
    private class TaskListAdapter extends BaseQuickAdapter<GetRedPacketsModel.TasklistBean, BaseViewHolder> {

        public TaskListAdapter(@Nullable List<GetRedPacketsModel.TasklistBean> data) {
            super(R.layout.item_rv_cash, data);
            // data is the list passed in, the same taskList that loadRedPackets refills, so
            // position indexes the current items.
            setOnItemChildClickListener((adapter, view, position) -> {
                RedPackageTongYongDialog dialog;
                if (view.getId() == R.id.tv_toDo) {
                    // Each taskid starts its own flow. Most dialogs reload the red packet when
                    // they close. Tasks 294 and 298 launch activities instead, and onResume
                    // reloads on return. Unknown ids do nothing.
                    switch ((data.get(position)).taskid) {
                        case 290:
                            showExclusiveDialog();
                            break;
                        case 291:
                            CashRewardDialog cashRewardDialog = new CashRewardDialog(activity, CashRewardDialog.TYPE_GROUP_CHAT);
                            cashRewardDialog.setGetRedPacketsModel(redPacketModel);
                            cashRewardDialog.show();
                            cashRewardDialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
                            break;
                        case 292:
                            dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_INVATE_FRIEND);
                            dialog.setGetRedPacketsModel(redPacketModel);
                            dialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
                            dialog.show();
                            break;
                        case 293:
                            LuckDrawDialog mLuckDrawDialog = new LuckDrawDialog(activity);
                            mLuckDrawDialog.setGRedPacketsModel(redPacketModel);
                            mLuckDrawDialog.show();
                            mLuckDrawDialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
                            break;
                        case 294:
                            // Passes the red packet id as packageid and "3" as from.
                            mContext.startActivity(new Intent(mContext, RealNameAuthenActivity.class).putExtra("packageid", redPacketModel.redpacket.id).putExtra("from", "3"));
                            break;
                        case 295:
                            loadHourlyWelfare();
                            break;
                        case 296:
                            dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_EXTRA_SURPRISE);
                            dialog.setGetRedPacketsModel(redPacketModel);
                            dialog.show();
                            dialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
                            break;
                        case 297:
                            // Reacts only to status 301 or 303; any other status just toasts. The
                            // dialog's open click posts code 83 and finishes.
                            if ((data.get(position)).status == 301|| (data.get(position)).status == 303){
                                 dialog = new RedPackageTongYongDialog(mContext, RedPackageTongYongDialog.TYPE_LEARN_GETMONEY);
                                dialog.show();
                                dialog.setOpenClick(() -> exitAndNotify());
                                dialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
                            }else {
                                ToastUtils.show("已完成学习任务");
                            }

                            break;
                        case 298:
                            startActivity(new Intent(activity, HotCommentActivity.class).putExtra("getRedPacketsModel",new Gson().toJson(redPacketModel)));
                            break;
                        default:
                    }
                }
            });
        }

        /**
         * Same steps as postExitAndFinish in the outer class.
         */
        private void exitAndNotify(){
            EventBus.getDefault().post(new CodedValue(83));
            finish();
        }
        /**
         * Statuses 301 and 303 show the task's action label, unselected and clickable. Every other
         * status shows the selected finished label and disables the click. Task 297 sets only the
         * label and selection and leaves clickability as the view already had it, so its click
         * handler checks status again.
         */
        @Override
        protected void convert(BaseViewHolder helper, GetRedPacketsModel.TasklistBean item) {
            helper.setText(R.id.tv_name_cash, item.name);
            helper.setText(R.id.tv_des, item.description);
            ImageView imageView = helper.getView(R.id.iv_header_cash);
            TextView tv_toDo = helper.getView(R.id.tv_toDo);
            helper.addOnClickListener(R.id.tv_toDo);

            switch (item.taskid) {
                case 290:
                case 295:
                    if ((item.status == 301)||(item.status == 303)) {
                        tv_toDo.setSelected(false);
                        tv_toDo.setText("去领取");
                        tv_toDo.setClickable(true);
                    } else {
                        tv_toDo.setSelected(true);
                        tv_toDo.setText("已完成");
                        tv_toDo.setClickable(false);
                    }
                    break;
                case 291:
                case 292:
                    if ((item.status == 301)||(item.status == 303)) {
                        tv_toDo.setSelected(false);
                        tv_toDo.setText("去分享");
                        tv_toDo.setClickable(true);
                    } else {
                        tv_toDo.setSelected(true);
                        tv_toDo.setText("已完成");
                        tv_toDo.setClickable(false);
                    }
                    break;
                case 293:
                    if ((item.status == 301)||(item.status == 303)) {
                        tv_toDo.setSelected(false);
                        tv_toDo.setText("去抽奖");
                        tv_toDo.setClickable(true);
                    } else {
                        tv_toDo.setSelected(true);
                        tv_toDo.setText("已完成");
                        tv_toDo.setClickable(false);
                    }
                    break;
                case 294:
                    if ((item.status == 301)||(item.status == 303)) {
                        tv_toDo.setSelected(false);
                        tv_toDo.setText("去填写");
                        tv_toDo.setClickable(true);
                    } else {
                        tv_toDo.setSelected(true);
                        tv_toDo.setText("已完成");
                        tv_toDo.setClickable(false);
                    }
                    break;
                case 296:
                case 298:
                    if ((item.status == 301)||(item.status == 303)) {
                        tv_toDo.setSelected(false);
                        tv_toDo.setText("去查看");
                        tv_toDo.setClickable(true);
                    } else {
                        tv_toDo.setSelected(true);
                        tv_toDo.setText("已完成");
                        tv_toDo.setClickable(false);
                    }
                    break;
                case 297:
                    if ((item.status == 301)||(item.status == 303)) {
                        tv_toDo.setSelected(false);
                        tv_toDo.setText("去学习");
                    } else {
                        tv_toDo.setSelected(true);
                        tv_toDo.setText("已完成");
                    }
                    break;

            }

            // The divider is hidden on the last row only; with 5 tasks that is the row at position
            // 4.
            View viewLine = helper.getView(R.id.view_line);
            if (helper.getLayoutPosition() == taskList.size() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }

            Glide.with(activity).load(item.imgurl).into(imageView);
        }
    }



    /**
     * The whole body is in a try block. Any exception, such as redPacketModel still being null
     * before the first load, is swallowed and the click has no further effect.
     */
    @OnClick({R.id.iv_left_finish, R.id.tv_withdraw, R.id.tv_money, R.id.tv_ruler_redPackage, R.id.tv_moneyRecord, R.id.iv_turnTable,
            R.id.tv_poster, R.id.tv_friend_buy_vip, R.id.tv_friend_buy_h5, R.id.tv_luckDraw, R.id.tv_friend_buy_phone, R.id.tv_friend_buy_class,
            R.id.tv_copyLink, R.id.tv_wechat, R.id.tv_wechat_circle
    })
    public void onViewClicked(View view) {
        RedPackageTongYongDialog dialog;
        try {
            int id = view.getId();
            if (id == R.id.iv_left_finish) {
                exitWithDialog();
            } else if (id == R.id.tv_withdraw) {
                // Withdrawal is offered once the balance reaches completeamount, for example 20.0
                // of 20.0. Below that, the TYPE_MONEY_NOTENOGHT dialog is shown instead.
                if (redPacketModel.redpacket.amount >= redPacketModel.completeamount) {
                    showWithdrawDialog();
                } else {
                    dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_MONEY_NOTENOGHT);
                    dialog.setGetRedPacketsModel(redPacketModel);
                    dialog.show();

                }
            } else if (id == R.id.tv_ruler_redPackage) {
                // The rules URL is the stored des_rules value with "&id=8" appended. The
                // friend-buy H5 button uses the same base with "&id=10".
                startActivity(new Intent(activity
                        , WebActivity.class).putExtra("url", SpUtil.getValue("des_rules","").toString() + "&id=8"));
            } else if (id == R.id.iv_turnTable) {//大转盘
                // The turntable URL gets the current red packet id as a query parameter. The model
                // is passed as JSON along with type "4".
                startActivity(new Intent(activity
                        , WebActivity.class).putExtra("url", SpUtil.getValue("turntable","").toString() + "?redpacketid=" + MyApplication.currentRedPacketId).putExtra("getRedPacketsModel", new Gson().toJson(redPacketModel)).putExtra("type","4"));
            } else if (id == R.id.tv_money || id == R.id.tv_moneyRecord) {
                // This branch checks for a missing model explicitly. The other branches rely on
                // the surrounding catch.
                if (redPacketModel == null) return;
                startActivity(new Intent(activity, MoneyRecordActivity.class).putExtra("getRedPacketsModel", new Gson().toJson(redPacketModel)));
            } else if (id == R.id.tv_poster) {
                startActivity(new Intent(activity, RedPackagePosterActivity.class).putExtra("shareurl",redPacketModel.redpacket.suourl));
            } else if (id == R.id.tv_luckDraw) {
               // Status 269 enters the withdrawal chain. Any other status, or no model, opens the
               // invite dialog, which reloads the red packet when it closes.
               if (redPacketModel!=null&&redPacketModel.redpacket.status==269){
                   showWithdrawDialog();
               }else {
                   dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_INVATE_FRIEND);
                   dialog.setGetRedPacketsModel(redPacketModel);
                   dialog.show();
                   dialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
               }

            }else if (id==R.id.tv_friend_buy_vip){
                dialog=new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_FRIEND_BUY_VIP);
                dialog.setGetRedPacketsModel(redPacketModel);
                dialog.show();
                dialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
            }else if (id==R.id.tv_friend_buy_h5){
                startActivity(new Intent(activity, WebActivity.class).putExtra("url",SpUtil.getValue("des_rules","").toString()+"&id=10"));
            }else if (id==R.id.tv_friend_buy_phone){
                dialog=new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_FRIEND_BUY_PHONE);
                dialog.setGetRedPacketsModel(redPacketModel);
                dialog.show();
                dialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
            }else if (id==R.id.tv_friend_buy_class){
                dialog=new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_FRIEND_BUY_CLASS);
                dialog.setGetRedPacketsModel(redPacketModel);
                dialog.show();
                dialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
                // The open click posts code 83 and finishes.
                dialog.setOpenClick(()-> postExitAndFinish());
            }else if (id==R.id.tv_copyLink){
                //复制分享链接
                SystemUtils.copyToClipboard(activity,shareLink);
            }else if (id==R.id.tv_wechat){
                //微信分享
                shareToPlatform(Wechat.NAME);
            }else if (id==R.id.tv_wechat_circle){
                //朋友圈分享
                shareToPlatform(WechatMoments.NAME);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     *weChat- Wechat.NAME
     * circle of friend-WechatMoments.NAME
     * @param platformName
     */
    private void shareToPlatform(String platformName){
        // The activity is the action listener, so results come back through onComplete, onError
        // and onCancel. shareParams is built only by setRedPacketModel, so sharing depends on a
        // successful loadRedPackets.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
    }

    /**
     * First step of the withdrawal chain: TYPE_MONEY_ENOGHT, then TYPE_ATONCE_EXCHANGE, then
     * TYPE_IS_EXCHANGE, then exchangeRedPacket, each opened from the previous dialog's open click.
     */
    private void showWithdrawDialog() {
        RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_MONEY_ENOGHT);
        dialog.setGetRedPacketsModel(redPacketModel);
        dialog.show();
        dialog.setOpenClick(() -> showExchangePrompt());
    }

    /**
     * Called from the confirm dialog's open click.
     */
    private void exchangeAgain(){
        exchangeRedPacket();
    }

    /**
     * Always toasts the server message. On code 0 it refreshes the user with autoLogin and keeps
     * the success dialog in currentDialog, which exitWithDialog checks.
     */
    private void exchangeRedPacket() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("redpacketid", MyApplication.currentRedPacketId);
        httpParams.put("exchangetype", 273);
        OkGo.<GlobalModel>post(Contens.EXCHANGE).params(httpParams).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<GlobalModel> response) {
                ToastUtils.show(response.body().msg);
                if (response.body().code == 0) {
                    UserManager.getInstance().autoLogin();
                    currentDialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_EXCHANGE_SUCCESS);
                    currentDialog.show();
                    currentDialog.setOpenClick(() -> {
                        resetEmptyListener();
                    });
                }
            }

            // Installs an EmptyCallback that overrides nothing. It runs from the success dialog's
            // open click.
            private void resetEmptyListener(){
                UserManager.getInstance().setEmptyListener(new UserManager.EmptyCallback() {
                });
            }
        });
    }

    /**
     * Second step of the chain. The dialog passes itself on so that the confirm step can close it.
     */
    private void showExchangePrompt() {
        RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_ATONCE_EXCHANGE);
        dialog.setGetRedPacketsModel(redPacketModel);
        dialog.show();
        dialog.setOpenClick(() -> {
            showExchangeConfirmDialog(dialog);
        });

    }

    /**
     * Dismisses previousDialog only after the confirm dialog is showing. Its open click runs the
     * exchange request.
     */
    private void showExchangeConfirmDialog(RedPackageTongYongDialog previousDialog) {

        RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_IS_EXCHANGE);
        dialog.show();
        previousDialog.dismiss();
        dialog.setOpenClick(() -> {
            exchangeAgain();
        });

    }

    /**
     * Disposes any running countdown first, so reopening the ended dialog restarts the count from
     * zero. The first tick, about one second after the open click, reloads the red packet; the
     * second tick dismisses the dialog and stops.
     */
    private void startRedPacketCountdown(RedPackageTongYongDialog dialog) {
        if (redPacketDisposable != null && !redPacketDisposable.isDisposed()) {
            redPacketDisposable.dispose();
        }
        redPacketTickCount = 0;

        // 每秒一次的计时
        redPacketDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    redPacketTickCount++;
                    if (redPacketTickCount == 1) {
                        // 首次执行操作（间隔一秒）
                        loadRedPackets();
                    } else if (redPacketTickCount > 1) {
                        // 两次执行后取消订阅并关闭对话框
                        dialog.dismiss();
                        redPacketDisposable.dispose(); // 取消订阅
                    }
                });
    }

    /**
     * Shown when the on-screen countdown reaches zero, and from exitWithDialog. Its open click
     * runs startRedPacketCountdown.
     */
    private void showEndedDialog() {
        RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_FIRST_OPEN_REDENVELOPES);
        dialog.show();
        dialog.setOpenClick(() -> startRedPacketCountdown(dialog));
    }

    /**
     * Registers with EventBus before any request, so codes 81 and 83 are handled. The status
     * layout shows loading until the first loadRedPackets, started from onResume, switches it to
     * content or error. initViews creates taskAdapter, which that response needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_once_withdrawal);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setStatusBarTransparent();
        setupStatusLayout(R.id.rl_container_withDrawal);
        if (null != statusLayoutManager) {
            statusLayoutManager.showLoading();
        }
        initViews();
        loadBanners();
    }



    /**
     * When the model is not null, derives shareLink and the ShareSDK webpage parameters from it:
     * sharecopywriting as title, sharedetail as text, shareimg as image, and redpacket.suourl as
     * both url and title url.
     */
    public void setRedPacketModel(GetRedPacketsModel getRedPacketsModel) {
        this.redPacketModel = getRedPacketsModel;
        if (null == getRedPacketsModel) {
            return;
        }
        shareLink=getRedPacketsModel.redpacket.suourl;
        shareParams = new cn.sharesdk.framework.Platform.ShareParams();
        shareParams.setTitle(getRedPacketsModel.sharecopywriting);
        shareParams.setText(getRedPacketsModel.sharedetail);
        shareParams.setImageUrl(getRedPacketsModel.shareimg);
        shareParams.setUrl(getRedPacketsModel.redpacket.suourl);
        shareParams.setTitleUrl(getRedPacketsModel.redpacket.suourl);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
    }

    /**
     * Only a success toast; onError and onCancel below do nothing.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.show("分享成功\n不要忘记通知好友查看微信哦");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * Starts the on-screen expiry countdown for millisInFuture milliseconds. An earlier timer is
     * cancelled first, because loadRedPackets runs on every resume and dismissal and timers would
     * otherwise pile up writing to tv_time.
     */
    private void startCountDown(Long millisInFuture) {
        if (null!=countDownTimer){
            countDownTimer.cancel();
        }
        // Ticks every 100 ms so the tenths digit can move.
        countDownTimer = new CountDownTimer(millisInFuture, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,400 ms gives 1 hour, a remainder of 125,400 ms, 2 minutes and 5
                // seconds, shown as 01:02:05.
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long remainderMillis = millisUntilFinished - hours * (1000 * 60 * 60);
                long minutes = remainderMillis / (1000 * 60);
                long seconds = (remainderMillis - minutes * (1000 * 60)) / 1000;
                String hoursText = "";
                String minutesText = "";
                String secondsText = "";
                // Each part below 10 gets a leading zero. Hours of 100 or more print all their
                // digits.
                if (hours >= 10) {
                    hoursText = hoursText + hours;
                } else {
                    hoursText = hoursText + "0" + hours;
                }
                if (minutes >= 10) {
                    minutesText = minutesText + minutes;
                } else {
                    minutesText = minutesText + "0" + minutes;
                }
                if (seconds >= 10) {
                    secondsText = secondsText + seconds;
                } else {
                    secondsText = secondsText + "0" + seconds;
                }
                // At 0 the digit is reset to 9 before printing, so 0 is never shown. Both branches
                // then print the digit and decrement it.
                if (tenthsDigit == 0) {
                    tenthsDigit = 9;
                    tv_time.setText(hoursText + ":" + minutesText + ":" + secondsText+"." + (tenthsDigit--) + " 后现金将失效");
                } else {
                    tv_time.setText(hoursText + ":" + minutesText + ":" + secondsText+"." + (tenthsDigit--) + " 后现金将失效");
                }

                // Under one second left, all three parts are 0, so the tick cancels the timer and
                // shows the ended dialog. The countdown is ended here because onFinish is empty.
                if (hours == 0 && minutes == 0 && seconds == 0) {
                    cancel();
                    showEndedDialog();
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Shows the shared loading dialog; both the error and success callbacks dismiss it first.
     * Reached from task 295.
     */
    public void loadHourlyWelfare() {
        loadingDialog.show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("redpacketid", MyApplication.currentRedPacketId);
        OkGo.<GlobalBeanModel<GetHourlyWelfareModel>>post(Contens.GETHOURLYWELFARE).params(httpParams).execute(new JsonCallback<GlobalBeanModel<GetHourlyWelfareModel>>() {

            @Override
            public void onError(Response<GlobalBeanModel<GetHourlyWelfareModel>> response) {
                super.onError(response);
                loadingDialog.dismiss();
                ToastUtils.show("获取福利失败");
            }

            @Override
            public void onSuccess(Response<GlobalBeanModel<GetHourlyWelfareModel>> response) {
                loadingDialog.dismiss();
                if (response.body().code == 0) {
                    // When ishour is true, the TYPE_THEHOUR_WELFARE dialog's open click requests
                    // the reward and closes itself. Otherwise TYPE_NOTHEHOUR shows ontime.
                    if (response.body().data.ishour) {
                        RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_THEHOUR_WELFARE);
                        dialog.show();
                        dialog.setOpenClick(new RedPackageTongYongDialog.OpenClick() {
                            @Override
                            public void open() {
                                loadHourlyTaskReward();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_NOTHEHOUR);
                        dialog.setTheHourTime(response.body().data.ontime);
                        dialog.setGetRedPacketsModel(redPacketModel);
                        dialog.show();
                        dialog.setOnDismissListener(AtOnceWithdrawalActivity.this::onDismiss);
                    }
                } else {
                    ToastUtils.show(response.body().msg);
                }
            }
        });
    }


    /**
     * Code 81 refreshes the red packet and code 83 closes this screen. With the default posting
     * mode, it runs on the thread that posts the event.
     */
    @Subscribe()
    public void onEvent(CodedValue codedValue) {
        switch (codedValue.code) {
            case 81:
                loadRedPackets();
                break;
            case 83:
                finish();
                break;
            default:
        }
    }

    /**
     * Every dialog that registers this listener triggers a full reload when it closes, so the
     * balance and task states reflect what the dialog did.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        loadRedPackets();
    }

    /**
     * Stops the three interval subscriptions and the countdown timer so that no callback reaches
     * views after destruction. EventBus is unregistered last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != refreshDisposable && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        if (null != exclusiveDisposable && !exclusiveDisposable.isDisposed()) {
            exclusiveDisposable.dispose();
        }
        if (null != redPacketDisposable && !redPacketDisposable.isDisposed()) {
            redPacketDisposable.dispose();
        }
        if (countDownTimer!=null){
            // onFinish is empty, so only cancel has an effect.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }

        if (welfareTimer!=null){
            welfareTimer.onFinish();
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs once, after the first successful red packet load. Rows are rebuilt from scratch:
     * flipping stops, old views are removed, one view per entry is added, and flipping restarts
     * every 3000 ms. An empty list leaves the flipper hidden, as initViews set it.
     */
    private void loadScrollWithdrawals() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("redpacketid", MyApplication.currentRedPacketId);
        OkGo.<GlobalListModel<String[]>>post(Contens.GETSCROLLWITHDRAWALLIST).params(httpParams).execute(new JsonCallback<GlobalListModel<String[]>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<String[]>> response) {
                if (response.body().data.size()>0){
                    try {
                        viewFlipper.setVisibility(View.VISIBLE);
                        scrollList.clear();
                        scrollList.addAll(response.body().data);
                        viewFlipper.stopFlipping();
                        viewFlipper.removeAllViews();
                        viewFlipper.setFlipInterval(3000);
                        TextView tv;
                        for (int i = 0; i < response.body().data.size(); i++) {
                            View view = View.inflate(activity, R.layout.layout_vertical_text, null);
                            tv = view.findViewById(R.id.tv_vertical);
                            ImageView iv=view.findViewById(R.id.iv_vertical);
                            String text = response.body().data.get(i)[1];
                            // The text is split into three spans around two fixed markers. The
                            // part up to and including the first two-character marker is white,
                            // the part from there up to the second marker uses textcolor_74, and
                            // the rest is white. A missing first marker gives index -1, plus 2, so
                            // the first span is one character. A missing second marker makes
                            // substring throw, and the catch leaves only the rows added so far,
                            // with flipping not restarted.
                            SpanBuilder.of("")
                                    .append(text.substring(0,text.indexOf("获得")+2)).setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                                    .append(text.substring(text.indexOf("获得")+2,text.indexOf("现金"))).setForegroundColor(ContextCompat.getColor(activity, R.color.textcolor_74))
                                    .append(text.substring(text.indexOf("现金"))).setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                                    .into(tv);
                            // Index 0 of each entry is the avatar source.
                            GlideImageLoader2.loadBoyAvatar(iv, response.body().data.get(i)[0]);
                            viewFlipper.addView(view);
                        }
                        viewFlipper.startFlipping();
                    }catch (Exception ignored){}
                }
            }
        });
    }
    /**
     * Runs once, after the first successful red packet load. When the server sets isshow, helpList
     * is refilled and shown in a help-list dialog that reloads the red packet when it closes.
     */
    private void loadFriendsHelp() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("redpacketid", MyApplication.currentRedPacketId);
        OkGo.<GlobalBeanModel<GetFriendsHelpListModel>>post(Contens.GETFRIENDSHELPLIST).params(httpParams).execute(new JsonCallback<GlobalBeanModel<GetFriendsHelpListModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<GetFriendsHelpListModel>> response) {
                if (response.body().code==0){
                    if (response.body().data.isshow){
                        helpList.clear();
                        helpList.addAll(response.body().data.helplist);
                        RedPackageTongYongDialog mRedPackageTongYongDialog=new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_HELP_LIST);
                        mRedPackageTongYongDialog.setGetRedPacketsModel(redPacketModel);
                        mRedPackageTongYongDialog.setHelpList(helpList);
                        mRedPackageTongYongDialog.show();
                        mRedPackageTongYongDialog.setOpenClick(()-> openHelpAction());
                        mRedPackageTongYongDialog.setOnDismissListener(AtOnceWithdrawalActivity.this);
                    }
                }
            }

            // Status 269 leads into the withdrawal chain. Any other status shares to WeChat
            // friends with the current shareParams.
            private void openHelpAction() {
                if (redPacketModel.redpacket.status==269){
                    showWithdrawDialog();
                }else {
                    shareToPlatform(Wechat.NAME);
                }
            }
        });
    }
}
