/*
 * Connects LoginActivity's three view fields and routes clicks from five views, the agreement text
 * and row, the login button and the two alternative login links, into the activity's single
 * onClick, which tells them apart by view id. Each clickable view is kept in its own field so
 * unbind can detach its listener; unbind then nulls the activity's fields and calls the base
 * unbind last.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;
    /**
     * One field per clicked view, each holding the reference unbind needs to remove that view's
     * listener.
     */
    private View viewTvProtocol;
    private View viewTvLogin;
    private View viewTvMessageLogin;
    private View viewTvPWLogin;
    private View viewLlProtocol;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);
        this.target = target;
        target.cb_agree_protocol = Utils.findRequiredViewAsType(source, R.id.cb_agree_protocol, "field 'cb_agree_protocol'", CheckBox.class);
        target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
        // tv_protocol is both a field and a click source, so it is found once and cast; the other
        // clickable views are not activity fields and are only looked up.
        View view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onClick'");
        target.tv_protocol = Utils.castView(view, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
        this.viewTvProtocol = view;
        // Each listener drops rapid repeat taps and forwards the tapped view itself, so onClick
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // If the layout lacks tv_login this throws, with the "method 'onClick'" description in the
        // message.
        View tvLogin = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        this.viewTvLogin = tvLogin;
        tvLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvMessageLogin = Utils.findRequiredView(source, R.id.tv_messageLogin, "method 'onClick'");
        this.viewTvMessageLogin = tvMessageLogin;
        tvMessageLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvPWLogin = Utils.findRequiredView(source, R.id.tv_PWLogin, "method 'onClick'");
        this.viewTvPWLogin = tvPWLogin;
        tvPWLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View llProtocol = Utils.findRequiredView(source, R.id.ll_protocol, "method 'onClick'");
        this.viewLlProtocol = llProtocol;
        llProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws here because target was nulled the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cb_agree_protocol = null;
        target.video_view = null;
        target.tv_protocol = null;
        // Listeners are removed in the order they were set, each view field nulled right after its
        // listener.
        this.viewTvProtocol.setOnClickListener(null);
        this.viewTvProtocol = null;
        this.viewTvLogin.setOnClickListener(null);
        this.viewTvLogin = null;
        this.viewTvMessageLogin.setOnClickListener(null);
        this.viewTvMessageLogin = null;
        this.viewTvPWLogin.setOnClickListener(null);
        this.viewTvPWLogin = null;
        this.viewLlProtocol.setOnClickListener(null);
        this.viewLlProtocol = null;
        // The base class clears its own bindings only after this class has released everything it
        // set.
        super.unbind();
    }
}
