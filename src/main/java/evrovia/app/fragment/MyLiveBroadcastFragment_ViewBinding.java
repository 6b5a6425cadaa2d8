/*
 * Binds MyLiveBroadcastFragment's room RecyclerView from the inflated layout and clears it on
 * unbind. A layout without rv_myLive fails in the constructor.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class MyLiveBroadcastFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyLiveBroadcastFragment target;

  @UiThread
  public MyLiveBroadcastFragment_ViewBinding(MyLiveBroadcastFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvMyLive = Utils.findRequiredViewAsType(source, R.id.rv_myLive, "field 'rvMyLive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLiveBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws at the check above.
    this.target = null;

    // Dropping the field means the fragment no longer holds the RecyclerView after unbinding.
    target.rvMyLive = null;

    super.unbind();
  }
}
