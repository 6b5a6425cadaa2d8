/*
 * Shows a comment entry dialog that focuses its text field and opens the soft keyboard 200 ms
 * later. Closing the keyboard, tapping the background or tapping the close icon dismisses it.
 * Commit passes the trimmed text to the OnClickListener registered through setOnClickListener,
 * unless it is empty.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import evrovia.app.R;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.SoftKeyboardWatcher;

public class SendCommentDialog extends BaseDialog {

    @BindView(R.id.et_comment)
    EditText et_comment;
    private OnClickListener onClickListener;
    private Activity context;

    public SendCommentDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_sendcomment;
    }

    @Override
    protected void initView(View rootView) {
        // Focus is requested first so et_comment already has focus when the keyboard opens.
        et_comment.requestFocus();

        // show the keyboard shortly after the dialog opens
        Observable.timer(200L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(aLong -> {
            KeyboardUtils.showKeyboard(context);
        });

        // The watcher is attached only for a non-null root; without it, closing the keyboard does
        // not dismiss the dialog.
        if (rootView != null) {
            //设置软键盘的监听
            SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(rootView);
            softKeyboardWatcher.addListener(softKeyboardStateListener);
        }
    }

    /**
     * Only the close event matters: hiding the keyboard dismisses the dialog, while the opened
     * event is ignored.
     */
    private SoftKeyboardWatcher.KeyboardListener softKeyboardStateListener = new SoftKeyboardWatcher.KeyboardListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {

        }

        @Override
        public void onSoftKeyboardClosed() {
            dismiss();
        }
    };

    @OnClick({R.id.rl_bg, R.id.iv_dismiss, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bg:
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_commit:
                // Whitespace-only input counts as empty once trimmed, so "   " shows the toast and
                // keeps the dialog open.
                if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    ToastUtils.show("评论内容不能为空");
                    return;
                }
                // Requires setOnClickListener to have been called before a commit; the text is
                // trimmed again for the callback.
                onClickListener.rightClick(et_comment.getText().toString().trim());
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void rightClick(String content);
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
