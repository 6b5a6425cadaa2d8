/*
 * Binds IntegralDetailFragment's RecyclerView from the inflated layout into its recycler_view
 * field, and unbind clears that field again. A second unbind throws because target is already
 * null.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class IntegralDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IntegralDetailFragment target;

  @UiThread
  public IntegralDetailFragment_ViewBinding(IntegralDetailFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
