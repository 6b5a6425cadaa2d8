/*
 * Binds DoubleSpeedDialog to its layout. The five speed text views are assigned to the dialog's
 * fields and, together with the tv_seat view, get a click listener that forwards to the dialog's
 * onClick. The views are kept here so unbind can detach those six listeners and clear every
 * reference, after which the dialog's speed fields are null.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class DoubleSpeedDialog_ViewBinding implements Unbinder {
    private DoubleSpeedDialog target;

    private View tv20View;
    private View tv15View;
    private View tv10View;
    private View tv125View;
    private View tv7View;
    private View tvSeatView;

    @UiThread
    public DoubleSpeedDialog_ViewBinding(DoubleSpeedDialog target) {
        // Searches the dialog window's decor view, so the content view must already be set or the
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoubleSpeedDialog_ViewBinding(final DoubleSpeedDialog target, View source) {
        this.target = target;

        View view;
        // Each id is looked up once, then cast into the dialog field and given the listener.
        // findRequiredView and castView fail, naming the quoted field, when the id is missing or
        // the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv_20' and method 'onClick'");
        target.tv_20 = Utils.castView(view, R.id.tv_20, "field 'tv_20'", TextView.class);
        tv20View = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, then calls
        // doClick, which passes the tapped view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_15, "field 'tv_15' and method 'onClick'");
        target.tv_15 = Utils.castView(view, R.id.tv_15, "field 'tv_15'", TextView.class);
        tv15View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_10, "field 'tv_10' and method 'onClick'");
        target.tv_10 = Utils.castView(view, R.id.tv_10, "field 'tv_10'", TextView.class);
        tv10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_125, "field 'tv_125' and method 'onClick'");
        target.tv_125 = Utils.castView(view, R.id.tv_125, "field 'tv_125'", TextView.class);
        tv125View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv_7' and method 'onClick'");
        target.tv_7 = Utils.castView(view, R.id.tv_7, "field 'tv_7'", TextView.class);
        tv7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_seat has no field in the dialog, so only its listener is kept.
        view = Utils.findRequiredView(source, R.id.tv_seat, "method 'onClick'");
        tvSeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoubleSpeedDialog target = this.target;
        // target is cleared before anything else, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_20 = null;
        target.tv_15 = null;
        target.tv_10 = null;
        target.tv_125 = null;
        target.tv_7 = null;

        // Listeners are removed because otherwise the views would keep calling onClick on the
        // unbound dialog, whose speed fields are now null.
        tv20View.setOnClickListener(null);
        tv20View = null;
        tv15View.setOnClickListener(null);
        tv15View = null;
        tv10View.setOnClickListener(null);
        tv10View = null;
        tv125View.setOnClickListener(null);
        tv125View = null;
        tv7View.setOnClickListener(null);
        tv7View = null;
        tvSeatView.setOnClickListener(null);
        tvSeatView = null;
    }
}
