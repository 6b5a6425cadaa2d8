/*
 * Connects ActiveOperaDialog to its views. The constructor finds recycler_view and the two
 * clickable views by id in source, and a missing id makes it throw. Clicks on those views pass
 * through debouncing listeners to the dialog's onClick. unbind undoes all of this and may run only
 * once.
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

public class ActiveOperaDialog_ViewBinding implements Unbinder {
  private ActiveOperaDialog target;

  private View viewIvClose;

  private View viewLlLayout;

  @UiThread
  public ActiveOperaDialog_ViewBinding(ActiveOperaDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be attached
    // there when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveOperaDialog_ViewBinding(final ActiveOperaDialog target, View source) {
    this.target = target;

    View view;
    // If an id is missing from source, the exception message carries the quoted field or method
    // name.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    viewLlLayout = view;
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
    ActiveOperaDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    // Removing the listeners stops the views from holding the dialog through their click handlers.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlLayout.setOnClickListener(null);
    viewLlLayout = null;
  }
}
