/*
 * Binds the twelve text views of ComeOnOrderDetailActivity: the constructor looks each one up by
 * id in the root view and stores it in the matching field. unbind nulls all twelve before calling
 * the base unbind. The binding can be cleared only once; a second unbind throws
 * IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ComeOnOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind reads null as a sign of a repeated call.
     */
    private ComeOnOrderDetailActivity activity;

    @UiThread
    public ComeOnOrderDetailActivity_ViewBinding(ComeOnOrderDetailActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // Each lookup throws at once if the id is missing or is not a TextView, so a layout change
        // shows up when the screen opens rather than later in fillOrderDetail.
        activity.tv_pay_num = Utils.findRequiredViewAsType(view, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
        activity.tv_pay_type = Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        activity.tv_pay_time = Utils.findRequiredViewAsType(view, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        activity.tv_order_num = Utils.findRequiredViewAsType(view, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        activity.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        activity.tv_oil_num = Utils.findRequiredViewAsType(view, R.id.tv_oil_num, "field 'tv_oil_num'", TextView.class);
        activity.tv_gun_num = Utils.findRequiredViewAsType(view, R.id.tv_gun_num, "field 'tv_gun_num'", TextView.class);
        activity.tv_gun_money = Utils.findRequiredViewAsType(view, R.id.tv_gun_money, "field 'tv_gun_money'", TextView.class);
        activity.tv_oil_unit = Utils.findRequiredViewAsType(view, R.id.tv_oil_unit, "field 'tv_oil_unit'", TextView.class);
        activity.tv_save_money = Utils.findRequiredViewAsType(view, R.id.tv_save_money, "field 'tv_save_money'", TextView.class);
        activity.tv_pay_money = Utils.findRequiredViewAsType(view, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        activity.tv_coupon = Utils.findRequiredViewAsType(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity within reach after the field is nulled, so its view
        // fields can still be cleared.
        ComeOnOrderDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.tv_pay_num = null;
        activity.tv_pay_type = null;
        activity.tv_pay_time = null;
        activity.tv_order_num = null;
        activity.tv_name = null;
        activity.tv_oil_num = null;
        activity.tv_gun_num = null;
        activity.tv_gun_money = null;
        activity.tv_oil_unit = null;
        activity.tv_save_money = null;
        activity.tv_pay_money = null;
        activity.tv_coupon = null;
        // The base unbind runs only after this class has cleared its own fields.
        super.unbind();
    }
}
