/*
 * Binds the goods list screen's recycler view and two summary texts into HealthyGoodsListActivity,
 * and sends taps on the confirm view to its onClick. unbind clears those fields, removes the
 * confirm listener, and then releases the base binding. Calling unbind a second time throws
 * IllegalStateException, because the first call has already nulled target.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyGoodsListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HealthyGoodsListActivity target;
    private View confirmView;

    @UiThread
    public HealthyGoodsListActivity_ViewBinding(HealthyGoodsListActivity target, View source) {
        super(target, source);
        this.target = target;
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_select_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_select_goods_info, "field 'tv_select_goods_info'", TextView.class);
        target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView = view;
        // Taps are debounced here, and the activity's onClick runs its own isFastClick check as
        // well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its view fields can still
        // be cleared.
        HealthyGoodsListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recycler_view = null;
        target.tv_select_goods_info = null;
        target.tv_all_money = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        super.unbind();
    }
}
