/*
 * Binds AgentPaySuccessDialog's description field and puts debounced listeners on its continue,
 * dismiss and holder views, each forwarding to onClick. unbind reverses both and may run only
 * once.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class AgentPaySuccessDialog_ViewBinding implements Unbinder {
  private AgentPaySuccessDialog target;

  private View tvContinueView;

  private View tvDismissView;

  private View viewHolderView;

  @UiThread
  public AgentPaySuccessDialog_ViewBinding(AgentPaySuccessDialog target) {
    // Looks views up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentPaySuccessDialog_ViewBinding(final AgentPaySuccessDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message when tv_desc cannot be found.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    tvContinueView = view;
    // The debounced listener ignores a repeat tap made before the main thread re-enables clicks,
    // so a double tap does not call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onClick'");
    tvDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_holder, "method 'onClick'");
    viewHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentPaySuccessDialog target = this.target;
    // A second unbind fails at once, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;

    // Removing each listener ends its reference to the dialog.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvDismissView.setOnClickListener(null);
    tvDismissView = null;
    viewHolderView.setOnClickListener(null);
    viewHolderView = null;
  }
}
