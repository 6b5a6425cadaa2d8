/*
 * Attaches ForgotPWActivity to its layout. The constructor stores the mobile input view in the
 * activity and sends debounced clicks on the get-code text to onClick. unbind clears the field and
 * detaches that listener before the base class unbinds its own views, and throws if called twice.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.MobileInputText;

public class ForgotPWActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPWActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity holds no field for this
   * view.
   */
  private View viewTvGetCode;

  @UiThread
  public ForgotPWActivity_ViewBinding(final ForgotPWActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mobile_input = Utils.findRequiredViewAsType(source, R.id.mobile_input, "field 'mobile_input'", MobileInputText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "method 'onClick'");
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPWActivity target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile_input = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;

    super.unbind();
  }
}
