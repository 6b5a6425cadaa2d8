/*
 * Writes BaseFragment's three title-bar fields from the fragment's root view, and nulls them again
 * in unbind, which BaseFragment calls from onDestroyView.
 */
package evrovia.app.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evrovia.app.R;

/**
 * Binds the title-bar views of BaseFragment. Each one is optional, because most fragment layouts
 * have no title bar.
 */
public class BaseFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as gone, so a second unbind throws.
     */
    private BaseFragment target;

    @UiThread
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        // A missing id gives null rather than an error, which is why BaseFragment null-checks
        // these fields before each use.
        target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right_text = Utils.findOptionalViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        target.iv_left_icon = Utils.findOptionalViewAsType(source, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right_text = null;
        target.iv_left_icon = null;
    }
}
