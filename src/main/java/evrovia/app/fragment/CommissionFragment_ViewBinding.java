/*
 * Wires CommissionFragment's display fields and two click targets to the inflated layout, and
 * undoes all of it on unbind. Both click targets call onViewClicked, which tells them apart by
 * view id.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class CommissionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommissionFragment target;

  /**
   * These references are kept so that unbind can remove the click listeners from the views.
   */
  private View settlementView;

  private View resonView;

  @UiThread
  public CommissionFragment_ViewBinding(final CommissionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
    target.tv_withdrawal_all = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_all, "field 'tv_withdrawal_all'", TextView.class);
    target.tv_withdrawal_not = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_not, "field 'tv_withdrawal_not'", TextView.class);
    target.rv_commission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rv_commission'", RecyclerView.class);
    // tv_settlement is both a field and a click target, so one lookup serves both and the error
    // text names both. tv_reson below is click-only and gets no field.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    settlementView = view;
    // DebouncingOnClickListener drops a click that follows too closely on one already accepted.
    // This keeps a quick double tap from opening the screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reson, "method 'onViewClicked'");
    resonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_commission = null;
    target.tv_withdrawal_all = null;
    target.tv_withdrawal_not = null;
    target.rv_commission = null;
    target.tvSettlement = null;

    // The listeners are cleared before the views are released, so the views stop calling into the
    // fragment.
    settlementView.setOnClickListener(null);
    settlementView = null;
    resonView.setOnClickListener(null);
    resonView = null;

    super.unbind();
  }
}
