/*
 * Wires a NotInTimeDialog to its views. It looks up the title text view and the confirm view,
 * stores the title in the dialog's field, and routes clicks on both views to the dialog's handlers
 * through debouncing listeners. unbind reverses this once, clearing the field and both listeners.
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

public class NotInTimeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private NotInTimeDialog target;

  private View tvTitleNotimeView;

  private View tvSureView;

  @UiThread
  public NotInTimeDialog_ViewBinding(NotInTimeDialog target) {
    // Searches under the dialog window's decor view, so both ids must be present in that tree or
    // the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotInTimeDialog_ViewBinding(final NotInTimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_notime, "field 'tvTitleNotime' and method 'onViewClicked'");
    target.tvTitleNotime = Utils.castView(view, R.id.tv_title_notime, "field 'tvTitleNotime'", TextView.class);
    tvTitleNotimeView = view;
    // Title clicks call the no-argument onViewClicked, while the confirm view below passes the
    // clicked View to the other overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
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
    NotInTimeDialog target = this.target;
    // A second unbind fails here instead of dereferencing the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleNotime = null;

    tvTitleNotimeView.setOnClickListener(null);
    tvTitleNotimeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
