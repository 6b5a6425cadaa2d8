/*
 * A general two-button confirmation dialog. The title and content are given to the constructor and
 * written to the views in initView. Tapping cancel or confirm calls the listener's leftClick or
 * rightClick and then closes the dialog. Setters change the content colour and the text and colour
 * of each button.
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

public class TongYongDialog extends BaseDialog {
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
    /**
     * Must be set before either button is tapped, because onViewClicked calls it without checking.
     */
    private OnClickListener onClickListener;
    /**
     * Kept to resolve colour resource ids in the setters.
     */
    private Context context;
    private String title, content;

    public TongYongDialog(Context context, int themeResId, String title, String content) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_tongyong;
    }

    @Override
    protected void initView(View view) {
        tvTitleDialog.setText(title);
        tvContent.setText(content);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The callback runs before dismiss, so it can still read the dialog's state.
                onClickListener.leftClick();
                dismiss();
                break;
            case R.id.tv_sure:
                onClickListener.rightClick();
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void leftClick();

        void rightClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Takes a colour resource id, not an ARGB value; ContextCompat resolves it against the current
     * theme.
     */
    public void setContentColor(int color) {
        tvContent.setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * Sets the cancel button's text and colour together; the colour is also a resource id.
     */
    public void setLeftText(int color, String text) {
        tvCancel.setTextColor(ContextCompat.getColor(context, color));
        tvCancel.setText(text);
    }

    public void setRightText(int color, String text) {
        tvSure.setTextColor(ContextCompat.getColor(context, color));
        tvSure.setText(text);
    }
}
