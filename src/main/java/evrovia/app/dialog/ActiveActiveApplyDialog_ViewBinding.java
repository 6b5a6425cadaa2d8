/*
 * Butter Knife binding for ActiveActiveApplyDialog: it looks up the message text and status icon
 * into the dialog's fields and routes taps on the dismiss and return images to the dialog's
 * onClick through debouncing listeners. Both clickable views are kept so unbind can detach their
 * listeners, and unbind may run only once per binding.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class ActiveActiveApplyDialog_ViewBinding implements Unbinder {
  private ActiveActiveApplyDialog target;

  private View dismissView;

  private View returnView;

  @UiThread
  public ActiveActiveApplyDialog_ViewBinding(ActiveActiveApplyDialog target) {
    // The single-argument form searches the dialog window's decor view, so the dialog's content
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveActiveApplyDialog_ViewBinding(final ActiveActiveApplyDialog target, View source) {
    this.target = target;

    View view;
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    returnView = view;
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
    ActiveActiveApplyDialog target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
    target.iv_status = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
