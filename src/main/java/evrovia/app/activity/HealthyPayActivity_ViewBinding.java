/*
 * Fills HealthyPayActivity's view fields from the layout and sends clicks on four controls to its
 * onClick, then undoes both steps in unbind. The choose-goods row is both a field and a click
 * target, so it is looked up once and then cast, rather than looked up twice. The buy, order and
 * record controls are click targets only. Each click target is kept in a field here so that unbind
 * can remove its listener before the base class unbinds.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; that null value is what makes a second unbind call fail.
   */
  private HealthyPayActivity target;

  /**
   * Holds the same view object as target.ll_goods_choose, so its listener can still be removed
   * after the activity's field is nulled.
   */
  private View llGoodsChooseView;

  private View tvBuyView;

  private View tvOrderView;

  private View tvUseView;

  @UiThread
  public HealthyPayActivity_ViewBinding(HealthyPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_buy_title = Utils.findRequiredViewAsType(source, R.id.tv_buy_title, "field 'tv_buy_title'", TextView.class);
    target.tv_buy_desc = Utils.findRequiredViewAsType(source, R.id.tv_buy_desc, "field 'tv_buy_desc'", TextView.class);
    target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);
    target.tv_buy_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price_2, "field 'tv_buy_price_2'", TextView.class);
    target.tv_proxy = Utils.findRequiredViewAsType(source, R.id.tv_proxy, "field 'tv_proxy'", TextView.class);
    target.ll_pay_success = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'll_pay_success'", LinearLayoutCompat.class);
    target.ll_wechat_pay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'll_wechat_pay'", LinearLayout.class);
    target.ll_ali_pay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayoutCompat.class);
    // One required lookup serves both uses, so the error message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_goods_choose, "field 'll_goods_choose' and method 'onClick'");
    // castView throws if the view found is not a LinearLayoutCompat, which matches the type the
    // activity field declares.
    target.ll_goods_choose = Utils.castView(view, R.id.ll_goods_choose, "field 'll_goods_choose'", LinearLayoutCompat.class);
    llGoodsChooseView = view;
    // Every listener in this binding sends clicks to the one onClick; the activity tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_goods_choose_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_choose_info, "field 'tv_goods_choose_info'", TextView.class);
    // The buy, order and record controls have no fields in the activity, so they are looked up by
    // id only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClick'");
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyPayActivity target = this.target;
    // Fails fast on a second call before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_buy_title = null;
    target.tv_buy_desc = null;
    target.tv_payPrice = null;
    target.tv_buy_price_2 = null;
    target.tv_proxy = null;
    target.ll_pay_success = null;
    target.ll_wechat_pay = null;
    target.ll_ali_pay = null;
    target.ll_content = null;
    // The activity field is cleared here, but llGoodsChooseView still holds the view so its
    // listener can be removed below.
    target.ll_goods_choose = null;
    target.tv_goods_choose_info = null;

    // Removing the listeners releases the anonymous handlers, which hold a reference to the
    // activity.
    llGoodsChooseView.setOnClickListener(null);
    llGoodsChooseView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
