/*
 * Binds HealthyRecordFragment's RecyclerView by id, failing if it is missing or is not a
 * RecyclerView, and clears it on unbind.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class HealthyRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HealthyRecordFragment target;

  @UiThread
  public HealthyRecordFragment_ViewBinding(HealthyRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthyRecordFragment target = this.target;
    // Rejects a second unbind, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
