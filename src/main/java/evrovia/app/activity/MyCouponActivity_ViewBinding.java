/*
 * Looks up the coupon screen's indicator and pager by id in the inflated layout and stores them in
 * the activity's fields; unbind clears them and then the base bindings.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MyCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyCouponActivity target;

    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails at once when the id is absent or the view has another type,
        // and its message names the field.
        target.magicIndicatorCoupon = Utils.findRequiredViewAsType(source, R.id.magic_indicator_coupon, "field 'magicIndicatorCoupon'", MagicIndicator.class);
        target.viewpagerCoupon = Utils.findRequiredViewAsType(source, R.id.viewpager_coupon, "field 'viewpagerCoupon'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCouponActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.magicIndicatorCoupon = null;
        target.viewpagerCoupon = null;
        super.unbind();
    }
}
