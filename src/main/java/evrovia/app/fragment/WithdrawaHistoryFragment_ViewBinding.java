/*
 * Binds the fragment's RecyclerView from the inflated layout and clears it on unbind; a second
 * unbind throws because target is nulled first.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class WithdrawaHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WithdrawaHistoryFragment target;

  @UiThread
  public WithdrawaHistoryFragment_ViewBinding(WithdrawaHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails if the layout lacks rv_withdrawal_history or it is not a RecyclerView.
    target.rv_withdrawal_history = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal_history, "field 'rv_withdrawal_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawaHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_withdrawal_history = null;

    super.unbind();
  }
}
