/*
 * Offers delete, copy and cancel for a comment and hands the first two back to a
 * TwoButtonClickListener; the delete row appears only when type is 1.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.utils.TwoButtonClickListener;

public class DeleteCommentDialog extends BaseDialog {
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    private TwoButtonClickListener onclick;
    private int type;

    public DeleteCommentDialog(@NonNull Context context, int type, TwoButtonClickListener onclick) {
        super(context);
        this.onclick = onclick;
        this.type = type;
    }


    @Override
    protected void initView(View view) {
        if (type == 1) {
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.ll_dissmiss, R.id.tv_delete, R.id.tv_copy, R.id.tv_cancel})
    public void onClick(View view) {
        // A click that doubleClick() flags is dropped before any branch runs.
        if (doubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Tapping the outer area only closes the dialog, the same as cancel.
            case R.id.ll_dissmiss:
                dismiss();
                break;
            case R.id.tv_delete:
                // The listener runs before dismiss, so it runs while the dialog is still showing;
                // delete maps to onRightClick and copy to onLeftClick.
                onclick.onRightClick();
                dismiss();
                break;
            case R.id.tv_copy:
                onclick.onLeftClick();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_delete_commment;
    }
}
