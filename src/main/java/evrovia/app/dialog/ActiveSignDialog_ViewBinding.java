/*
 * Connects ActiveSignDialog to its views. The constructor finds tv_sign_time and the two icons
 * iv_return and iv_dismiss by id, and throws if any is missing. Both icons get debouncing
 * listeners that forward taps to onClick. unbind clears the field and listeners and throws if the
 * bindings were already cleared.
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

public class ActiveSignDialog_ViewBinding implements Unbinder {
  private ActiveSignDialog target;

  private View viewIvReturn;

  private View viewIvDismiss;

  @UiThread
  public ActiveSignDialog_ViewBinding(ActiveSignDialog target) {
    // Uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveSignDialog_ViewBinding(final ActiveSignDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_sign_time is absent from source or is not a TextView.
    target.tv_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
    viewIvDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveSignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw before it reaches the view fields.
    this.target = null;

    target.tv_sign_time = null;

    // Removing the listeners stops the icons from keeping the dialog reachable after unbinding.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvDismiss.setOnClickListener(null);
    viewIvDismiss = null;
  }
}
