/*
 * Binds ComeOnRechargeActivity's tv_sure_buy both as a field and as the source of clicks for
 * onViewClicked, and undoes both in unbind, which throws if called twice.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ComeOnRechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ComeOnRechargeActivity activity;
    private View viewSureBuy;

    @UiThread
    public ComeOnRechargeActivity_ViewBinding(final ComeOnRechargeActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // A single lookup serves both the field and the click handler; castView then checks the
        // view is a TextView and throws, naming the field, if it is not.
        View sureBuyView = Utils.findRequiredView(view, R.id.tv_sure_buy, "field 'tv_sure_buy' and method 'onViewClicked'");
        activity.tv_sure_buy = Utils.castView(sureBuyView, R.id.tv_sure_buy, "field 'tv_sure_buy'", TextView.class);
        this.viewSureBuy = sureBuyView;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        sureBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ComeOnRechargeActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.tv_sure_buy = null;
        // The listener is detached before the reference is dropped, so the view no longer holds a
        // listener that points to the activity.
        this.viewSureBuy.setOnClickListener(null);
        this.viewSureBuy = null;
        super.unbind();
    }
}
