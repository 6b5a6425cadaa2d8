/*
 * Binds AgentPayDialog's prompt and password fields and sends its confirm, cancel and holder
 * clicks to onClick through debounced listeners. unbind clears the fields and listeners and throws
 * if called a second time.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class AgentPayDialog_ViewBinding implements Unbinder {
  private AgentPayDialog target;

  private View tvConfirmView;

  private View tvCancelView;

  private View viewHolderView;

  @UiThread
  public AgentPayDialog_ViewBinding(AgentPayDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog must already have its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentPayDialog_ViewBinding(final AgentPayDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_desc is missing from the layout or is not a TextView.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // This debouncing is separate from the dialog's own doubleClick() check; a click must pass
    // both before a request is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    AgentPayDialog target = this.target;
    // target doubles as the flag that shows whether the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.et_input = null;

    // Detaching each listener drops its reference to the dialog.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    viewHolderView.setOnClickListener(null);
    viewHolderView = null;
  }
}
