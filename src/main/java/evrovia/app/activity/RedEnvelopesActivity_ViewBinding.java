/*
 * Binds RedEnvelopesActivity's seven view fields and routes clicks on tv_atOnce_withdraw and
 * iv_finishi_task to onViewClicked through DebouncingOnClickListener. Each required lookup fails
 * if its id is missing or its type does not match. unbind clears the target fields, removes both
 * listeners, then clears the base bindings, and throws if called a second time.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class RedEnvelopesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RedEnvelopesActivity target;

    /**
     * Kept apart from target's fields so unbind can still reach these views to remove their
     * listeners after target's own fields are nulled.
     */
    private View tvAtOnceWithdrawView;
    private View ivFinishiTaskView;

    @UiThread
    public RedEnvelopesActivity_ViewBinding(RedEnvelopesActivity target, View source) {
        super(target, source);
        this.target = target;

        target.rvRedEnve = Utils.findRequiredViewAsType(source, R.id.rv_redEnve, "field 'rvRedEnve'", RecyclerView.class);
        target.rv_task = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rv_task'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        View view;
        // findRequiredView followed by castView keeps the plain View, so the listener can be
        // attached here and detached in unbind.
        view = Utils.findRequiredView(source, R.id.tv_atOnce_withdraw, "field 'tvAtOnceWithdraw' and method 'onViewClicked'");
        target.tvAtOnceWithdraw = Utils.castView(view, R.id.tv_atOnce_withdraw, "field 'tvAtOnceWithdraw'", TextView.class);
        tvAtOnceWithdrawView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled and re-enabled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finishi_task, "field 'ivFinishiTask' and method 'onViewClicked'");
        target.ivFinishiTask = Utils.castView(view, R.id.iv_finishi_task, "field 'ivFinishiTask'", ImageView.class);
        ivFinishiTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.iv_header_task = Utils.findRequiredViewAsType(source, R.id.iv_header_task, "field 'iv_header_task'", ImageView.class);
        target.tvTitleTask = Utils.findRequiredViewAsType(source, R.id.tv_title_task, "field 'tvTitleTask'", TextView.class);
    }

    @Override
    public void unbind() {
        RedEnvelopesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRedEnve = null;
        target.rv_task = null;
        target.tvMoney = null;
        target.tvAtOnceWithdraw = null;
        target.ivFinishiTask = null;
        target.iv_header_task = null;
        target.tvTitleTask = null;

        // Detaching the listeners stops these views from calling into the activity after unbind.
        tvAtOnceWithdrawView.setOnClickListener(null);
        tvAtOnceWithdrawView = null;
        ivFinishiTaskView.setOnClickListener(null);
        ivFinishiTaskView = null;

        super.unbind();
    }
}
