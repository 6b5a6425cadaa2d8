/*
 * Binds ActiveListActivity's recycler view and refresh layout by id into the activity's fields.
 * unbind clears them again before the base unbind runs. No click listeners are attached. A second
 * unbind throws, because target is already null.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ActiveListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActiveListActivity target;

  @UiThread
  public ActiveListActivity_ViewBinding(ActiveListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.recycler_view = null;
    target.srl_refresh = null;

    super.unbind();
  }
}
