/*
 * Binds the twelve view fields of RechargeDetailActivity to views found in source, each found and
 * cast in one step. There is no click handling. unbind nulls those fields and the stored target
 * before delegating to the base binding. A second unbind throws IllegalStateException because
 * target is already null.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class RechargeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RechargeDetailActivity target;

  @UiThread
  public RechargeDetailActivity_ViewBinding(RechargeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent from source or the
    // view is not of the given class.
    target.rl_header_recharge = Utils.findRequiredViewAsType(source, R.id.rl_header_recharge, "field 'rl_header_recharge'", RelativeLayout.class);
    target.rv_consume_header = Utils.findRequiredViewAsType(source, R.id.rv_consume_header, "field 'rv_consume_header'", RelativeLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_title_consume = Utils.findRequiredViewAsType(source, R.id.tv_title_consume, "field 'tv_title_consume'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.iv_cover_consume = Utils.findRequiredViewAsType(source, R.id.iv_cover_consume, "field 'iv_cover_consume'", ImageView.class);
  }

  @Override
  public void unbind() {
    RechargeDetailActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields after the binding has let go of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header_recharge = null;
    target.rv_consume_header = null;
    target.tv_price = null;
    target.tv_date = null;
    target.tv_title_consume = null;
    target.tv_old_price = null;
    target.tv_real_price = null;
    target.tv_order_num = null;
    target.tv_pay_type = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;
    target.iv_cover_consume = null;

    // Base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
