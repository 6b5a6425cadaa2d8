/*
 * Binds ClassListActivity's recycler_view on top of the base activity bindings and clears it again
 * on unbind. The base constructor runs first and the base unbind runs last.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ClassListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassListActivity target;

  @UiThread
  public ClassListActivity_ViewBinding(ClassListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading and then nulling target first makes a second unbind throw instead of touching fields
    // that are already cleared.
    ClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
