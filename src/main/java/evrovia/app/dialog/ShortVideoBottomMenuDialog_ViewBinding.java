/*
 * Binds ShortVideoBottomMenuDialog's two layout fields and its two menu items for ButterKnife. The
 * constructor writes ll_layout and fl_layout straight into the dialog's package-visible fields. It
 * also gives both menu views a debouncing listener that passes taps to onClick. unbind reverses
 * all of this, and it can succeed only once.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class ShortVideoBottomMenuDialog_ViewBinding implements Unbinder {
  private ShortVideoBottomMenuDialog target;

  private View viewTvMenu1;

  private View viewTvMenu2;

  /**
   * This form searches the dialog window's whole decor view instead of a given subtree.
   */
  @UiThread
  public ShortVideoBottomMenuDialog_ViewBinding(ShortVideoBottomMenuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoBottomMenuDialog_ViewBinding(final ShortVideoBottomMenuDialog target,
      View source) {
    this.target = target;

    View view;
    // The fields are assigned directly because they are package-private. findRequiredViewAsType
    // throws if the id is missing or the view is not of the named class.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_1, "method 'onClick'");
    viewTvMenu1 = view;
    // The debouncing listener ignores a click that arrives while an earlier bound click is still
    // pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_2, "method 'onClick'");
    viewTvMenu2 = view;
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
    // Copying target into a local before nulling the field lets the method still clear the
    // dialog's fields; a second call finds null and throws.
    ShortVideoBottomMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layout = null;
    target.fl_layout = null;

    viewTvMenu1.setOnClickListener(null);
    viewTvMenu1 = null;
    viewTvMenu2.setOnClickListener(null);
    viewTvMenu2 = null;
  }
}
