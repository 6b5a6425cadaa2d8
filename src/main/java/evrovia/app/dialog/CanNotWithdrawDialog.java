/*
 * Shows a notice dialog built from layout_dialog_not_withdraw that closes when tv_know is tapped.
 */
package evrovia.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import evrovia.app.R;

/**
 * 提现提示弹窗
 */
public class CanNotWithdrawDialog extends Dialog {

    private Context context;
    public CanNotWithdrawDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    private void initView() {
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_not_withdraw);
        // initView must come after setContentView, because findViewById searches the content just
        // set and would find nothing before it.
        initView();
    }
}
