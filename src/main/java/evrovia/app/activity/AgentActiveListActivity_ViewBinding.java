/*
 * Connects AgentActiveListActivity's RecyclerView and refresh-layout fields to its layout after
 * the base binding runs, and unbind clears them so the activity no longer holds those views.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentActiveListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgentActiveListActivity target;

  @UiThread
  public AgentActiveListActivity_ViewBinding(AgentActiveListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgentActiveListActivity target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.srl_refresh = null;

    super.unbind();
  }
}
