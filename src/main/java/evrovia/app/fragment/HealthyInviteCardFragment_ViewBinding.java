/*
 * Binds HealthyInviteCardFragment's four view fields by id, failing if any is missing or has
 * another type, and clears them on unbind.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class HealthyInviteCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HealthyInviteCardFragment target;

  @UiThread
  public HealthyInviteCardFragment_ViewBinding(HealthyInviteCardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.cl_type = Utils.findRequiredViewAsType(source, R.id.cl_type, "field 'cl_type'", ConstraintLayout.class);
    target.iv_qr_card = Utils.findRequiredViewAsType(source, R.id.iv_qr_card, "field 'iv_qr_card'", ImageView.class);
    target.tv_qr_id = Utils.findRequiredViewAsType(source, R.id.tv_qr_id, "field 'tv_qr_id'", TextView.class);
    target.tv_qr_name = Utils.findRequiredViewAsType(source, R.id.tv_qr_name, "field 'tv_qr_name'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthyInviteCardFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding the old views after they are
    // released; the base binding's unbind runs last.
    target.cl_type = null;
    target.iv_qr_card = null;
    target.tv_qr_id = null;
    target.tv_qr_name = null;

    super.unbind();
  }
}
