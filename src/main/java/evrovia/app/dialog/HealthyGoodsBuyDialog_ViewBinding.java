/*
 * Wires HealthyGoodsBuyDialog's view fields and click handler to the views under a root view. The
 * constructor looks up each required id, assigns the matching field, and gives the four clickable
 * ids a debouncing listener that forwards to target.onClick. It keeps the clicked views so that
 * unbind can later null the fields and detach those listeners in one pass.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.view.amountview.AmountView;

public class HealthyGoodsBuyDialog_ViewBinding implements Unbinder {
    private HealthyGoodsBuyDialog target;

    private View viewTvGoodsBuy;
    private View viewIvClose;
    private View viewViewHolder;
    private View viewFlLayout;

    @UiThread
    public HealthyGoodsBuyDialog_ViewBinding(HealthyGoodsBuyDialog target) {
        // The single-argument form uses the dialog window's decor view as root, so the dialog's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthyGoodsBuyDialog_ViewBinding(final HealthyGoodsBuyDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws at this point, rather than leaving a
        // null field for initView to hit.
        target.amount_view = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amount_view'", AmountView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
        target.tv_choose_type = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tv_choose_type'", TextView.class);
        target.tv_last_num = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tv_last_num'", TextView.class);
        target.tv_bottom_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
        // tv_goods_buy is both a field and a click target, so it is found once, cast, and kept in
        // viewTvGoodsBuy for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_goods_buy, "field 'tv_goods_buy' and method 'onClick'");
        target.tv_goods_buy = Utils.castView(view, R.id.tv_goods_buy, "field 'tv_goods_buy'", TextView.class);
        viewTvGoodsBuy = view;
        // The debouncing listener filters quick repeat clicks before onClick, which then applies
        // its own doubleClick check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ll_goods_type = Utils.findRequiredViewAsType(source, R.id.ll_goods_type, "field 'll_goods_type'", LinearLayout.class);
        // iv_close, view_holder and fl_layout have no field, only a listener; their views are held
        // only so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_holder, "method 'onClick'");
        viewViewHolder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onClick'");
        viewFlLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run once: the target is read and then cleared, so a second call throws
        // instead of touching already-nulled views.
        HealthyGoodsBuyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.amount_view = null;
        target.iv_img = null;
        target.tv_goods_price = null;
        target.tv_choose_type = null;
        target.tv_last_num = null;
        target.tv_bottom_price = null;
        target.tv_goods_buy = null;
        target.ll_goods_type = null;

        // Detaching the listeners drops their references to the dialog, and nulling the fields
        // does the same for the dialog's views.
        viewTvGoodsBuy.setOnClickListener(null);
        viewTvGoodsBuy = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewViewHolder.setOnClickListener(null);
        viewViewHolder = null;
        viewFlLayout.setOnClickListener(null);
        viewFlLayout = null;
    }
}
