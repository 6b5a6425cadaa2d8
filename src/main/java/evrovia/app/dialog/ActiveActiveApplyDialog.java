/*
 * Modal dialog that reports whether a payment succeeded, showing a matching message and icon. The
 * host Activity, result flag and id are fixed at construction; initView fills the bound views, and
 * either close button dismisses the dialog and, only on success, opens the agent activity detail
 * screen for that id and finishes the host.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.activity.AgentActiveDetailActivity;

public class ActiveActiveApplyDialog extends BaseDialog {
    boolean isSuccess;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    Activity context;
    int id;

    public ActiveActiveApplyDialog(@NonNull Activity context, boolean isSuccess, int id) {
        super(context);
        this.isSuccess = isSuccess;
        this.context = context;
        this.id = id;
    }

    @Override
    protected void initView(View mView) {
        // Both calls block back-press and outside-tap dismissal, so the only way out is the two
        // buttons handled in onClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_text.setText(isSuccess ? "恭喜！支付成功！" : "抱歉！支付失败！");
        iv_status.setImageResource(isSuccess ? R.mipmap.icon_dialog_active_success : R.mipmap.icon_dialog_active_failed);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_active_apply;
    }

    @OnClick({R.id.iv_dismiss, R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
            case R.id.iv_return:
                dismiss();
                if (isSuccess){
                    context.startActivity(AgentActiveDetailActivity.intentForId(mContext, id, 3));
                    context.finish();
                }
                break;
        }
    }
}
