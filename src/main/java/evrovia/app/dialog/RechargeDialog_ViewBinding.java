/*
 * Binds RechargeDialog's views by hand in the ButterKnife pattern. The constructor finds each
 * required view in the dialog's view tree, stores the ones the dialog declares as fields, and
 * attaches debouncing click listeners that all forward to target.onViewClicked. The clicked views
 * are also kept here so that unbind can detach their listeners and null every reference, after
 * which the binding cannot be used again.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class RechargeDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private RechargeDialog target;

    /**
     * These references exist only so unbind can remove the click listeners; tv_sureRecharge and
     * ll_01 are held here even though the dialog has no field for them.
     */
    private View ll10Click;
    private View ll50Click;
    private View ll99Click;
    private View ll199Click;
    private View ll360Click;
    private View ll588Click;
    private View sureRechargeClick;
    private View ll01Click;


    @UiThread
    public RechargeDialog_ViewBinding(RechargeDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must already be set.
        // Otherwise the required-view lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeDialog_ViewBinding(final RechargeDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException with the quoted description when the
        // id is absent or has another type. A layout that lacks any of these ids fails at bind
        // time rather than later.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_title, "field 'tvBuyTitle'", TextView.class);
        target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        View view;

        // Each of the six amount tiles is both stored as a field and made clickable. It is cast to
        // LinearLayout because the dialog declares the field with that type.
        view = Utils.findRequiredView(source, R.id.ll_10, "field 'll10' and method 'onViewClicked'");
        target.ll10 = Utils.castView(view, R.id.ll_10, "field 'll10'", LinearLayout.class);
        ll10Click = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession after one is
        // handled, so a fast double tap on confirm does not start two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_50, "field 'll50' and method 'onViewClicked'");
        target.ll50 = Utils.castView(view, R.id.ll_50, "field 'll50'", LinearLayout.class);
        ll50Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_99, "field 'll99' and method 'onViewClicked'");
        target.ll99 = Utils.castView(view, R.id.ll_99, "field 'll99'", LinearLayout.class);
        ll99Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_199, "field 'll199' and method 'onViewClicked'");
        target.ll199 = Utils.castView(view, R.id.ll_199, "field 'll199'", LinearLayout.class);
        ll199Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_360, "field 'll360' and method 'onViewClicked'");
        target.ll360 = Utils.castView(view, R.id.ll_360, "field 'll360'", LinearLayout.class);
        ll360Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_588, "field 'll588' and method 'onViewClicked'");
        target.ll588 = Utils.castView(view, R.id.ll_588, "field 'll588'", LinearLayout.class);
        ll588Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Only a click is bound here; the dialog keeps no field for the confirm button or for
        // ll_01.
        view = Utils.findRequiredView(source, R.id.tv_sureRecharge, "method 'onViewClicked'");
        sureRechargeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_01, "method 'onViewClicked'");
        ll01Click = view;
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
        // The target is read into a local and the field cleared first, so the state check and the
        // clearing happen once per binding.
        RechargeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any dialog method that touches these fields, such as setCourseData or a tile
        // click, would hit null references.
        target.ivImg = null;
        target.tvBuyTitle = null;
        target.tvBuyPrice = null;
        target.tvPrice = null;
        target.ll10 = null;
        target.ll50 = null;
        target.ll99 = null;
        target.ll199 = null;
        target.ll360 = null;
        target.ll588 = null;

        // Listeners are detached before the views are dropped, so a late click cannot reach a
        // target that has been unbound.
        ll10Click.setOnClickListener(null);
        ll10Click = null;
        ll50Click.setOnClickListener(null);
        ll50Click = null;

        ll99Click.setOnClickListener(null);
        ll99Click = null;

        ll199Click.setOnClickListener(null);
        ll199Click = null;

        ll360Click.setOnClickListener(null);
        ll360Click = null;

        ll588Click.setOnClickListener(null);
        ll588Click = null;

        sureRechargeClick.setOnClickListener(null);
        sureRechargeClick = null;

        ll01Click.setOnClickListener(null);
        ll01Click = null;


    }
}
