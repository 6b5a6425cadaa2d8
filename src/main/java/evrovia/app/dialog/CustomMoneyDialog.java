/*
 * Asks for a custom amount and opens the keyboard on the input field. Once the text is non-empty
 * and at least 1, it hands the trimmed text to the OnTextClickListener and closes the dialog.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.OnTextClickListener;
import evrovia.app.utils.SoftKeyboardAdjuster;

public class CustomMoneyDialog extends BaseDialog {

    OnTextClickListener onTextClickListener;
    @BindView(R.id.et_input_money)
    EditText et_input_money;

    public CustomMoneyDialog(@NonNull Context context, OnTextClickListener onTextClickListener) {
        super(context);
        this.onTextClickListener = onTextClickListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_cutom_money;
    }

    @Override
    protected void initView(View view) {
        SoftKeyboardAdjuster.attach(this.findViewById(android.R.id.content));
        et_input_money.setFocusable(true);
        // Focus and the keyboard are requested 200 ms after initView rather than during it.
        et_input_money.postDelayed(() -> {
            et_input_money.requestFocus();
            KeyboardUtils.showKeyboard(mContext);
        }, 200);
    }

    @OnClick({R.id.tv_pay_atonce, R.id.iv_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_pay_atonce:
                // Blank input shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(et_input_money.getText().toString().trim())) {
                    ToastUtils.show("请输入自定义金额");
                } else {
                    // Values below 1, such as 0 or -5, show a toast and return without calling the
                    // listener. A valid value such as 20 is passed on as the string "20", and the
                    // dialog closes.
                    if (Integer.parseInt(et_input_money.getText().toString().trim()) < 1) {
                        ToastUtils.show("最低充值金额不得小于1卓币");
                        return;
                    }
                    onTextClickListener.onclick(et_input_money.getText().toString().trim());
                    dismiss();
                }
                break;
        }

    }
}
