/*
 * Connects BindMobileDetailActivity's annotated fields and click handler to views under the given
 * root, and undoes that in unbind. The constructor finds each required view by id, casts it to its
 * field type, and sends tv_getCode clicks through a debouncing listener to the activity's onClick.
 * unbind nulls the fields, detaches the listener and then delegates to the base binding.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.verification_view.VerificationCodeView;

public class BindMobileDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BindMobileDetailActivity activity;
    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View tvGetCodeView;

    @UiThread
    public BindMobileDetailActivity_ViewBinding(final BindMobileDetailActivity activity,View bg) {
        super(activity,bg);
        this.activity = activity;
        View view;
        view = Utils.findRequiredView(bg, R.id.tv_getCode, "field 'tv_getCode' and method 'onClick'");
        activity.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
        this.tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.verification_code_view = Utils.findRequiredViewAsType(bg, R.id.verification_code_view, "field 'verification_code_view'", VerificationCodeView.class);
    }

    @Override
    public void unbind() {
        BindMobileDetailActivity target = activity;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind call fails the null check above with
        // IllegalStateException.
        activity = null;
        target.tv_getCode = null;
        target.verification_code_view = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        super.unbind();
    }
}
