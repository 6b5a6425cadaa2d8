package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

/**
 * recycler_view is required in the layout. A second unbind throws because target is already null.
 */
public class ActiveSignListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActiveSignListActivity target;

  @UiThread
  public ActiveSignListActivity_ViewBinding(ActiveSignListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActiveSignListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
