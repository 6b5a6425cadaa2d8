/*
 * Assigns WriteGoldDialog's editText from the et_content id, and clears it on unbind.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evrovia.app.R;

public class WriteGoldDialog_ViewBinding implements Unbinder {
    private WriteGoldDialog target;

    @UiThread
    public WriteGoldDialog_ViewBinding(WriteGoldDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteGoldDialog_ViewBinding(final WriteGoldDialog target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteGoldDialog target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText=null;
    }
}
