/*
 * Wires ShotMessageLoginActivity's views and click handlers through ButterKnife: the constructor
 * finds required views by id, stores three in the activity's fields, and routes clicks on four
 * views to the activity's single onClick. unbind reverses this once, clearing fields and
 * listeners; a second call throws IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.MobileInputText;

public class ShotMessageLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private ShotMessageLoginActivity target;
    private View loginView;
    private View forgotPwView;
    private View protocolView;
    private View protocolLayoutView;

    @UiThread
    public ShotMessageLoginActivity_ViewBinding(ShotMessageLoginActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted description goes into that error message.
        target.mobile_input = Utils.findRequiredViewAsType(source, R.id.mobile_input, "field 'mobile_input'", MobileInputText.class);
        // tv_protocol is both a field and a click target, so it is found once, then cast for the
        // field and kept in protocolView for unbinding.
        View view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onClick'");
        target.tv_protocol = Utils.castView(view, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
        this.protocolView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, then doClick
        // forwards to the activity's switch on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.cb_agree_protocol = Utils.findRequiredViewAsType(source, R.id.cb_agree_protocol, "field 'cb_agree_protocol'", CheckBox.class);
        // The remaining views are click targets only and are not assigned to activity fields.
        view = Utils.findRequiredView(source, R.id.tv_fogotPW, "method 'onClick'");
        this.forgotPwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        this.loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_protocol, "method 'onClick'");
        this.protocolLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShotMessageLoginActivity boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.mobile_input = null;
            boundTarget.tv_protocol = null;
            boundTarget.cb_agree_protocol = null;
            // Clearing each listener drops its reference to the activity, whose fields were nulled
            // just above.
            this.protocolView.setOnClickListener(null);
            this.protocolView = null;
            this.forgotPwView.setOnClickListener(null);
            this.forgotPwView = null;
            this.loginView.setOnClickListener(null);
            this.loginView = null;
            this.protocolLayoutView.setOnClickListener(null);
            this.protocolLayoutView = null;
            // The parent binding is cleared last, after this class's own fields and listeners.
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
