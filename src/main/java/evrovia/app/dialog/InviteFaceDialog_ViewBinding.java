/*
 * Wires InviteFaceDialog's three view fields and its onClick handler to the views under a root
 * view. The constructor fills each field by id and gives cl_layout and fl_layout debouncing
 * listeners that forward to target.onClick. The two clicked views are kept so that unbind can null
 * the fields and remove those listeners.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class InviteFaceDialog_ViewBinding implements Unbinder {
    private InviteFaceDialog target;

    private View viewClLayout;
    private View viewFlLayout;

    @UiThread
    public InviteFaceDialog_ViewBinding(InviteFaceDialog target) {
        // The window's decor view is the search root, so the dialog layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFaceDialog_ViewBinding(final InviteFaceDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws here, so initView can rely on these
        // fields being present.
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        // cl_layout needs only a click hook, so it gets a listener but no field in the dialog.
        view = Utils.findRequiredView(source, R.id.cl_layout, "method 'onClick'");
        viewClLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onClick'");
        viewFlLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFaceDialog target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_img = null;
        target.tv_name = null;
        target.iv_qr_code = null;

        // Both listeners are removed so the clickable views stop forwarding to a dialog whose
        // fields are now null.
        viewClLayout.setOnClickListener(null);
        viewClLayout = null;
        viewFlLayout.setOnClickListener(null);
        viewFlLayout = null;
    }
}
