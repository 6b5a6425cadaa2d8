/*
 * Binds BuyHistoryActivity's indicator and pager fields to required views under the given root,
 * and clears them in unbind. A missing or wrongly typed view fails at lookup, and a second unbind
 * throws because the activity reference is already null.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class BuyHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BuyHistoryActivity activity;

    @UiThread
    public BuyHistoryActivity_ViewBinding(BuyHistoryActivity activity,View bg) {
        super(activity,bg);
        this.activity = activity;
        activity.magic_indicator = Utils.findRequiredViewAsType(bg, R.id.id_stickynavlayout_magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        activity.view_pager = Utils.findRequiredViewAsType(bg, R.id.id_stickynavlayout_view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BuyHistoryActivity target = activity;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a repeated call fails the check above.
        activity = null;
        target.magic_indicator = null;
        target.view_pager = null;
        super.unbind();
    }
}
