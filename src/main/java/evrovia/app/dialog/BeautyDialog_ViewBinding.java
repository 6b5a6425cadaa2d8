/*
 * Binds BeautyDialog's close icon, checkbox and three sliders, and sends clicks on four views to
 * onViewClicked. tv_reset, rl_layout and rl_dismiss have no field in the dialog, so their views
 * are held here only so unbind can remove their listeners. BaseDialog's bind call reaches the
 * two-argument constructor with the inflated content view; the one-argument form uses the window's
 * decor view. unbind nulls the five fields, removes all four listeners, and may run only once.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class BeautyDialog_ViewBinding implements Unbinder {
    private BeautyDialog target;

    private View viewIvDismiss;
    private View viewRlDismiss;
    private View viewRlLayout;
    private View viewTvReset;

    @UiThread
    public BeautyDialog_ViewBinding(BeautyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeautyDialog_ViewBinding(final BeautyDialog target, View source) {
        this.target = target;

        View view;
        // Each click-bound view is looked up, cast to the field type where a field exists, stored,
        // and given a debounced listener. onViewClicked tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
        target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
        viewIvDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox and sliders get no click binding here; BeautyDialog attaches their
        // listeners itself after its delay.
        target.cbBeauty = Utils.findRequiredViewAsType(source, R.id.cb_beauty, "field 'cbBeauty'", CheckBox.class);
        target.sbBeauty = Utils.findRequiredViewAsType(source, R.id.sb_beauty, "field 'sbBeauty'", SeekBar.class);
        target.sbWhite = Utils.findRequiredViewAsType(source, R.id.sb_white, "field 'sbWhite'", SeekBar.class);
        target.sbRed = Utils.findRequiredViewAsType(source, R.id.sb_red, "field 'sbRed'", SeekBar.class);
        // A click-only view is still required: a layout without tv_reset throws here.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        viewTvReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout, "method 'onViewClicked'");
        viewRlLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dismiss, "method 'onViewClicked'");
        viewRlDismiss = view;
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
        BeautyDialog target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDismiss = null;
        target.cbBeauty = null;
        target.sbBeauty = null;
        target.sbWhite = null;
        target.sbRed = null;

        // Removing each listener drops its reference to the dialog.
        viewIvDismiss.setOnClickListener(null);
        viewIvDismiss = null;
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewRlLayout.setOnClickListener(null);
        viewRlLayout = null;
        viewRlDismiss.setOnClickListener(null);
        viewRlDismiss = null;
    }
}
