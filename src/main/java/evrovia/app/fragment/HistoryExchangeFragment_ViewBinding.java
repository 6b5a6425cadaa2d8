/*
 * Binds HistoryExchangeFragment's one RecyclerView field from the inflated layout after the base
 * binding runs, and clears it on unbind; a second unbind throws because target is nulled first.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class HistoryExchangeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HistoryExchangeFragment target;

  @UiThread
  public HistoryExchangeFragment_ViewBinding(HistoryExchangeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rvHisExchange = Utils.findRequiredViewAsType(source, R.id.rv_hisExchange, "field 'rvHisExchange'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryExchangeFragment target = this.target;
    // A null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHisExchange = null;

    super.unbind();
  }
}
