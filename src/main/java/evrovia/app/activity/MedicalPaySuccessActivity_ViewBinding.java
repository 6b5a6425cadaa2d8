/*
 * Binds the views of MedicalPaySuccessActivity's layout. tv_code and tv_time are stored in the
 * activity's fields. Four views (tv_code, tv_goHome, iv_closeVip, tv_copy) send their clicks to
 * the activity's single onClick, which receives the clicked view. Each clickable view is kept in a
 * field so that unbind can detach its listener. unbind clears everything once, and a second call
 * throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MedicalPaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; that null is what marks the bindings as already cleared.
     */
    private MedicalPaySuccessActivity target;
    private View tvCodeView;
    private View goHomeView;
    private View closeVipView;
    private View copyView;

    @UiThread
    public MedicalPaySuccessActivity_ViewBinding(MedicalPaySuccessActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws if the id is not in the layout, and the description string is
        // used in that error message.
        View view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
        target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
        this.tvCodeView = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the
        // previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // Bound for clicks only; the activity gets no field for this view.
        View goHome = Utils.findRequiredView(source, R.id.tv_goHome, "method 'onClick'");
        this.goHomeView = goHome;
        goHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View closeVip = Utils.findRequiredView(source, R.id.iv_closeVip, "method 'onClick'");
        this.closeVipView = closeVip;
        closeVip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View copy = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        this.copyView = copy;
        copy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MedicalPaySuccessActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tv_code = null;
            target.tv_time = null;
            // Listeners are detached before the references are dropped, so the views no longer
            // call back into the activity.
            this.tvCodeView.setOnClickListener(null);
            this.tvCodeView = null;
            this.goHomeView.setOnClickListener(null);
            this.goHomeView = null;
            this.closeVipView.setOnClickListener(null);
            this.closeVipView = null;
            this.copyView.setOnClickListener(null);
            this.copyView = null;
            // The base class clears its own bindings after this subclass has cleared its own.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
