/*
 * Shows a confirmation dialog for giving study cards to a friend found by code. initView fills the
 * avatar, nickname, account and mobile from the InfoByCodeModel, and the plus and minus buttons
 * keep a count between 1 and the card balance. Confirm closes the dialog and passes the count, as
 * text, and the same model on, either to AgentPayDialog or straight to
 * ApiRequests.transferStudyCard. The direct path then shows AgentPaySuccessDialog and posts a
 * CodedValue on the default EventBus.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.model.InfoByCodeModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.UserManager;

public class AgentConfirmInfoDialog extends BaseDialog {

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @BindView(R.id.tv_user_nick)
    TextView tv_user_nick;

    @BindView(R.id.tv_user_info)
    TextView tv_user_info;

    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Kept as an Activity because the AgentPayDialog constructor takes one.
     */
    Activity mActivity;
    InfoByCodeModel infoByCodeModel;
    /**
     * Count to transfer; it starts at the caller's value and only the add and subtract buttons
     * change it.
     */
    int number;
    /**
     * Upper bound for number; this class never changes it.
     */
    int cardbalance;

    public AgentConfirmInfoDialog(@NonNull Activity activity, int cardbalance, int number, InfoByCodeModel infoByCodeModel) {
        super(activity);
        mActivity = activity;
        this.infoByCodeModel = infoByCodeModel;
        this.number = number;
        this.cardbalance = cardbalance;
    }

    @Override
    protected void initView(View view) {
        GlideImageLoader2.loadBoyAvatar(iv_avatar, infoByCodeModel.headurl);
        tv_user_nick.setText("好友昵称：" + infoByCodeModel.nickname);
        tv_user_info.setText("转送好友账号：" + infoByCodeModel.ucode + "\n" + "转送好友手机号：" + infoByCodeModel.mobile);
        // Appending "" turns the int into its decimal text, because setText(int) would treat the
        // number as a string resource id.
        tv_num.setText(number + "");
    }

    /**
     * ll_layout is bound here, but no case in the switch matches it, so tapping it does nothing;
     * fl_layout and iv_dismiss both close the dialog.
     */
    @OnClick({R.id.tv_confirm, R.id.iv_subtraction, R.id.fl_layout, R.id.iv_dismiss, R.id.iv_add, R.id.ll_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_layout:
            case R.id.iv_dismiss:
                dismiss();
                break;

            case R.id.iv_add:
                // The limit is checked before incrementing: with cardbalance 3 and number 3, 4 >
                // 3, so the toast shows and number stays 3; with number 2 it rises to 3.
                if (number + 1 > cardbalance) {
                    ToastUtils.show("已超出余卡上限");
                    return;
                }

                number = number + 1;
                tv_num.setText(number + "");
                break;

            case R.id.iv_subtraction:
                // Only an exact 1 blocks the decrement, so from 2 the count drops to 1 and the
                // next tap shows the toast.
                if (number == 1) {
                    ToastUtils.show("最少转送1个");
                    return;
                }

                number = number - 1;
                tv_num.setText(number + "");
                break;

            case R.id.tv_confirm:
                dismiss();
                // With a payment password set, ask for it first; otherwise transfer right away
                if (UserManager.getInstance().isSafePwd()) {
                    new AgentPayDialog(mActivity, number + "", infoByCodeModel.ucode,infoByCodeModel).show();
                } else {
                    // Passes an empty string as the password argument on this path.
                    ApiRequests.transferStudyCard(infoByCodeModel.ucode, number + "", "", new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object o) {
                            // mContext comes from BaseDialog here; the null check falls back to an
                            // empty nickname.
                            new AgentPaySuccessDialog(mContext, number + "", infoByCodeModel != null ? infoByCodeModel.nickname : "").show();
                            // Posts a CodedValue built with 119 on the default EventBus, where
                            // subscribers for CodedValue receive it.
                            EventBus.getDefault().post(new CodedValue(119));
                        }

                        @Override
                        public void erro(Object o) {

                        }
                    });
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_agent_confirm_info;
    }
}
