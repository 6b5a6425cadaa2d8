/*
 * Shows the result of a finished study card transfer. initView builds a coloured sentence from the
 * friend's name and the card count, and every bound click only dismisses the dialog.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.view.SpanBuilder;

public class AgentPaySuccessDialog extends BaseDialog {

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Shown after an @ sign, so an empty string gives a bare @.
     */
    String friendName;
    /**
     * Count as text, shown as passed in, before the card unit.
     */
    String num;

    public AgentPaySuccessDialog(@NonNull Context context, String number, String friendName) {
        super(context);
        num = number;
        this.friendName = friendName;
    }

    @Override
    protected void initView(View view) {
        // Colours are looked up through mContext from BaseDialog, because this class keeps no
        // context of its own.
        SpanBuilder.of("")
                .append("您已成功给好友")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                .append("@" + friendName)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.yellow_19))
                .append("赠送")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                .append(num + "张")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.yellow_19))
                .append("学习卡")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                .into(tv_desc);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_agent_pay_success;
    }

    /**
     * All three ids fall through to the same dismiss, so this dialog has no other action.
     */
    @OnClick({R.id.tv_continue, R.id.tv_dismiss, R.id.view_holder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_holder:
            case R.id.tv_continue:
            case R.id.tv_dismiss:
                dismiss();
                break;
        }
    }
}
