/*
 * Connects LiveGoodsBuyDialog's annotated view fields and its onClick handler to the views of its
 * layout, and undoes that on unbind. The constructor looks each view up by id in the source view
 * and fails when one is absent or of the wrong type. It gives the four clickable views debounced
 * listeners that all forward to the dialog's onClick, which switches on the view id. References to
 * those four views are kept so that unbind can detach their listeners after clearing the dialog's
 * fields.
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

public class LiveGoodsBuyDialog_ViewBinding implements Unbinder {
  private LiveGoodsBuyDialog target;

  private View viewTvGoodsBuy;

  private View viewIvClose;

  private View viewViewHolder;

  private View viewFlLayout;

  @UiThread
  public LiveGoodsBuyDialog_ViewBinding(LiveGoodsBuyDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content must
    // already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveGoodsBuyDialog_ViewBinding(final LiveGoodsBuyDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from source or the view is not of the given class; the
    // description string names the field in that error.
    target.amount_view = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amount_view'", AmountView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_old_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tv_goods_old_price'", TextView.class);
    target.tv_choose_type = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tv_choose_type'", TextView.class);
    target.tv_last_num = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tv_last_num'", TextView.class);
    target.tv_bottom_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    // tv_goods_buy is both a field and a click target, so it is found once, cast, and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_goods_buy, "field 'tv_goods_buy' and method 'onClick'");
    target.tv_goods_buy = Utils.castView(view, R.id.tv_goods_buy, "field 'tv_goods_buy'", TextView.class);
    viewTvGoodsBuy = view;
    // Every listener forwards to the same onClick, which then dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_goods_type = Utils.findRequiredViewAsType(source, R.id.ll_goods_type, "field 'll_goods_type'", LinearLayout.class);
    // The remaining three views are click targets only, and no dialog field receives them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_holder, "method 'onClick'");
    viewViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onClick'");
    viewFlLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveGoodsBuyDialog target = this.target;
    // A second unbind fails right away instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount_view = null;
    target.iv_img = null;
    target.tv_goods_price = null;
    target.tv_goods_old_price = null;
    target.tv_choose_type = null;
    target.tv_last_num = null;
    target.tv_bottom_price = null;
    target.tv_freight = null;
    target.tv_goods_buy = null;
    target.ll_goods_type = null;

    // Removing the listeners stops these views from calling back into the dialog.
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
