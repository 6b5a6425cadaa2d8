/*
 * Attaches debounced click listeners for tv_go_on and tv_restart, and both call
 * NotInDistanceDialog.onViewClicked. It keeps the two views so unbind can detach their listeners;
 * no dialog fields are assigned. unbind works once and throws IllegalStateException on a second
 * call.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class NotInDistanceDialog_ViewBinding implements Unbinder {
  private NotInDistanceDialog target;

  private View tvGoOnView;

  private View tvRestartView;

  /**
   * Searches from the dialog window's decor view, so the content view must already be set.
   */
  @UiThread
  public NotInDistanceDialog_ViewBinding(NotInDistanceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotInDistanceDialog_ViewBinding(final NotInDistanceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_on, "method 'onViewClicked'");
    tvGoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart, "method 'onViewClicked'");
    tvRestartView = view;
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
    NotInDistanceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvGoOnView.setOnClickListener(null);
    tvGoOnView = null;
    tvRestartView.setOnClickListener(null);
    tvRestartView = null;
  }
}
