/*
 * Two-button dialog that forwards the user's choice to a listener set by the caller: tv_restart
 * calls onRightClick and tv_go_on calls onLeftClick. The listener must be set through
 * setOnclickListenre before either button is tapped, because onViewClicked calls it without a null
 * check.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import evrovia.app.R;

public class NotInDistanceDialog extends BaseDialog {

    private Context context;
    private OnClickListener onClickListener;

    public NotInDistanceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_notin_distance;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.tv_restart, R.id.tv_go_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_restart:
                onClickListener.onRightClick();
                break;
            case R.id.tv_go_on:
                onClickListener.onLeftClick();
                break;
        }
    }

    public void setOnclickListenre(OnClickListener onclickListenre) {
        this.onClickListener = onclickListenre;
    }


    /**
     * Callback pair; onViewClicked fixes which button calls which method.
     */
    public interface OnClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
