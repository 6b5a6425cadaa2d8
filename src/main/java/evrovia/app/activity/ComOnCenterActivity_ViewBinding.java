/*
 * Connects ComOnCenterActivity to its layout: the constructor looks up five display views and
 * stores them in the activity's fields, then wires five clickable views to the activity's single
 * onViewClicked handler through debouncing listeners. Each clickable view is kept in its own field
 * so unbind can reach it again and detach its listener. unbind nulls the fields, removes the
 * listeners and then calls the base unbind; a second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ComOnCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind reads null as a sign that it already ran.
     */
    private ComOnCenterActivity target;
    /**
     * These five view fields exist so unbind can find the clickable views again and clear their
     * listeners.
     */
    private View viewRecharge;
    private View viewComeOnOrder;
    private View viewHelperCenter;
    private View viewServerCenter;
    private View viewComeOn;

    @UiThread
    public ComOnCenterActivity_ViewBinding(final ComOnCenterActivity comOnCenterActivity, View view) {
        super(comOnCenterActivity, view);
        this.target = comOnCenterActivity;
        comOnCenterActivity.tv_phone_center = Utils.findRequiredViewAsType(view, R.id.tv_phone_center, "field 'tv_phone_center'", TextView.class);
        comOnCenterActivity.iv_header_center = Utils.findRequiredViewAsType(view, R.id.iv_header_center, "field 'iv_header_center'", ImageView.class);
        comOnCenterActivity.tv_number = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tv_number'", TextView.class);
        comOnCenterActivity.tv_money = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tv_money'", TextView.class);
        comOnCenterActivity.iv_vip = Utils.findRequiredViewAsType(view, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        // findRequiredView throws if the layout has no view with this id; the description names
        // the method it feeds, for that error message.
        View rechargeView = Utils.findRequiredView(view, R.id.rv_recharge, "method 'onViewClicked'");
        this.viewRecharge = rechargeView;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click through
        // any such listener is still pending, so a quick double tap opens only one screen.
        rechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener passes the clicked view itself, so onViewClicked tells the five
                // views apart by id.
                comOnCenterActivity.onViewClicked(clicked);
            }
        });
        View comeOnOrderView = Utils.findRequiredView(view, R.id.tv_comeOnOorder, "method 'onViewClicked'");
        this.viewComeOnOrder = comeOnOrderView;
        comeOnOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                comOnCenterActivity.onViewClicked(clicked);
            }
        });
        View helperCenterView = Utils.findRequiredView(view, R.id.tv_helperCenter, "method 'onViewClicked'");
        this.viewHelperCenter = helperCenterView;
        helperCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                comOnCenterActivity.onViewClicked(clicked);
            }
        });
        View serverCenterView = Utils.findRequiredView(view, R.id.tv_serverCenter, "method 'onViewClicked'");
        this.viewServerCenter = serverCenterView;
        serverCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                comOnCenterActivity.onViewClicked(clicked);
            }
        });
        View comeOnView = Utils.findRequiredView(view, R.id.tv_comeOn, "method 'onViewClicked'");
        this.viewComeOn = comeOnView;
        comeOnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                comOnCenterActivity.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the method null the field first and still clear the
        // activity's view fields afterwards.
        ComOnCenterActivity comOnCenterActivity = this.target;
        if (comOnCenterActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        comOnCenterActivity.tv_phone_center = null;
        comOnCenterActivity.iv_header_center = null;
        comOnCenterActivity.tv_number = null;
        comOnCenterActivity.tv_money = null;
        comOnCenterActivity.iv_vip = null;
        // Each listener is detached before its view reference is dropped, so the view no longer
        // holds a listener that points to the activity.
        this.viewRecharge.setOnClickListener(null);
        this.viewRecharge = null;
        this.viewComeOnOrder.setOnClickListener(null);
        this.viewComeOnOrder = null;
        this.viewHelperCenter.setOnClickListener(null);
        this.viewHelperCenter = null;
        this.viewServerCenter.setOnClickListener(null);
        this.viewServerCenter = null;
        this.viewComeOn.setOnClickListener(null);
        this.viewComeOn = null;
        // The base binding is cleared last, after this class has cleared its own fields.
        super.unbind();
    }
}
