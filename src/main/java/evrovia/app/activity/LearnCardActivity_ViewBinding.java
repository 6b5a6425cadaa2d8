/*
 * Connects the LearnCardActivity layout's views to the activity's fields and sends clicks from
 * four of them to the activity's one onViewClicked handler. The constructor finds each view by
 * resource id in the source view and casts it to its field type. It keeps its own reference to
 * every clickable view so that unbind can remove the listeners later. The constructor calls the
 * base binding first, and unbind calls it last. unbind may run only once; a second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LearnCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity whose fields get filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private LearnCardActivity target;
    /**
     * The clickable views are kept here, apart from the activity fields, because unbind nulls
     * those fields before it removes the listeners.
     */
    private View rlGiveView;
    private View tvUnSoldView;
    private View tvSellView;
    private View rlLearnCarView;

    @UiThread
    public LearnCardActivity_ViewBinding(LearnCardActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error Utils reports when the view is missing.
        View view = Utils.findRequiredView(source, R.id.rl_give, "field 'rlGive' and method 'onViewClicked'");
        target.rlGive = Utils.castView(view, R.id.rl_give, "field 'rlGive'", RelativeLayout.class);
        this.rlGiveView = view;
        // ButterKnife's debouncing listener ignores a tap that arrives while an earlier one is
        // still being handled, so quick double taps trigger the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four clickable views call the same handler, so onViewClicked has to tell
                // them apart by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unSold, "field 'tvUnSold' and method 'onViewClicked'");
        target.tvUnSold = Utils.castView(view, R.id.tv_unSold, "field 'tvUnSold'", TextView.class);
        this.tvUnSoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
        target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
        this.tvSellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tv_cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tv_cardNumber'", TextView.class);
        target.rvCardHistory = Utils.findRequiredViewAsType(source, R.id.rv_cardHistory, "field 'rvCardHistory'", RecyclerView.class);
        target.smRefresh = Utils.findRequiredViewAsType(source, R.id.smRefresh, "field 'smRefresh'", SmartRefreshLayout.class);

        // rl_learnCar gets a click handler but no activity field, so this binding holds the only
        // reference that unbind can use.
        this.rlLearnCarView = Utils.findRequiredView(source, R.id.rl_learnCar, "method 'onViewClicked'");
        this.rlLearnCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        LearnCardActivity target = this.target;
        // Guards against a second unbind, where the view references below are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvTitle = null;
        target.rlGive = null;
        target.tvUnSold = null;
        target.tvSell = null;
        target.tv_cardNumber = null;
        target.rvCardHistory = null;
        target.smRefresh = null;

        // Clearing the listeners stops the views from holding callbacks that point back to the
        // activity.
        this.rlGiveView.setOnClickListener(null);
        this.rlGiveView = null;
        this.tvUnSoldView.setOnClickListener(null);
        this.tvUnSoldView = null;
        this.tvSellView.setOnClickListener(null);
        this.tvSellView = null;

        this.rlLearnCarView.setOnClickListener(null);
        this.rlLearnCarView = null;

        super.unbind();
    }
}
