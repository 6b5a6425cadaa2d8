/*
 * Binds the coupon fragment's RecyclerView and refresh layout from the inflated view, and clears
 * them again on unbind. Both lookups are required, so a layout that lacks either id fails in the
 * constructor.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class MyCouponFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyCouponFragment target;

  @UiThread
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind hits the check above and throws instead of
    // clearing fields again.
    this.target = null;

    target.rvCoupon = null;
    // After this the fragment holds neither view, so it must not touch them until bound again.
    target.srl_refresh = null;

    super.unbind();
  }
}
