/*
 * Connects ChangePWActivity to its layout. Each required view is found by id, cast to the field's
 * type and assigned to the activity. Clicks on tv_getCode and tv_sureChange go to the activity's
 * onClick through debouncing listeners. unbind clears the fields and detaches both listeners, and
 * throws if it is called a second time.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.MobileInputText;

public class ChangePWActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePWActivity target;

  /**
   * Holds the get-code view so unbind can remove its listener.
   */
  private View getCodeView;

  /**
   * tv_sureChange is not a field of the activity, so this reference is the only one kept for
   * unbinding.
   */
  private View sureChangeView;

  @UiThread
  public ChangePWActivity_ViewBinding(final ChangePWActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.et_pw_newAgain = Utils.findRequiredViewAsType(source, R.id.et_pw_newAgain, "field 'et_pw_newAgain'", EditText.class);
    target.et_pw_new = Utils.findRequiredViewAsType(source, R.id.et_pw_new, "field 'et_pw_new'", EditText.class);
    target.mobile_input = Utils.findRequiredViewAsType(source, R.id.mobile_input, "field 'mobile_input'", MobileInputText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // This single lookup both fills tv_getCode and serves as the click source, so the two roles
    // always refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onClick'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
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
    ChangePWActivity target = this.target;
    // A null target means unbind already ran; the exception makes a repeated call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pw_newAgain = null;
    target.et_pw_new = null;
    target.mobile_input = null;
    target.et_code = null;
    target.tv_getCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureChangeView.setOnClickListener(null);
    sureChangeView = null;

    // The parent bindings are released last, after the fields of this class are nulled.
    super.unbind();
  }
}
