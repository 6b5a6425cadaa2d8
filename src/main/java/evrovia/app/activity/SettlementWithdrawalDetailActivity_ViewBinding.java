/*
 * Connects each of SettlementWithdrawalDetailActivity's fifteen bound view fields to the view with
 * the matching id in the given root, checking each view's class, and sets all fifteen back to null
 * on unbind. Every lookup is required. A layout that lacks any of these ids, or uses a different
 * view class for one, fails here in the constructor instead of later, when the activity first
 * touches that field.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class SettlementWithdrawalDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettlementWithdrawalDetailActivity target;

  @UiThread
  public SettlementWithdrawalDetailActivity_ViewBinding(SettlementWithdrawalDetailActivity target,
      View source) {
    // The base class bindings are set up before this class's own fields.
    super(target, source);
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The iv-prefixed fields are also typed as TextView, so these ids must be TextViews in the
    // layout.
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tv_withdraw_start = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_start, "field 'tv_withdraw_start'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.ivProcessing = Utils.findRequiredViewAsType(source, R.id.iv_processing, "field 'ivProcessing'", TextView.class);
    target.tv_line3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tv_line3'", TextView.class);
    target.tvWithdrawing = Utils.findRequiredViewAsType(source, R.id.tv_withdrawing, "field 'tvWithdrawing'", TextView.class);
    target.tvLine4 = Utils.findRequiredViewAsType(source, R.id.tv_line4, "field 'tvLine4'", TextView.class);
    target.ivToaccount = Utils.findRequiredViewAsType(source, R.id.iv_toaccount, "field 'ivToaccount'", TextView.class);
    target.tv_withdraw_end = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_end, "field 'tv_withdraw_end'", TextView.class);
    // The two containers are a RelativeLayout and a LinearLayout. Changing either one in the
    // layout means changing the class here and the field type in the activity.
    target.rl_withdraw_end = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_end, "field 'rl_withdraw_end'", RelativeLayout.class);
    target.tv_reson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tv_reson'", TextView.class);
    target.rl_fail_reson = Utils.findRequiredViewAsType(source, R.id.rl_fail_reson, "field 'rl_fail_reson'", LinearLayout.class);
    target.tv_withdrawal_detail = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_detail, "field 'tv_withdrawal_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlementWithdrawalDetailActivity target = this.target;
    // The first call sets target to null, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.ivStart = null;
    target.tvLine1 = null;
    target.tv_withdraw_start = null;
    target.tvLine2 = null;
    target.ivProcessing = null;
    target.tv_line3 = null;
    target.tvWithdrawing = null;
    target.tvLine4 = null;
    target.ivToaccount = null;
    target.tv_withdraw_end = null;
    target.rl_withdraw_end = null;
    target.tv_reson = null;
    target.rl_fail_reson = null;
    target.tv_withdrawal_detail = null;

    // The base class unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
