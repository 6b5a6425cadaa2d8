/*
 * Binds LiveProhibitFragment's list view by id after the base binding, clears it on unbind, and
 * throws if unbind runs twice.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class LiveProhibitFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LiveProhibitFragment target;

  @UiThread
  public LiveProhibitFragment_ViewBinding(LiveProhibitFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the layout has no RecyclerView with this id.
    target.rv_prohibit_list = Utils.findRequiredViewAsType(source, R.id.rv_prohibit_list, "field 'rv_prohibit_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveProhibitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_prohibit_list = null;

    // The base class's fields are cleared last.
    super.unbind();
  }
}
