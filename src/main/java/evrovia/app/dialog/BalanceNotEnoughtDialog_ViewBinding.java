/*
 * Connects BalanceNotEnoughtDialog's annotated fields to views in its layout and sends clicks on
 * its two buttons to onViewClicked. ButterKnife.bind(dialog, view) in BaseDialog reaches the
 * two-argument constructor with the inflated content view; the one-argument form searches the
 * window's decor view instead. Each view must exist with the expected type, or the lookup fails.
 * unbind clears the fields and detaches the click listeners, and it may run only once.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class BalanceNotEnoughtDialog_ViewBinding implements Unbinder {
    private BalanceNotEnoughtDialog target;

    private View viewTvCancel;
    private View viewTvSure;

    @UiThread
    public BalanceNotEnoughtDialog_ViewBinding(BalanceNotEnoughtDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceNotEnoughtDialog_ViewBinding(final BalanceNotEnoughtDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitleDialog'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // tv_cancel is both a field and a click target, so its view is kept in viewTvCancel for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // The debouncing listener filters rapid repeat taps, then hands the view to onViewClicked,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is nulled first, so a second call throws
        // instead of clearing fields again.
        BalanceNotEnoughtDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleDialog = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvSure = null;
        target.llBottom = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
