/*
 * Connects AgentActiveSignListActivity's list field and its three header text fields to the views
 * in its layout, and clears them again. The constructor lets the base binding run first, then
 * looks up each view by id. unbind throws if it is called a second time; otherwise it nulls the
 * fields before the base class releases its own.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentActiveSignListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgentActiveSignListActivity target;

  @UiThread
  public AgentActiveSignListActivity_ViewBinding(AgentActiveSignListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_active_title = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tv_active_title'", TextView.class);
    target.tv_active_status = Utils.findRequiredViewAsType(source, R.id.tv_active_status, "field 'tv_active_status'", TextView.class);
    target.tv_active_num = Utils.findRequiredViewAsType(source, R.id.tv_active_num, "field 'tv_active_num'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentActiveSignListActivity target = this.target;
    // target doubles as the already-unbound marker: the first unbind sets it to null, so a later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_active_title = null;
    target.tv_active_status = null;
    target.tv_active_num = null;

    super.unbind();
  }
}
