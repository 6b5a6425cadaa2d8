/*
 * Butter Knife binding for ActiveAgentMobileDialog: it resolves the phone list RecyclerView into
 * the dialog's field and wires the cancel text and backdrop layout to the dialog's onClick with
 * debouncing listeners, keeping both views so unbind can detach them.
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

public class ActiveAgentMobileDialog_ViewBinding implements Unbinder {
  private ActiveAgentMobileDialog target;

  private View cancelView;

  private View flLayoutView;

  @UiThread
  public ActiveAgentMobileDialog_ViewBinding(ActiveAgentMobileDialog target) {
    // Looks up views from the dialog window's decor view, so it must run after the layout is set;
    // a missing id throws from the required lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveAgentMobileDialog_ViewBinding(final ActiveAgentMobileDialog target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onClick'");
    flLayoutView = view;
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
    ActiveAgentMobileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.recycler_view = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
  }
}
