/*
 * Binds LiveListActivity's recycler_view field to the view with that id in the given source view
 * and clears it again on unbind, which throws if called a second time.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LiveListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveListActivity target;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks recycler_view or that view is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
