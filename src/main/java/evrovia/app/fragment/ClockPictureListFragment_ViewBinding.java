/*
 * Assigns the fragment's single RecyclerView from the inflated layout, and throws if recycler_view
 * is missing. unbind rejects a second call, clears that field, then lets the base class release
 * its own bindings.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class ClockPictureListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClockPictureListFragment target;

  @UiThread
  public ClockPictureListFragment_ViewBinding(ClockPictureListFragment target, View view) {
    super(target, view);
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClockPictureListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
