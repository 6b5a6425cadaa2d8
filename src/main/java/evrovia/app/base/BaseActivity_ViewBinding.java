/*
 * Connects BaseActivity's title-bar fields to the views of an inflated layout and later clears
 * them. The constructor looks up each id inside source and writes the result straight into the
 * activity's fields, and unbind nulls the same six fields. The two calls pair one to one: calling
 * unbind when no binding is live throws.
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
 * Binds the title-bar views of BaseActivity. Each one is optional, because not every layout has a
 * title bar.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses that null to detect a repeated call.
     */
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right_text = Utils.findOptionalViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        target.iv_title_img = Utils.findOptionalViewAsType(source, R.id.iv_title_img, "field 'iv_title_img'", ImageView.class);
        target.iv_left_icon = Utils.findOptionalViewAsType(source, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
        target.iv_right_icon = Utils.findOptionalViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
        // A plain findViewById with no type check; it still yields null when the layout lacks the
        // id.
        target.view_please_holder = source.findViewById(R.id.view_please_holder);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right_text = null;
        target.iv_title_img = null;
        target.iv_left_icon = null;
        target.iv_right_icon = null;
        target.view_please_holder = null;
    }
}
