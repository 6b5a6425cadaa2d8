/*
 * Binds PresentLandDialog's view fields by id from a root view and routes clicks on nine views,
 * the count label, send, confirm input, dismiss, recharge and the four fixed-count buttons, to its
 * onViewClicked. Each click listener is a DebouncingOnClickListener, so a second click arriving
 * right after the first is dropped. unbind reverses the work and may run only once.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class PresentLandDialog_ViewBinding implements Unbinder {
    private PresentLandDialog target;
    /**
     * Clickable views are kept only so unbind can detach their listeners.
     */
    private View conDismissView;
    private View tvRechargeView;
    private View tvSixView;
    private View tvSixtySixView;
    private View tvTenView;
    private View tvEightyEightView;
    private View tvSendView;
    private View tvSelectorNumView;
    private View tvSureInputView;

    @UiThread
    public PresentLandDialog_ViewBinding(PresentLandDialog target) {
        // Binds against the dialog window's decor view, so the dialog's layout must already be set
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresentLandDialog_ViewBinding(final PresentLandDialog target, View source) {
        this.target = target;

        target.vpPresent = Utils.findRequiredViewAsType(source, R.id.vp_present, "field 'vpPresent'", ViewPager.class);
        target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
        View view;
        // The found view goes into the local view, so the same instance gets the cast field, the
        // listener and the stored reference.
        target.tvSend = Utils.castView( view= Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'"), R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView  = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelectorNum = Utils.castView( view = Utils.findRequiredView(source, R.id.tv_selectorNum, "field 'tvSelectorNum' and method 'onViewClicked'"), R.id.tv_selectorNum, "field 'tvSelectorNum'", TextView.class);
        tvSelectorNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_gold_present = Utils.findRequiredViewAsType(source, R.id.tv_gold_present, "field 'tv_gold_present'", TextView.class);
        target.tv_zhuoBi_present = Utils.findRequiredViewAsType(source, R.id.tv_zhuoBi_present, "field 'tv_zhuoBi_present'", TextView.class);
        target.et_input_num = Utils.findRequiredViewAsType(source, R.id.et_input_num, "field 'et_input_num'", EditText.class);
        target.tv_sure_input =   Utils.castView( view = Utils.findRequiredView(source, R.id.tv_sure_input, "field 'tv_sure_input' and method 'onViewClicked'"), R.id.tv_sure_input, "field 'tv_sure_input'", TextView.class);
        tvSureInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_input_num = Utils.findRequiredViewAsType(source, R.id.rl_input_num, "field 'll_input_num'", RelativeLayout.class);
        // Views bound only for clicks have no field on the dialog and are kept here only for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.con_dismiss, "method 'onViewClicked'");
        conDismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        tvRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_six, "method 'onViewClicked'");
        tvSixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sixty_six, "method 'onViewClicked'");
        tvSixtySixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ten, "method 'onViewClicked'");
        tvTenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eighty_eight, "method 'onViewClicked'");
        tvEightyEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PresentLandDialog target = this.target;
        // A second call fails because target was already cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the dialog's fields and detaching listeners stops the views and the dialog from
        // keeping each other reachable after unbinding.
        target.vpPresent = null;
        target.ll_points = null;
        target.tvSend = null;
        target.tvSelectorNum = null;
        target.tv_gold_present = null;
        target.tv_zhuoBi_present = null;
        target.et_input_num = null;
        target.tv_sure_input = null;
        target.ll_input_num = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvSelectorNumView.setOnClickListener(null);
        tvSelectorNumView = null;
        tvSureInputView.setOnClickListener(null);
        tvSureInputView = null;
        conDismissView.setOnClickListener(null);
        conDismissView = null;
        tvRechargeView.setOnClickListener(null);
        tvRechargeView = null;
        tvSixView.setOnClickListener(null);
        tvSixView = null;
        tvSixtySixView.setOnClickListener(null);
        tvSixtySixView = null;
        tvTenView.setOnClickListener(null);
        tvTenView = null;
        tvEightyEightView.setOnClickListener(null);
        tvEightyEightView = null;
    }
}
