/*
 * Binds ClassExchangeActivity's indicator and pager fields to the views with matching ids, after
 * the base binding has run. unbind nulls those fields and then calls the base unbind. A second
 * unbind throws, because the first one clears target.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ClassExchangeActivity_ViewBinding extends BaseActivity_ViewBinding{
    private ClassExchangeActivity target;

    @UiThread
    public ClassExchangeActivity_ViewBinding(ClassExchangeActivity target, View source) {
        super(target, source);
        this.target = target;

        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ClassExchangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magic_indicator = null;
        target.view_pager = null;

        super.unbind();
    }
}
