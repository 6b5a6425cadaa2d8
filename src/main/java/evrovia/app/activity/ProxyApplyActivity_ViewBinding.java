/*
 * Wires a ProxyApplyActivity to its layout with ButterKnife. The constructor looks up each
 * required view in source, stores typed references in the activity's fields, and routes clicks on
 * the verification-code button, the next button and the protocol text to the activity's onClick.
 * unbind nulls those fields, removes the three click listeners and then lets the base binding
 * clean up. The activity fields stay null until the constructor has run, and unbind may run only
 * once.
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

public class ProxyApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private ProxyApplyActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View verificationCodeView;

  private View nextView;

  private View protocolView;

  @UiThread
  public ProxyApplyActivity_ViewBinding(final ProxyApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.bt_verification_code, "field 'bt_verification_code' and method 'onClick'");
    target.bt_verification_code = Utils.castView(view, R.id.bt_verification_code, "field 'bt_verification_code'", Button.class);
    verificationCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onClick'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_code = Utils.findRequiredViewAsType(source, R.id.et_id_code, "field 'et_id_code'", EditText.class);
    target.mobile_input = Utils.findRequiredViewAsType(source, R.id.mobile_input, "field 'mobile_input'", MobileInputText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    // tv_protocol has a click handler but no activity field, so protocolView is its only reference
    // here.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProxyApplyActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_verification_code = null;
    target.bt_next = null;
    target.et_name = null;
    target.et_id_code = null;
    target.mobile_input = null;
    target.et_auth_code = null;
    target.et_invite_code = null;

    // Each anonymous listener holds the activity, so clearing the listeners drops that reference.
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;

    super.unbind();
  }
}
