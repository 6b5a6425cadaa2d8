/*
 * Wires UploadBusinessLicenseActivity's views and clicks. The constructor looks up each required
 * view in source, assigns it to the activity's fields, and routes taps on the confirm button and
 * the license image to onClick through debouncing listeners. unbind undoes this by nulling the
 * fields and listeners, and it throws if called a second time.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class UploadBusinessLicenseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadBusinessLicenseActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View businessLicenseView;

  private View confirmView;

  @UiThread
  public UploadBusinessLicenseActivity_ViewBinding(final UploadBusinessLicenseActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_credit_code = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'et_credit_code'", EditText.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    // A single lookup serves both the bt_confirm field and its click listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The license image gets a listener but no field, so the activity only ever reaches it through
    // the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "method 'onClick'");
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadBusinessLicenseActivity target = this.target;
    // A null target marks bindings already cleared, which makes a second unbind fail rather than
    // touch nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_company_name = null;
    target.et_credit_code = null;
    target.rl_loading = null;
    target.iv_loading = null;
    target.bt_confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;

    super.unbind();
  }
}
