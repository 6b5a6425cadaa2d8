/*
 * Assigns the history fragment's RecyclerView field from the inflated layout when constructed and
 * clears it on unbind. The base binding is released afterwards, and a second unbind throws
 * IllegalStateException.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class ClassExchangeHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClassExchangeHistoryFragment target;

  @UiThread
  public ClassExchangeHistoryFragment_ViewBinding(ClassExchangeHistoryFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassExchangeHistoryFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    super.unbind();
  }
}
