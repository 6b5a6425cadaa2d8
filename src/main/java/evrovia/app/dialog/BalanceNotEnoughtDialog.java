/*
 * Shows a two-button prompt saying the user's balance cannot cover the named item. BaseDialog
 * inflates the layout and binds the views on first show. initView then fills in the title, the
 * right-button label and a two-colour message. A tap on either button goes to the OnClickListener
 * and then closes the dialog, so a listener is expected to be set before the dialog is shown. The
 * colour and label setters change views that exist only after that binding.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.view.SpanBuilder;

public class BalanceNotEnoughtDialog extends BaseDialog {


    @BindView(R.id.tv_title_dialog)
    TextView tvTitleDialog;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private Context context;
    private BalanceNotEnoughtDialog.OnClickListener onClickListener;
    private String content;

    /**
     * Callbacks for the left (cancel) and right (confirm) buttons. Each one runs before the dialog
     * dismisses itself.
     */
    public interface OnClickListener {
        void leftClick();

        void rightClick();
    }

    /**
     * themeResId goes to Dialog; content is the item name that the message shows in quotes.
     */
    public BalanceNotEnoughtDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_tongyong;
    }

    @Override
    protected void initView(View view) {
        // Only the title and the right-button label are set here; the left button keeps its layout
        // text unless setLeftText changes it.
        tvTitleDialog.setText("温馨提示");
        tvSure.setText("充值");
        // The message is a fixed prefix in grey_27 followed by the item name in curly quotes in
        // red_6. A null content prints as “null” through string concatenation.
        SpanBuilder.of("")
                .append("您的余额不足以购买")
                .setForegroundColor(ContextCompat.getColor(context, R.color.grey_27))
                .append("“" + content + "”")
                .setForegroundColor(ContextCompat.getColor(context, R.color.red_6))
                .into(tvContent);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Both buttons call the listener first and dismiss second, so the callback runs while the
        // dialog is still showing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                onClickListener.leftClick();
                dismiss();
                break;
            case R.id.tv_sure:
                onClickListener.rightClick();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through ContextCompat. This
     * works only once the dialog has been shown, because tvContent is bound in onCreate.
     */
    public void setContentColor(int colorID) {
        tvContent.setTextColor(ContextCompat.getColor(context, colorID));
    }

    /**
     * Same resource-id rule and binding precondition as setContentColor, applied to the left
     * button.
     */
    public void setLeftText(int colorID, String title) {
        tvCancel.setTextColor(ContextCompat.getColor(context, colorID));
        tvCancel.setText(title);
    }

    public void setRightText(int colorID, String title) {
        tvSure.setTextColor(ContextCompat.getColor(context, colorID));
        tvSure.setText(title);
    }

    public void setOnClickListener(BalanceNotEnoughtDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
