/*
 * Connects AgentStudyCardOpenListFragment's list and pull-to-refresh fields to views in the
 * inflated layout on top of the base fragment binding, then clears them on unbind before the base
 * class releases its own bindings.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class AgentStudyCardOpenListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AgentStudyCardOpenListFragment target;

  @UiThread
  public AgentStudyCardOpenListFragment_ViewBinding(AgentStudyCardOpenListFragment target, View source) {
    super(target, source);
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, so neither field
    // is left null after construction.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgentStudyCardOpenListFragment target = this.target;
    // Unbind may run only once, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.srl_refresh = null;

    super.unbind();
  }
}
