/*
 * Binds RechargeFragment's recycler view after the base binding and clears it in unbind. unbind
 * throws on a second call because target is already null.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class RechargeFragment_ViewBinding extends BaseFragment_ViewBinding{
    private RechargeFragment target;

    @UiThread
    public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
        super(target, source);
        this.target = target;

        target.rv_recharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rv_recharge'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RechargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind fail fast.
        this.target = null;

        target.rv_recharge = null;
        super.unbind();
    }
}
