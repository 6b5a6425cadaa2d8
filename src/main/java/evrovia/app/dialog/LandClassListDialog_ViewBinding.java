/*
 * Wires LandClassListDialog's views from a root view. It looks up the class list RecyclerView and
 * the dismiss area, and sends dismiss clicks to onViewClicked through a debouncing listener.
 * unbind undoes this. The one-argument constructor uses the dialog window's decor view as the
 * root, so the layout must already be set on the window.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class LandClassListDialog_ViewBinding implements Unbinder {
  private LandClassListDialog target;

  private View llDismissView;

  @UiThread
  public LandClassListDialog_ViewBinding(LandClassListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandClassListDialog_ViewBinding(final LandClassListDialog target, View source) {
    this.target = target;

    target.rv_classList = Utils.findRequiredViewAsType(source, R.id.rv_classList, "field 'rv_classList'", RecyclerView.class);
    View view;
    llDismissView = view = Utils.findRequiredView(source, R.id.ll_dismiss, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandClassListDialog target = this.target;
    // Target is nulled on the first call, so a second unbind fails fast instead of touching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_classList = null;

    llDismissView.setOnClickListener(null);
    llDismissView = null;
  }
}
