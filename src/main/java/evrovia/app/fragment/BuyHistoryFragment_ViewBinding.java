/*
 * Binds the rv_buyed RecyclerView into BuyHistoryFragment.rvBuyed after the base binding has run,
 * and clears it again in unbind.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class BuyHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BuyHistoryFragment target;
    @UiThread
    public BuyHistoryFragment_ViewBinding(BuyHistoryFragment target, View source) {
        super(target, source);
        this.target = target;
        // The quoted field name appears in the error raised if the layout has no rv_buyed view.
        target.rvBuyed = Utils.findRequiredViewAsType(source,R.id.rv_buyed,"field 'rvBuyed'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      BuyHistoryFragment target = this.target;
      // A second unbind fails here, because the target has already been cleared.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
        this.target = null;
        target.rvBuyed = null;
      super.unbind();
      }
}
