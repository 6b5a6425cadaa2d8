/*
 * Connects ChangeMobileActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the activity. It then sends clicks on tv_getCode
 * and tv_change to the activity's OnClick through debouncing listeners. unbind undoes all of this
 * and must run at most once.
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

public class ChangeMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeMobileActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View getCodeView;

  private View changeView;

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.et_login_pass = Utils.findRequiredViewAsType(source, R.id.et_login_pass, "field 'et_login_pass'", EditText.class);
    target.mobile_input = Utils.findRequiredViewAsType(source, R.id.mobile_input, "field 'mobile_input'", MobileInputText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // A single lookup serves two roles here: it fills the tv_getCode field and it receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'OnClick'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_change has no field in the activity, so only the listener holder keeps it.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'OnClick'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_pass = null;
    target.mobile_input = null;
    target.et_code = null;
    target.tv_getCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    changeView.setOnClickListener(null);
    changeView = null;

    // The parent unbind runs only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
