/*
 * Binds SettlementActivity's tab indicator and pager from the view tree, and Utils fails if either
 * view is missing or of the wrong type. unbind throws on a second call, nulls both fields, then
 * runs the base class's unbind. No click handlers are bound here.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class SettlementActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SettlementActivity target;

    @UiThread
    public SettlementActivity_ViewBinding(SettlementActivity target, View source) {
        super(target, source);
        this.target = target;
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.viewpager_settlement = Utils.findRequiredViewAsType(source, R.id.viewpager_settlement, "field 'viewpager_settlement'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SettlementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind call fails the null check
        // above.
        this.target = null;
        target.magic_indicator = null;
        target.viewpager_settlement = null;
        super.unbind();
    }
}
