/*
 * Invite-friends screen: it shows the invite reward and the user's invite totals and offers five
 * actions. onCreate sets the layout, title and a right-hand rules action, then calls
 * ApiRequests.getEarnIncome. Its success callback fills the text views from an InviteHomeModel,
 * using SpanBuilder to mix colours and text sizes inside one view. Taps on the five action views
 * arrive at onClick, which drops fast repeats. It then opens a dialog or another activity, shares
 * to WeChat, or opens a web page built from stored URLs.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.InviteFaceDialog;
import evrovia.app.model.InviteHomeModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class InviteActivity extends BaseActivity {
    /**
     * Reward line, filled from sysvalue in the load callback.
     */
    @BindView(R.id.tv_invite_award)
    TextView tv_invite_award;
    /**
     * Coupon amount, drawn with a large number followed by the unit.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Three coupon lines: what each side gets, validity in days, and the server's usage rule text.
     */
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.tv_desc_2)
    TextView tv_desc_2;
    @BindView(R.id.tv_desc_3)
    TextView tv_desc_3;
    /**
     * Four statistic tiles; each shows a large number and unit above a smaller caption on a second
     * line.
     */
    @BindView(R.id.tv_invite_desc_1)
    TextView tv_invite_desc_1;
    @BindView(R.id.tv_invite_desc_2)
    TextView tv_invite_desc_2;
    @BindView(R.id.tv_invite_desc_3)
    TextView tv_invite_desc_3;
    @BindView(R.id.tv_invite_desc_4)
    TextView tv_invite_desc_4;

    /**
     * Factory for starting this screen; the intent carries no extras, and none are read here.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }

    /**
     * Title-bar action that opens WebActivity with the stored des_rules URL plus "&id=101"; the
     * rule button in onClick uses the same base with "&id=103", so the two differ only in that id
     * parameter.
     */
    private void openActivityRules(View v) {
        startActivity(new Intent(activity, WebActivity.class).putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=101"));
    }

    @OnClick({R.id.tv_face_to_face, R.id.tv_invite_poster, R.id.tv_send_friend, R.id.tv_invite_record, R.id.tv_rule})
    public void onClick(View v) {
        // When isFastClick returns true, the tap is dropped before any action runs.
        if (isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_face_to_face: // 面对面邀请
                new InviteFaceDialog(activity).show();
                break;
            case R.id.tv_invite_poster: // 邀请海报
                startActivity(InvitePosterActivity.createIntent(activity));
                break;
            case R.id.tv_send_friend: // 发送给好友
                Platform.ShareParams p = new Platform.ShareParams();
                p.setTitle("我在【晨光书院】等你哦，接收邀请吧！");
                p.setText("好朋友就是要一起进步，和我一起学习吧");
                // The logo drawable is cast to BitmapDrawable to take its bitmap as the share
                // thumbnail, so the resource has to be a plain bitmap.
                p.setImageData(((BitmapDrawable) getResources().getDrawable(R.mipmap.applogo)).getBitmap());
                // Share link: the stored "inviteregist" URL, trimmed, with the user id as tid and
                // scantype=2 appended; user id 42 gives "...&tid=42&scantype=2". The same link is
                // set as both url and title url.
                String url = SpUtil.getValue("inviteregist", "").toString().trim();
                p.setUrl(url + "&tid=" + UserManager.getInstance().getUserId() + "&scantype=2");
                p.setTitleUrl(url + "&tid=" + UserManager.getInstance().getUserId() + "&scantype=2");
                // The install check runs after the params are built; without WeChat a toast is
                // shown and return leaves onClick without sharing.
                if (!AppInstallUtils.isWeChatInstalled(activity)) {
                    ToastUtils.show("未检测到安装微信");
                    return;
                }
                // SHARE_WEBPAGE sends a link card built from the title, text, image and URL set
                // above.
                p.setShareType(Platform.SHARE_WEBPAGE);
                ShareSDK.getPlatform(Wechat.NAME).share(p);
                break;
            case R.id.tv_invite_record: // 邀请记录
                startActivity(InviteRecordActivity.createIntent(activity));
                break;
            case R.id.tv_rule: // 活动规则
                startActivity(new Intent(activity, WebActivity.class).putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=103"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        setTitleText("邀请好友赚收益");
        setRightTextClick("活动规则", v -> openActivityRules(v));

        // Views are filled only on success; erro is empty, so a failed request leaves the views as
        // laid out.
        ApiRequests.getEarnIncome(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                // The callback delivers a plain Object, which is cast without a type check to the
                // bean wrapper holding InviteHomeModel data.
                GlobalBeanModel<InviteHomeModel> earnIncomeModel = (GlobalBeanModel<InviteHomeModel>) o;
                // A null data payload skips all rendering, so every view keeps its layout text.
                if (earnIncomeModel.data != null) {
                    tv_invite_award.setText("晨光书院" + earnIncomeModel.data.sysvalue + "积分");
                    // The amount is drawn at three times the base size, and the unit that follows
                    // is drawn at normal size.
                    SpanBuilder.of("")
                            .append(NumberFormatUtils.formatNumber(earnIncomeModel.data.subtractamount)).setProportion(3)
                            .append("元").into(tv_money);
                    // One line in three coloured segments: brown_2 for the wording and brown_1A
                    // for the amount.
                    SpanBuilder.of("")
                            .append("你和好友各得 ").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_2))
                            .append(NumberFormatUtils.formatNumber(earnIncomeModel.data.subtractamount) + "元 ").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_1A))
                            .append("优惠券").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_2))
                            .into(tv_desc_1);
                    tv_desc_2.setText("领取后" + earnIncomeModel.data.expiresdate + "天内有效");
                    tv_desc_3.setText(earnIncomeModel.data.couponuuseruleserule);

                    // Each tile puts its number and unit at 1.2 times size, then a newline and the
                    // caption at size 1; friendcount 5 renders "5人" above "已邀请好友".
                    SpanBuilder.of("")
                            .append("" + earnIncomeModel.data.friendcount).setForegroundColor(ContextCompat.getColor(activity, R.color.brown_1A)).setProportion(1.2f)
                            .append("人").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_2)).setProportion(1.2f)
                            .append("\n已邀请好友").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_2)).setProportion(1)
                            .into(tv_invite_desc_1);

                    SpanBuilder.of("")
                            .append(NumberFormatUtils.formatNumber(earnIncomeModel.data.amount)).setForegroundColor(ContextCompat.getColor(activity, R.color.brown_1A)).setProportion(1.2f)
                            .append("元").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_2)).setProportion(1.2f)
                            .append("\n帮好友节省").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_2)).setProportion(1)
                            .into(tv_invite_desc_2);

                    SpanBuilder.of("")
                            .append(NumberFormatUtils.formatNumber(earnIncomeModel.data.integral)).setForegroundColor(ContextCompat.getColor(activity, R.color.brown_1A)).setProportion(1.2f)
                            .append("积分").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_2)).setProportion(1.2f)
                            .append("\n帮好友得积分").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_2)).setProportion(1)
                            .into(tv_invite_desc_3);

                    SpanBuilder.of("")
                            .append(NumberFormatUtils.formatNumber(earnIncomeModel.data.reward)).setForegroundColor(ContextCompat.getColor(activity, R.color.brown_1A)).setProportion(1.2f)
                            .append("元").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_2)).setProportion(1.2f)
                            .append("\n已获得奖励").setForegroundColor(ContextCompat.getColor(activity, R.color.brown_2)).setProportion(1)
                            .into(tv_invite_desc_4);
                }
            }

            @Override
            public void erro(Object result) {

            }
        });
    }
}
