/*
 * Binds RechargeOrderActivity's magic_indicator and vp_order from the source view through
 * Utils.findRequiredViewAsType, which fails if either id is missing or has the wrong type. unbind
 * clears both fields and then the base bindings. It may run only once, because target is set to
 * null and a second call throws.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class RechargeOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RechargeOrderActivity target;

    @UiThread
    public RechargeOrderActivity_ViewBinding(RechargeOrderActivity target, View source) {
        super(target, source);
        this.target = target;

        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RechargeOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magic_indicator = null;
        target.vp_order = null;

        super.unbind();
    }
}
