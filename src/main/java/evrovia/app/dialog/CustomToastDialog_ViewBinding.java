/*
 * Looks up the two text views of CustomToastDialog by id, stores them in the dialog's fields and
 * clears them again on unbind; the one-argument constructor searches the dialog window's decor
 * view.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evrovia.app.R;

public class CustomToastDialog_ViewBinding implements Unbinder {
    private CustomToastDialog target;

    @UiThread
    public CustomToastDialog_ViewBinding(CustomToastDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomToastDialog_ViewBinding(CustomToastDialog target, View source) {
        this.target = target;

        // Fails if the source tree lacks the id or the view is not a TextView; the quoted text
        // names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomToastDialog target = this.target;
        // Clearing target first makes a second unbind fail here instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_gold = null;
    }
}
