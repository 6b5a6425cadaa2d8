/*
 * Binds the team screen's RecyclerView into HealthyTeamActivity.recycler_view on construction and
 * nulls it in unbind, which throws if called a second time. The base binding is set up first and
 * released last.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HealthyTeamActivity target;

  @UiThread
  public HealthyTeamActivity_ViewBinding(HealthyTeamActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
