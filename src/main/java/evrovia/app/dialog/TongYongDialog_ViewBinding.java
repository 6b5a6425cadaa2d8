/*
 * Binds TongYongDialog's views in ButterKnife's pattern. The constructor fills five TextView and
 * LinearLayout fields from the given root and gives the cancel and confirm buttons debounced
 * listeners that call onViewClicked. Those two views are also kept here so unbind can detach their
 * listeners. unbind clears every bound field and both listeners, and throws if it is called a
 * second time.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class TongYongDialog_ViewBinding implements Unbinder {
  private TongYongDialog target;

  private View viewTvCancel;
  private View viewTvSure;

  @UiThread
  public TongYongDialog_ViewBinding(TongYongDialog target) {
    // Uses the window's decor view as the root, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongYongDialog_ViewBinding(final TongYongDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, when the id is
    // missing or the view has the wrong type.
    target.tvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitleDialog'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The cancel view is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // Debouncing ignores a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom is only assigned to a field; no listener is attached to it.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongYongDialog target = this.target;
    // Guards against a repeated unbind after target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDialog = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llBottom = null;

    // Detaching the listeners removes the buttons' references to the dialog.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
