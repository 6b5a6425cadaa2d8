/*
 * Asks for one line of text and passes the trimmed result to a listener set through setOnclick.
 * Tapping the outer area closes the dialog without calling the listener.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;

public class WriteGoldDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.et_content)
    EditText editText;
    /**
     * Must be set through setOnclick before the confirm button is tapped with non-blank text,
     * because onClick calls it without a null check.
     */
    private OnClickInterface clickInterface;

    @Override
    protected int getLayout() {
        return R.layout.dialog_write_gold;
    }

    public interface OnClickInterface {
         void  onclick(String content);
    }

    public WriteGoldDialog(@NonNull Context context) {
        super(context );
    }

    @Override
    protected void initView(View view) {
        // The listeners are attached by id lookup here, not through a binding class, so only
        // editText comes from WriteGoldDialog_ViewBinding.
        findViewById(R.id.tv_sure_write).setOnClickListener(this);
        findViewById(R.id.rl_content_write).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_content_write:
                dismiss();
                break;
            case R.id.tv_sure_write:
                // Input that is only whitespace counts as empty: the dialog stays open and ToastUtils.show is
                // called instead.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    clickInterface.onclick(editText.getText().toString().trim());
                    dismiss();
                } else {
                    ToastUtils.show("请输入文字");
                }
                break;
        }
    }
        public void setOnclick(OnClickInterface onclick){
            this.clickInterface=onclick;
        }
}
