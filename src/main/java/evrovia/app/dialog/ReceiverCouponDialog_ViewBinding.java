/*
 * Connects a ReceiverCouponDialog to its views: rv_coupon_class is bound as a field, and
 * iv_close_dialog and ll_01 get debounced listeners. Both listeners call onViewClicked, where
 * either id leads to dismiss. The two clicked views are held only by this binding, so unbind can
 * strip their listeners and then drop them.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class ReceiverCouponDialog_ViewBinding implements Unbinder {
    private ReceiverCouponDialog target;

    @UiThread
    public ReceiverCouponDialog_ViewBinding(ReceiverCouponDialog target) {
        // Looks up views under the window's decor view, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    private View ivCloseDialogView;
    private View llO1View;

    @UiThread
    public ReceiverCouponDialog_ViewBinding(final ReceiverCouponDialog target, View source) {
        this.target = target;
        target.rv_coupon_class = Utils.findRequiredViewAsType(source, R.id.rv_coupon_class, "field 'rv_coupon_class'", RecyclerView.class);
                View view;
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
        ivCloseDialogView = view;
        // Debouncing ignores a tap that lands before the next frame, so dismiss is reached once
        // per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_01, "method 'onViewClicked'");
        llO1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiverCouponDialog target = this.target;
        // Refuses a second unbind: target is nulled first, and the view fields cleared below would
        // already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_coupon_class = null;

        ivCloseDialogView.setOnClickListener(null);
        ivCloseDialogView = null;
        llO1View.setOnClickListener(null);
        llO1View = null;
    }
}
