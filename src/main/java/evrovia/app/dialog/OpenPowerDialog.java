/*
 * Presents two choices and a close area, forwarding either choice to a TwoButtonClickListener and
 * closing the dialog in every case.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.utils.TwoButtonClickListener;

public class OpenPowerDialog extends BaseDialog {

    /**
     * Must be non-null by the time a choice is tapped, because the handler calls it without a
     * check.
     */
    TwoButtonClickListener clickListener;
    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_open_power;
    }

    @Override
    protected void initView(View view) {
    }

    public OpenPowerDialog(@NonNull Context context, TwoButtonClickListener clickInterface) {
        super(context);
        this.clickListener = clickInterface;
    }

    @OnClick({R.id.tv_opem_500, R.id.tv_open_360, R.id.ll_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The tv_opem_500 view maps to onLeftClick and tv_open_360 to onRightClick. In both
            // cases the listener runs before the dialog dismisses.
            case R.id.tv_opem_500:
                clickListener.onLeftClick();
                dismiss();
                break;
            case R.id.tv_open_360:
                clickListener.onRightClick();
                dismiss();
                break;
            case R.id.ll_dismiss:
                dismiss();
                break;
        }
    }
}
