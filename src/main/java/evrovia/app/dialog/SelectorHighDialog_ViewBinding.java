/*
 * Butter Knife binding for SelectorHighDialog: the constructors look up the required WheelView
 * with id wheel_view and store it in the dialog's wheelView field, and unbind clears that field
 * again.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;

import evrovia.app.R;

public class SelectorHighDialog_ViewBinding implements Unbinder {
  private SelectorHighDialog target;

  @UiThread
  public SelectorHighDialog_ViewBinding(SelectorHighDialog target) {
    // Uses the dialog window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorHighDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelView = null;
  }

  @UiThread
  public SelectorHighDialog_ViewBinding(SelectorHighDialog target, View source) {
    this.target = target;

    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
  }
}
