/*
 * Binds InvateCardFragment's annotated view fields to views in the inflated layout and clears them
 * again on unbind. The constructor looks up each view by id and casts it to the field's type.
 * unbind nulls every field and then the base class's bindings, and may run once only.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class InvateCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so unbind can reach the fragment; it is nulled on the first unbind, which marks the
   * binding as cleared.
   */
  private InvateCardFragment target;

  /**
   * Must run on the UI thread, after the base binding has been set up by super.
   */
  @UiThread
  public InvateCardFragment_ViewBinding(InvateCardFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails with an exception carrying the quoted field description when
    // the id is missing from the layout or has another type, so every field listed here must exist
    // in the layout.
    target.cl_type = Utils.findRequiredViewAsType(source, R.id.cl_type, "field 'cl_type'", ConstraintLayout.class);
    target.iv_header_card = Utils.findRequiredViewAsType(source, R.id.iv_header_card, "field 'iv_header_card'", ImageView.class);
    target.tv_name_card1 = Utils.findRequiredViewAsType(source, R.id.tv_name_card1, "field 'tv_name_card1'", TextView.class);
    target.iv_qr_card = Utils.findRequiredViewAsType(source, R.id.iv_qr_card, "field 'iv_qr_card'", ImageView.class);
    target.tv_code_card = Utils.findRequiredViewAsType(source, R.id.tv_code_card, "field 'tv_code_card'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_join_days = Utils.findRequiredViewAsType(source, R.id.tv_join_days, "field 'tv_join_days'", TextView.class);
    target.iv_review_img = Utils.findRequiredViewAsType(source, R.id.iv_review_img, "field 'iv_review_img'", ImageView.class);
    target.cl_type2 = Utils.findRequiredViewAsType(source, R.id.cl_type2, "field 'cl_type2'", ConstraintLayout.class);
    target.tv_name_card2 = Utils.findRequiredViewAsType(source, R.id.tv_name_card2, "field 'tv_name_card2'", TextView.class);
    target.iv_qr_card2 = Utils.findRequiredViewAsType(source, R.id.iv_qr_card2, "field 'iv_qr_card2'", ImageView.class);
    target.iv_header_card3 = Utils.findRequiredViewAsType(source, R.id.iv_header_card3, "field 'iv_header_card3'", ImageView.class);
    target.ll_type3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'll_type3'", LinearLayout.class);
    target.tv_name_card3 = Utils.findRequiredViewAsType(source, R.id.tv_name_card3, "field 'tv_name_card3'", TextView.class);
    target.tv_code_card3 = Utils.findRequiredViewAsType(source, R.id.tv_code_card3, "field 'tv_code_card3'", TextView.class);
    target.iv_qr_card3 = Utils.findRequiredViewAsType(source, R.id.iv_qr_card3, "field 'iv_qr_card3'", ImageView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
  }

  /**
   * Reading the target into a local before nulling the field lets the method clear the views while
   * blocking a second call.
   */
  @Override
  public void unbind() {
    InvateCardFragment target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_type = null;
    target.iv_header_card = null;
    target.tv_name_card1 = null;
    target.iv_qr_card = null;
    target.tv_code_card = null;
    target.tv_attention = null;
    target.tv_join_days = null;
    target.iv_review_img = null;
    target.cl_type2 = null;
    target.tv_name_card2 = null;
    target.iv_qr_card2 = null;
    target.iv_header_card3 = null;
    target.ll_type3 = null;
    target.tv_name_card3 = null;
    target.tv_code_card3 = null;
    target.iv_qr_card3 = null;
    target.textView8 = null;

    // The base class's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
