/*
 * Connects ChangePayPWActivity to its layout. The constructor looks up the phone input, code
 * field, both password fields and bt_get_code by id, casting each to the field's type. It sends
 * clicks on bt_get_code and tv_sureChange to the activity's onClick through debouncing listeners.
 * unbind nulls the fields, detaches both listeners and may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.MobileInputText;

public class ChangePayPWActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePayPWActivity target;

  /**
   * Holds bt_get_code as a plain View so unbind can detach its listener.
   */
  private View getCodeView;

  /**
   * Holds tv_sureChange, which the activity has no field for, so its listener can be removed.
   */
  private View sureChangeView;

  @UiThread
  public ChangePayPWActivity_ViewBinding(final ChangePayPWActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mobile_input = Utils.findRequiredViewAsType(source, R.id.mobile_input, "field 'mobile_input'", MobileInputText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    target.et_pwNew = Utils.findRequiredViewAsType(source, R.id.et_pwNew, "field 'et_pwNew'", EditText.class);
    target.et_newAgain = Utils.findRequiredViewAsType(source, R.id.et_newAgain, "field 'et_newAgain'", EditText.class);
    // One lookup both fills the bt_get_code field, cast to Button, and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'bt_get_code' and method 'onClick'");
    target.bt_get_code = Utils.castView(view, R.id.bt_get_code, "field 'bt_get_code'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sureChange, "method 'onClick'");
    sureChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePayPWActivity target = this.target;
    // If target is already null the bindings were cleared before, and the call throws rather than
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile_input = null;
    target.et_auth_code = null;
    target.et_pwNew = null;
    target.et_newAgain = null;
    target.bt_get_code = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureChangeView.setOnClickListener(null);
    sureChangeView = null;

    // Parent bindings are released last, after everything this class set up has been cleared.
    super.unbind();
  }
}
