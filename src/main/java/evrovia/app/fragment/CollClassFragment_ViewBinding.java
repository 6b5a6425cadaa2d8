/*
 * Connects CollClassFragment's recycler_view field to the inflated layout and clears it again on
 * unbind.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class CollClassFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollClassFragment target;

  @UiThread
  public CollClassFragment_ViewBinding(CollClassFragment target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the layout lacks R.id.recycler_view or that view is not a RecyclerView, so a
    // layout mismatch fails at bind time.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollClassFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
