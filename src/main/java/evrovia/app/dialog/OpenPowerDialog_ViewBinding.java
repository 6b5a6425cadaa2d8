/*
 * Attaches debouncing click listeners to three views of an OpenPowerDialog, each forwarding to its
 * onViewClicked(View), and detaches them in unbind. No view is stored in the dialog itself; the
 * binding keeps the three views only so it can clear their listeners.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class OpenPowerDialog_ViewBinding implements Unbinder {
  private OpenPowerDialog target;

  private View tvOpem500View;

  private View tvOpen360View;

  private View llDismissView;

  @UiThread
  public OpenPowerDialog_ViewBinding(OpenPowerDialog target) {
    // Looks the views up under the dialog window's decor view, and a missing id throws from
    // findRequiredView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenPowerDialog_ViewBinding(final OpenPowerDialog target, View source) {
    this.target = target;

    View view;
    // Each view is only a click target, so it is looked up with findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.tv_opem_500, "method 'onViewClicked'");
    tvOpem500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_360, "method 'onViewClicked'");
    tvOpen360View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dismiss, "method 'onViewClicked'");
    llDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPowerDialog target = this.target;
    // A second unbind throws here instead of reaching the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvOpem500View.setOnClickListener(null);
    tvOpem500View = null;
    tvOpen360View.setOnClickListener(null);
    tvOpen360View = null;
    llDismissView.setOnClickListener(null);
    llDismissView = null;
  }
}
