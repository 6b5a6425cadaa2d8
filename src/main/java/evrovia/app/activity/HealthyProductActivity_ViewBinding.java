/*
 * Connects HealthyProductActivity to its inflated layout by assigning recycler_view, and clears
 * that field again on unbind. Unbind works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HealthyProductActivity target;

  @UiThread
  public HealthyProductActivity_ViewBinding(HealthyProductActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so the bind fails if the layout has no view with this id.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthyProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
