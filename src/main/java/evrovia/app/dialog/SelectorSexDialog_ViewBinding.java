/*
 * Butter Knife binding for SelectorSexDialog: it finds the required ll_dismiss view and routes its
 * clicks to the dialog's onClick, and unbind detaches that listener.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class SelectorSexDialog_ViewBinding implements Unbinder {
  private SelectorSexDialog target;

  private View viewLlDismiss;

  @UiThread
  public SelectorSexDialog_ViewBinding(SelectorSexDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, before viewLlDismiss, already nulled by the first call, is
    // dereferenced below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLlDismiss.setOnClickListener(null);
    viewLlDismiss = null;
  }

  @UiThread
  public SelectorSexDialog_ViewBinding(SelectorSexDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_dismiss, "method 'onClick'");
    viewLlDismiss = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
