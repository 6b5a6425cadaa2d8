/*
 * Collects a payment password for a study card transfer and submits it. initView builds the
 * coloured prompt with the card count and focuses the input. The confirm button sends the account,
 * the count and the typed text through ApiRequests.transferStudyCard. On success it refreshes the
 * balance when the host is AgentStudyCardDonateActivity, closes itself and the keyboard, and shows
 * AgentPaySuccessDialog.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.activity.AgentStudyCardDonateActivity;
import evrovia.app.model.InfoByCodeModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.view.SpanBuilder;

public class AgentPayDialog extends BaseDialog {
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.et_input)
    EditText et_input;
    /**
     * This field hides any superclass mContext, so code in this class sees the Activity passed to
     * the constructor.
     */
    Activity mContext;
    /**
     * Count already formatted as text by the caller; it is used both in the prompt and in the
     * request.
     */
    private String number;
    /**
     * Recipient code, sent as the first argument of transferStudyCard.
     */
    private String account;

    InfoByCodeModel infoByCodeModel;

    public AgentPayDialog(@NonNull Activity activity, String number, String account,InfoByCodeModel infoByCodeModel) {
        super(activity);
        mContext = activity;
        this.number = number;
        this.account = account;
        this.infoByCodeModel = infoByCodeModel;
    }

    @Override
    protected void initView(View view) {
        // The count segment is the one paired with yellow_19; the text before and after it uses
        // grey_19.
        SpanBuilder.of("")
                .append("确定给好友赠送")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                .append(number + "张")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.yellow_19))
                .append("学习卡")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                .into(tv_desc);
        et_input.requestFocus();
        // Posts the keyboard call 500 ms later on et_input's handler, after requestFocus has given
        // the field focus.
        et_input.postDelayed(() -> KeyboardUtils.showKeyboard(mContext), 500);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_agent_pay;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.view_holder})
    public void onClick(View view) {
        // Returns without acting when doubleClick() reports true.
        if (doubleClick()) return;
        switch (view.getId()) {
            case R.id.view_holder:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Sends the input text as typed; an empty field goes out as an empty string.
                ApiRequests.transferStudyCard(account, number, et_input.getText().toString(), new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object o) {
                        // The instanceof check lets other activities host this dialog without the
                        // balance refresh.
                        if (mContext instanceof AgentStudyCardDonateActivity) {
                            ((AgentStudyCardDonateActivity) mContext).loadCardBalance();
                        }
                        dismiss();
                        // Hides the keyboard that initView opened.
                        KeyboardUtils.hideKeyboard(mContext);
                        new AgentPaySuccessDialog(mContext, number, infoByCodeModel != null ? infoByCodeModel.nickname : "").show();
                    }

                    @Override
                    public void erro(Object o) {

                    }
                });
                break;
        }
    }
}
