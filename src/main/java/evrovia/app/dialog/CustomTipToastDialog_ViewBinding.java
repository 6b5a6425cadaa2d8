/*
 * Looks up the title text view and the image view in the dialog window and stores them in the
 * dialog's fields; unbind clears them.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evrovia.app.R;

public class CustomTipToastDialog_ViewBinding implements Unbinder {
    private CustomTipToastDialog target;

    @UiThread
    public CustomTipToastDialog_ViewBinding(CustomTipToastDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomTipToastDialog_ViewBinding(CustomTipToastDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so both fields
        // are non-null after construction.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // There are no listeners to remove, only the two field references. A second call throws
        // because target is already null.
        CustomTipToastDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_img = null;
    }
}
