/*
 * Connects ShotMessageLogin2Activity's code button and code input to views by id, and routes taps
 * on the button to the activity's onClick. unbind clears both fields and removes the click
 * listener, so the button no longer calls back into the activity.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.verification_view.VerificationCodeView;

public class ShotMessageLogin2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private ShotMessageLogin2Activity target;

  /**
   * Kept so that unbind can detach the click listener after the fields are cleared.
   */
  private View tvGetCodeView;

  @UiThread
  public ShotMessageLogin2Activity_ViewBinding(ShotMessageLogin2Activity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onClick'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so rapid taps do not
    // send several code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.verification_code_view = Utils.findRequiredViewAsType(source, R.id.verification_code_view, "field 'verification_code_view'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    ShotMessageLogin2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_getCode = null;
    target.verification_code_view = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;

    super.unbind();
  }
}
