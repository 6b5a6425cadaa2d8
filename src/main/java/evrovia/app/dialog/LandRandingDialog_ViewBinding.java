/*
 * Connects LandRandingDialog's views from a root view. The dismiss layout is stored in llDismiss
 * and given a debouncing click listener that calls onViewClicked, and the ranking RecyclerView is
 * looked up by id. unbind clears both fields and removes the listener.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class LandRandingDialog_ViewBinding implements Unbinder {
  private LandRandingDialog target;

  private View llDismissView;

  @UiThread
  public LandRandingDialog_ViewBinding(LandRandingDialog target) {
    // Uses the window's decor view as the root, so the layout must already be set on the dialog
    // window before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandRandingDialog_ViewBinding(final LandRandingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_dismiss, "field 'llDismiss' and method 'onViewClicked'");
    target.llDismiss = Utils.castView(view, R.id.ll_dismiss, "field 'llDismiss'", LinearLayout.class);
    llDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_landRanking = Utils.findRequiredViewAsType(source, R.id.rv_landRanking, "field 'rv_landRanking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandRandingDialog target = this.target;
    // Target is nulled on the first call, so unbind throws if run a second time on the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDismiss = null;
    target.rv_landRanking = null;

    llDismissView.setOnClickListener(null);
    llDismissView = null;
  }
}
