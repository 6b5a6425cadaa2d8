/*
 * Shows a cash-reward popup whose content and button actions depend on the type passed to the
 * constructor, one of the four TYPE_ constants. initView reads the model that its type needs, so
 * the matching setter must already have run. setGetRedPacketsModel feeds the group-chat layout and
 * the share parameters. setTaskExclusiveredPacketModel feeds the cash-reward layout, and
 * setTaskPacketModel feeds the real-name layout while fetching share data from the server. The
 * share-success type loads its own numbers through getData instead. The share button sends the
 * shared Platform.ShareParams to WeChat through ShareSDK with this dialog as listener, and in the
 * group-chat type any share outcome replaces the dialog with an ExclusiveRedPackageDialog.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.activity.RealNameAuthenActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.model.GetRedPacketsModel;
import evrovia.app.model.TaskExclusiveredPacketModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.ActivityStack;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.UserManager;

/**
 * Function: 现金奖励弹窗
 */
public class CashRewardDialog extends BaseDialog implements PlatformActionListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pg_cashReward)
    ProgressBar pgCashReward;
    @BindView(R.id.ll_cashReward)
    LinearLayout llCashReward;
    @BindView(R.id.ll_content_cashReward)
    LinearLayout ll_content_cashReward;
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.tv_share_groupChat)
    TextView tvShareGroupChat;
    @BindView(R.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(R.id.iv_shareSucess)
    ImageView iv_shareSucess;

    /**
     * Kept apart from the base class's mContext; only shareSucess uses it, as the context for the
     * follow-up dialog.
     */
    private Context context;
    /**
     * dialog_type selects one of these four layouts and click paths.
     */
    public static final int TYPE_CASHREWARD = 1;
    public static final int TYPE_GROUP_CHAT = 2;
    public static final int TYPE_SHARE_SUCCESS_GETMONEY = 3;
    public static final int TYPE_REALNAME_AUTHEN_SUCCESS = 4;
    /**
     * Fixed at construction and read by initView, getData, the three share callbacks and the click
     * handler to pick their behaviour.
     */
    int dialog_type;
    private TaskExclusiveredPacketModel taskExclusiveredPacketModel;
    /**
     * The WeChat share payload, built by setGetRedPacketsModel or setTaskPacketModel; it stays
     * null if neither has run, and shareToWechat passes it on as it is.
     */
    private Platform.ShareParams sp;

    public CashRewardDialog(@NonNull Context context, int type) {
        super(context);
        this.dialog_type = type;
        this.context = context;

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_cashreward;
    }

    /**
     * Asks the server for the red packet named by MyApplication.currentRedPacketId and fills the
     * amount views from the reply. The endpoint is TASKEXCLUSIVEREDPACKET for TYPE_CASHREWARD,
     * TASKSHAREGROUP for TYPE_SHARE_SUCCESS_GETMONEY and an empty URL for the other types;
     * initView calls it only for the share-success type.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("redpacketid", MyApplication.currentRedPacketId);
        String url = "";
        if (dialog_type == TYPE_CASHREWARD) {
            url = Contens.TASKEXCLUSIVEREDPACKET;
        }
        if (dialog_type == TYPE_SHARE_SUCCESS_GETMONEY) {
            url = Contens.TASKSHAREGROUP;
        }
        OkGo.<GlobalBeanModel<TaskExclusiveredPacketModel>>post(url)
                .params(params)
                .execute(new JsonCallback<GlobalBeanModel<TaskExclusiveredPacketModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<TaskExclusiveredPacketModel>> response) {
                        // The reply arrives asynchronously, so these views are filled only after
                        // initView has returned.
                        tvTitle.setText("恭喜您，获得" + response.body().data.taskamount + "元现金");
                        tvMoney.setText("" + response.body().data.redpacket.amount);
                        // The amount is used directly as the progress value, and the int cast
                        // drops the fraction: 12.8 becomes 12.
                        pgCashReward.setProgress((int) response.body().data.redpacket.amount);
                        LinearLayout.LayoutParams layoutParams_tvTip = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Moves the progress label along the bar by scaling the progress, taken
                        // out of 100, onto 255 dp and shifting it 15 dp left. Progress 40 gives
                        // 40*255/100 = 102, minus 15 = 87 dp; progress 0 gives a margin of -15 dp.
                        layoutParams_tvTip.setMargins(ImageUtils.dpToPx(mContext, pgCashReward.getProgress() * 255 / 100 - 15), 0, 0, 0);
                        tvProgress.setLayoutParams(layoutParams_tvTip);
                        tvProgress.setText("提现进度");
                        // Posts CodedValue(81) on the default EventBus so subscribers elsewhere
                        // learn that the reward data has arrived.
                        EventBus.getDefault().post(new CodedValue(81));
                    }
                });

    }


    @Override
    protected void initView(View view) {
        // Each branch reads a different source: getRedPacketsModel, taskExclusiveredPacketModel,
        // the reply to getData, or taskPacketModel.
        switch (dialog_type) {
            case TYPE_GROUP_CHAT:
                ll_content_cashReward.setVisibility(View.VISIBLE);
                tvTitle.setText("您已获得现金");
                tvDes.setVisibility(View.GONE);
                tvMoney.setText("" + getRedPacketsModel.redpacket.amount);
                tvProgress.setText("提现进度");
                // Only this type treats progress as a percentage of completeamount. With amount 3
                // and completeamount 10, (int)(3*100.0/10) = 30, and the label margin becomes
                // 30*255/100 - 15 = 61 dp.
                pgCashReward.setProgress((int) (getRedPacketsModel.redpacket.amount * 100.0 / getRedPacketsModel.completeamount));
                LinearLayout.LayoutParams groupChatLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                groupChatLayoutParams.setMargins(ImageUtils.dpToPx(mContext, pgCashReward.getProgress() * 255 / 100 - 15), 0, 0, 0);
                tvProgress.setLayoutParams(groupChatLayoutParams);
                tvShareWechat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_redpackage_wechat, 0, 0, 0);
                tvShareWechat.setText("分享群聊再领一次现金");
                tvShareGroupChat.setVisibility(View.GONE);
                tvShareWechat.setVisibility(View.VISIBLE);
                iv_shareSucess.setVisibility(View.GONE);
                break;
            case TYPE_CASHREWARD:
                ll_content_cashReward.setVisibility(View.VISIBLE);
                tvDes.setText("已存入现金账户");
                tvShareGroupChat.setVisibility(View.GONE);
                tvShareWechat.setVisibility(View.GONE);
                iv_shareSucess.setVisibility(View.GONE);
                // Without a model the method returns after the fixed texts and visibility are set,
                // leaving title, amount and progress at their layout values.
                if (taskExclusiveredPacketModel == null) {
                    return;
                }
                tvTitle.setText("恭喜您，获得" + taskExclusiveredPacketModel.taskamount + "元现金");
                tvMoney.setText("" + taskExclusiveredPacketModel.redpacket.amount);
                pgCashReward.setProgress((int) taskExclusiveredPacketModel.redpacket.amount);
                LinearLayout.LayoutParams layoutParams_tvTip = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams_tvTip.setMargins(ImageUtils.dpToPx(mContext, pgCashReward.getProgress() * 255 / 100 - 15), 0, 0, 0);
                tvProgress.setLayoutParams(layoutParams_tvTip);
                tvProgress.setText("提现进度");
                break;
            case TYPE_SHARE_SUCCESS_GETMONEY:
                // Called before the views are set up; its reply fills the title, amount and
                // progress later.
                getData();
                ll_content_cashReward.setVisibility(View.VISIBLE);
                tvDes.setText("已存入现金账户");
                tvDes.setVisibility(View.VISIBLE);
                // The button text matches the branch onViewClicked takes for this type: it shares
                // when isPin is true and opens real-name verification otherwise.
                if (UserManager.getInstance().isPin()) {
                    tvShareWechat.setText("邀请好友助力，领更多现金");
                } else {
                    tvShareWechat.setText("实名认证再领一次现金");
                }
                tvShareGroupChat.setVisibility(View.GONE);
                tvShareWechat.setVisibility(View.VISIBLE);
                iv_shareSucess.setVisibility(View.GONE);
                break;
            case TYPE_REALNAME_AUTHEN_SUCCESS:
                ll_content_cashReward.setVisibility(View.VISIBLE);
                // Reads taskPacketModel, which setTaskPacketModel stores; this branch needs it to
                // be non-null.
                tvTitle.setText("恭喜您，获得" + taskPacketModel.taskamount + "元现金");
                tvDes.setText("已存入现金账户");
                tvMoney.setText("" + taskPacketModel.redpacket.amount);
                pgCashReward.setProgress((int) taskPacketModel.redpacket.amount);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ImageUtils.dpToPx(mContext, pgCashReward.getProgress() * 255 / 100 - 15), 0, 0, 0);
                tvProgress.setLayoutParams(layoutParams);
                tvProgress.setText("提现进度");
                tvDes.setVisibility(View.VISIBLE);
                tvShareWechat.setText("邀请好友助力，领更多现金");
                tvShareGroupChat.setVisibility(View.GONE);
                tvShareWechat.setVisibility(View.VISIBLE);
                iv_shareSucess.setVisibility(View.GONE);
                break;
        }


    }

    private GetRedPacketsModel getRedPacketsModel;

    /**
     * Stores the model and, when it is not null, rebuilds sp as a webpage share whose link and
     * title link are both redpacket.suourl. A null model leaves the previous sp in place.
     */
    public void setGetRedPacketsModel(GetRedPacketsModel getRedPacketsModel) {
        this.getRedPacketsModel = getRedPacketsModel;
        if (getRedPacketsModel == null) {
            return;
        }
        sp = new Platform.ShareParams();
        sp.setTitle(getRedPacketsModel.sharecopywriting);
        sp.setText(getRedPacketsModel.sharedetail);
        sp.setImageUrl(getRedPacketsModel.shareimg);
        sp.setUrl(getRedPacketsModel.redpacket.suourl);
        sp.setTitleUrl(getRedPacketsModel.redpacket.suourl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
    }

    public void setTaskExclusiveredPacketModel(TaskExclusiveredPacketModel taskExclusiveredPacketModel) {
        this.taskExclusiveredPacketModel = taskExclusiveredPacketModel;
    }

    /**
     * The three ShareSDK callbacks behave alike: for TYPE_GROUP_CHAT, completion, error and cancel
     * all lead to shareSucess, and for other types they do nothing.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (dialog_type == TYPE_GROUP_CHAT) {
            shareSucess();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (dialog_type == TYPE_GROUP_CHAT) {
            shareSucess();
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (dialog_type == TYPE_GROUP_CHAT) {
            shareSucess();
        }
    }

    @OnClick({R.id.iv_dismiss, R.id.tv_share_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                // Closing the cash-reward type first opens the coupon dialog and then notifies the
                // ClickListener, if one is set.
                if (dialog_type == TYPE_CASHREWARD) {
                    new RedPackageTongYongDialog(mContext, RedPackageTongYongDialog.TYPE_COUPON).show();
                    if (clickListener != null) {
                        clickListener.dismiss();
                    }
                } else if (dialog_type == TYPE_REALNAME_AUTHEN_SUCCESS) {
                    // The dialog is dismissed here and again after the if chain, and then
                    // ActivityStack.finishAll is called with RealNameAuthenActivity.class.
                    dismiss();
                    ActivityStack.getInstance().finishAll(RealNameAuthenActivity.class);
                }
                // Every close click ends in dismiss, whatever the type.
                dismiss();
                break;
            case R.id.tv_share_wechat:
                // In the group-chat type the dialog stays open after sharing, and one of the
                // ShareSDK callbacks closes it through shareSucess.
                if (dialog_type == TYPE_GROUP_CHAT) {
                    shareToWechat();
                } else if (dialog_type == TYPE_SHARE_SUCCESS_GETMONEY) {
                    if (UserManager.getInstance().isPin()) {
                        shareToWechat();
                    } else {
                        // Without isPin the user is sent to RealNameAuthenActivity with the extra
                        // from=3 instead of sharing.
                        mContext.startActivity(new Intent(mContext, RealNameAuthenActivity.class).putExtra("from", "3"));
                        dismiss();
                    }
                } else if (dialog_type == TYPE_REALNAME_AUTHEN_SUCCESS) {
                    // The dialog closes right after the share starts, and the listener callbacks
                    // act only for TYPE_GROUP_CHAT.
                    shareToWechat();
                    dismiss();
                    ActivityStack.getInstance().finishAll(RealNameAuthenActivity.class);
                }
                break;
        }
    }

    public ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Tells the caller that the cash-reward dialog was closed; onViewClicked calls it only for
     * TYPE_CASHREWARD.
     */
    public interface ClickListener {
        void dismiss();
    }

    /**
     * 分享结束后弹出红包弹窗并关闭当前弹窗
     */
    private void shareSucess() {
        // Uses the stored context and passes on the same getRedPacketsModel, which is set after
        // show.
        ExclusiveRedPackageDialog exclusiveRedPackageDialog = new ExclusiveRedPackageDialog(context, ExclusiveRedPackageDialog.TYPE_SHARE_SUCCESS);
        exclusiveRedPackageDialog.show();
        exclusiveRedPackageDialog.setGetRedPacketsModel(getRedPacketsModel);
        dismiss();
    }

    private void shareToWechat() {
        // Registers this dialog as listener so that onComplete, onError or onCancel receive the
        // result, then shares whatever sp holds at that moment.
        Platform wechat_platform = ShareSDK.getPlatform(Wechat.NAME);
        wechat_platform.setPlatformActionListener(this);
        wechat_platform.share(sp);
    }

    TaskExclusiveredPacketModel taskPacketModel;

    /**
     * Stores the model for the real-name layout and puts a new, empty sp in place at once. It then
     * posts to GETREDPACKETS with no parameters and fills sp when the reply arrives, so a share
     * started before then uses sp without those values. The reply also replaces getRedPacketsModel
     * and posts CodedValue(81).
     */
    public void setTaskPacketModel(TaskExclusiveredPacketModel taskPacketModel) {
        this.taskPacketModel = taskPacketModel;
        sp = new Platform.ShareParams();
        HttpParams params = new HttpParams();
        OkGo.<GlobalBeanModel<GetRedPacketsModel>>post(Contens.GETREDPACKETS)
                .params(params)
                .execute(new JsonCallback<GlobalBeanModel<GetRedPacketsModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetRedPacketsModel>> response) {
                        getRedPacketsModel = response.body().data;
                        sp.setTitle(getRedPacketsModel.sharecopywriting);
                        sp.setText(getRedPacketsModel.sharedetail);
                        sp.setImageUrl(getRedPacketsModel.shareimg);
                        sp.setUrl(getRedPacketsModel.redpacket.suourl);
                        sp.setTitleUrl(getRedPacketsModel.redpacket.suourl);
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        EventBus.getDefault().post(new CodedValue(81));
                    }
                });

    }

}
