/*
 * Connects HealthyBindActivity's views to the layout: it assigns iv_holder_img, tv_text and
 * tv_bind by id, and routes taps on tv_bind and iv_close to onCLick through debouncing listeners.
 * It keeps both clickable views so unbind can detach their listeners. unbind then clears the
 * fields and the target, and a second call throws IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyBindActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HealthyBindActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View tvBindView;
    private View ivCloseView;

    @UiThread
    public HealthyBindActivity_ViewBinding(final HealthyBindActivity target, View source) {
        super(target, source);

        this.target = target;

        target.iv_holder_img = Utils.findRequiredViewAsType(source, R.id.iv_holder_img, "field 'iv_holder_img'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        View view;
        // One lookup serves both as the tv_bind field and as a click source.
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onCLick'");
        target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
        tvBindView = view;
        // DebouncingOnClickListener drops a tap that arrives too soon after another, so a quick
        // double tap does not run onCLick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCLick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HealthyBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_holder_img = null;
        target.tv_text = null;
        target.tv_bind = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the unbound activity.
        tvBindView.setOnClickListener(null);
        tvBindView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        super.unbind();
    }
}
