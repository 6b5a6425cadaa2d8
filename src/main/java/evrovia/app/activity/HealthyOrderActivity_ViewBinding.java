/*
 * Fills HealthyOrderActivity's recycler_view from the layout and clears it again in unbind.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HealthyOrderActivity target;

  @UiThread
  public HealthyOrderActivity_ViewBinding(HealthyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout has no RecyclerView with this id.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthyOrderActivity target = this.target;
    // A second unbind call throws here because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
