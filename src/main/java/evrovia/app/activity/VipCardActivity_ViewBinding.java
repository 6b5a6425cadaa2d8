/*
 * Binds the two text views of VipCardActivity after the base binding's constructor runs, and
 * clears them again on unbind, before the base bindings.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class VipCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipCardActivity target;

  @UiThread
  public VipCardActivity_ViewBinding(VipCardActivity target, View source) {
    super(target, source);
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, naming the field in
    // the error.
    target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_termOfValidity, "field 'tvTermOfValidity'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_addTime, "field 'tvAddTime'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCardActivity target = this.target;
    // A second unbind throws, and target is nulled before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermOfValidity = null;
    target.tvAddTime = null;

    super.unbind();
  }
}
