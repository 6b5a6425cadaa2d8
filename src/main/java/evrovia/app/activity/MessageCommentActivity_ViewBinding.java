/*
 * Looks up the list, the bottom input bar and the comment input as required views and assigns them
 * to the activity's package-private fields. A missing id throws while binding. unbind clears these
 * fields and the target, and a second call throws IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MessageCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageCommentActivity target;

    @UiThread
    public MessageCommentActivity_ViewBinding(MessageCommentActivity target, View source) {
        super(target, source);
        this.target = target;
        target.rv_msg_comment = Utils.findRequiredViewAsType(source, R.id.rv_msg_comment, "field 'rv_msg_comment'", RecyclerView.class);
        target.rl_comment_bottom = Utils.findRequiredViewAsType(source, R.id.rl_comment_bottom, "field 'rl_comment_bottom'", RelativeLayout.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    }

    @Override
    public void unbind() {
        MessageCommentActivity target = this.target;
        if (target != null) {
            // The target is cleared first, so any later unbind call reaches the exception below.
            this.target = null;
            target.rv_msg_comment = null;
            target.rl_comment_bottom = null;
            target.et_comment = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
