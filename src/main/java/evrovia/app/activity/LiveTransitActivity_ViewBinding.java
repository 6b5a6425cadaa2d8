/*
 * Connects LiveTransitActivity's six view fields to views looked up by id in the root, and routes
 * clicks on ll_pay to the activity's onClick through a debouncing listener. unbind clears every
 * field, detaches that listener and then lets the base class release its own bindings.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.verification_view.VerificationCodeView;

public class LiveTransitActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveTransitActivity target;
    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View viewLlPay;

    @UiThread
    public LiveTransitActivity_ViewBinding(final LiveTransitActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.verification_code_view = Utils.findRequiredViewAsType(source, R.id.verification_code_view, "field 'verification_code_view'", VerificationCodeView.class);
        target.ll_pass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'll_pass'", LinearLayout.class);
        // Looked up once and then cast, because this one view serves both as a field and as the
        // click source.
        View view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onClick'");
        target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        this.viewLlPay = view;
        // The debouncing listener drops taps arriving in quick succession, before onClick's own
        // fast-click check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveTransitActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_title = null;
        target.verification_code_view = null;
        target.ll_pass = null;
        target.ll_pay = null;
        target.tv_money = null;
        target.tv_pay = null;
        // Removing the listener drops the view's reference to the activity held through the
        // anonymous listener.
        this.viewLlPay.setOnClickListener(null);
        this.viewLlPay = null;
        super.unbind();
    }
}
