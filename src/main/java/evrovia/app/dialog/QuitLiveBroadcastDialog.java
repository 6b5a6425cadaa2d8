/*
 * Asks the user to confirm one of three actions, picked by the type given at construction. type
 * sets the title text in initView and decides what the confirm button does. Cancel only dismisses.
 * Confirm calls the registered listener for type 1, or posts a CodedValue on the default EventBus
 * for types 2 and 3, and then dismisses.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.utils.CodedValue;

/**
 * 退出直播对话框
 */
public class QuitLiveBroadcastDialog extends BaseDialog {
    @BindView(R.id.tv_title_dialog)
    TextView tvTitleDialog;
    private Context context;
    private OnClickListener onClickListener;
    private int type;

    public QuitLiveBroadcastDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_quitlive;
    }

    @Override
    protected void initView(View view) {
        // Any type other than 1, 2 or 3 leaves the layout's own title unchanged, and confirm then
        // just dismisses.
        if (type == 1) {
            tvTitleDialog.setText("亲，确定退出直播吗？");
        } else if (type == 2) {
            tvTitleDialog.setText("你确定要取消直播吗？");
        } else if (type == 3) {
            tvTitleDialog.setText("您确定要绑定吗？");
        }
    }

    @OnClick({R.id.tv_cancle, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.sure:
                if (type == 1) {
                    // setQuitClickListener must have been called before a type-1 confirm, because
                    // onClickListener is used without a null check.
                    onClickListener.onClick();
                } else if (type == 2) {
                    EventBus.getDefault().post(new CodedValue(56));
                } else if (type == 3) {
                    EventBus.getDefault().post(new CodedValue(64));
                }
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onClick();
    }

    public void setQuitClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }


}
