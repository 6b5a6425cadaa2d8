/*
 * Binds InvitePosterFragment's five annotated view fields to views in its layout and clears them
 * on unbind. Lookups require each id to exist with a matching view type.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class InvitePosterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Nulled on the first unbind; a later call sees null and throws.
   */
  private InvitePosterFragment target;

  @UiThread
  public InvitePosterFragment_ViewBinding(InvitePosterFragment target, View source) {
    super(target, source);
    this.target = target;

    // A missing id or a mismatched view type makes this lookup throw, with the quoted field
    // description in the message.
    target.iv_img_1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'iv_img_1'", ImageView.class);
    target.iv_qr_code_1 = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_1, "field 'iv_qr_code_1'", ImageView.class);
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_desc_1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tv_desc_1'", TextView.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InvitePosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img_1 = null;
    target.iv_qr_code_1 = null;
    target.tv_name_1 = null;
    target.tv_desc_1 = null;
    target.fl_layout = null;

    // The base class's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
