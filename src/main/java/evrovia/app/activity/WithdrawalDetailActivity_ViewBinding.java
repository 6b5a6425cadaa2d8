/*
 * Connects the fifteen view fields of WithdrawalDetailActivity to views in the given root, looking
 * each up by id and casting it to the field's declared type. On unbind it nulls each of those
 * fields and then hands off to the base binding. The target reference is cleared first, so the
 * instance can be unbound only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class WithdrawalDetailActivity_ViewBinding extends BaseActivity_ViewBinding{

    private WithdrawalDetailActivity target;

    @UiThread
    public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the named class, and the quoted field name appears in that error. A layout missing any
        // of these ids therefore fails at bind time instead of leaving a null field for loadDetail
        // to hit later.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
        target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
        target.ivProcessing = Utils.findRequiredViewAsType(source, R.id.iv_processing, "field 'ivProcessing'", ImageView.class);
        target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tvLine3'", TextView.class);
        target.tvLine4 = Utils.findRequiredViewAsType(source, R.id.tv_line4, "field 'tvLine4'", TextView.class);
        target.ivToaccount = Utils.findRequiredViewAsType(source, R.id.iv_toaccount, "field 'ivToaccount'", ImageView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvApplyTime'", TextView.class);
        target.tvToAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_toAccountTime, "field 'tvToAccountTime'", TextView.class);
        target.tv_withDrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withDrawTime, "field 'tv_withDrawTime'", TextView.class);
        target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
        target.tv_reson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tv_reson'", TextView.class);
        // The view under this id must be a LinearLayout or a subclass of it, or binding fails.
        target.rl_fail_reson = Utils.findRequiredViewAsType(source, R.id.rl_fail_reson, "field 'rl_fail_reson'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local lets the field be cleared before the view fields are
        // released.
        WithdrawalDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.ivStart = null;
        target.tvLine1 = null;
        target.tvLine2 = null;
        target.ivProcessing = null;
        target.tvLine3 = null;
        target.tvLine4 = null;
        target.ivToaccount = null;
        target.tvAccount = null;
        target.tvApplyTime = null;
        target.tvToAccountTime = null;
        target.tv_withDrawTime = null;
        target.tv_withdraw = null;
        target.tv_reson = null;
        target.rl_fail_reson = null;

        // The base class releases its own bindings last, after this class's fields.
        super.unbind();
    }
}
