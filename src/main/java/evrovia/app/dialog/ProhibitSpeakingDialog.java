/*
 * Shows a titled mute prompt in one of two forms, chosen by type. With type 1 it shows a panel
 * holding cancel and confirm buttons; with any other value it shows a single tv_prohibited view.
 * Cancel and confirm call the listener's left or right handler and then close the dialog. Tapping
 * tv_prohibited only closes the dialog, with no callback.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.utils.TwoButtonClickListener;

public class ProhibitSpeakingDialog extends BaseDialog {


    @BindView(R.id.ll_prohibit)
    LinearLayout ll_prohibit;
    @BindView(R.id.tv_title_prohibit)
    TextView tv_title_prohibit;
    @BindView(R.id.tv_prohibited)
    TextView tv_prohibited;
    private TwoButtonClickListener clickInterface;
    private String title;
    private int type;


    public ProhibitSpeakingDialog(@NonNull Context context, String title, int type, TwoButtonClickListener clickInterface) {
        super(context);
        this.title = title;
        this.type = type;
        this.clickInterface = clickInterface;
    }

    @Override
    protected void initView(View view) {
        tv_title_prohibit.setText(title);
        if (type == 1) {
            ll_prohibit.setVisibility(View.VISIBLE);
            tv_prohibited.setVisibility(View.GONE);
        } else {
            tv_prohibited.setVisibility(View.VISIBLE);
            ll_prohibit.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_prohibit_speaking;
    }

    /**
     * Each callback runs before dismiss, so the listener sees the dialog still open.
     * clickInterface must be non-null for the cancel and confirm buttons.
     */
    @OnClick({R.id.tv_cancel_prohibit, R.id.tv_sure_prohibit, R.id.tv_prohibited})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_prohibit:
                clickInterface.onLeftClick();
                dismiss();
                break;
            case R.id.tv_sure_prohibit:
                clickInterface.onRightClick();
                dismiss();
                break;
            case R.id.tv_prohibited:
                dismiss();
                break;
        }
    }
}
