/*
 * Binds CardSaleScanResultActivity's views and click handlers from an inflated view tree, in the
 * ButterKnife style. The constructor looks up each required view, assigns it to the matching field
 * on the target activity, and wires three buttons to the activity's onClick. The constructor must
 * run before any of those fields are read. unbind must run once, after which the target no longer
 * holds these views or listeners. The base binding is set up first and torn down last, so it wraps
 * this class's own work.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class CardSaleScanResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private CardSaleScanResultActivity target;
    /**
     * The clickable views are kept only so unbind can detach their listeners later.
     */
    private View viewReduction;
    private View viewAdd;
    private View viewPay;

    @UiThread
    public CardSaleScanResultActivity_ViewBinding(final CardSaleScanResultActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is absent from the layout or the view is not of the
        // requested class. The quoted text names the field in that error.
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        target.cb_wechect = Utils.findRequiredViewAsType(source, R.id.cb_wechect, "field 'cb_wechect'", CheckBox.class);
        target.cb_zhuobi = Utils.findRequiredViewAsType(source, R.id.cb_zhuobi, "field 'cb_zhuobi'", CheckBox.class);
        target.tv_zb_money = Utils.findRequiredViewAsType(source, R.id.tv_zb_money, "field 'tv_zb_money'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_reduction, "method 'onClick'");
        this.viewReduction = view;
        // The debouncing listener drops rapid repeat taps. All three buttons funnel into the
        // single onClick, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        this.viewAdd = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        this.viewPay = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardSaleScanResultActivity cardSaleScanResultActivity = this.target;
        if (cardSaleScanResultActivity == null) {
            // A second unbind fails fast here instead of silently clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cardSaleScanResultActivity.et_count = null;
        cardSaleScanResultActivity.cb_wechect = null;
        cardSaleScanResultActivity.cb_zhuobi = null;
        cardSaleScanResultActivity.tv_zb_money = null;
        cardSaleScanResultActivity.tv_pay_money = null;
        cardSaleScanResultActivity.tv_rule = null;
        cardSaleScanResultActivity.tv_count = null;
        cardSaleScanResultActivity.tv_money = null;
        cardSaleScanResultActivity.tv_date = null;
        cardSaleScanResultActivity.tv_old_price = null;
        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the released activity.
        this.viewReduction.setOnClickListener(null);
        this.viewReduction = null;
        this.viewAdd.setOnClickListener(null);
        this.viewAdd = null;
        this.viewPay.setOnClickListener(null);
        this.viewPay = null;
        // Runs last, so the base-class bindings are cleared after this subclass's own.
        super.unbind();
    }
}
