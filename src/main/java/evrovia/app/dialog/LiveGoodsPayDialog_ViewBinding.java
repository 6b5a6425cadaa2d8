/*
 * Connects LiveGoodsPayDialog's view fields to views in the dialog's layout, routes six views'
 * clicks to its onClick, and undoes both in unbind. Each field is looked up by id and cast to its
 * declared type; a missing view or one of another type fails with the quoted field description.
 * Click views are also kept in private fields so unbind can detach their listeners. unbind may run
 * only once, because a second call throws.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class LiveGoodsPayDialog_ViewBinding implements Unbinder {
  private LiveGoodsPayDialog target;

  private View tvAddLocationView;

  private View clLocationInfoView;

  private View ivCloseView;

  private View tvGoodsPayView;

  private View viewHolderView;

  private View llLayoutView;

  /**
   * Uses the dialog window's decor view as the search root, so the window must exist when binding
   * runs.
   */
  @UiThread
  public LiveGoodsPayDialog_ViewBinding(LiveGoodsPayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that are both a field and a click target are found once with findRequiredView, cast into
   * the field, and kept for unbind; views used only for clicks skip the cast.
   */
  @UiThread
  public LiveGoodsPayDialog_ViewBinding(final LiveGoodsPayDialog target, View source) {
    this.target = target;

    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_old_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tv_goods_old_price'", TextView.class);
    target.tv_bottom_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
    target.tv_last_num = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tv_last_num'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_location, "field 'tv_add_location' and method 'onClick'");
    target.tv_add_location = Utils.castView(view, R.id.tv_add_location, "field 'tv_add_location'", TextView.class);
    tvAddLocationView = view;
    // DebouncingOnClickListener ignores clicks from every bound view until its re-enable runnable
    // has run on the main thread, on top of onClick's own doubleClick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name_info = Utils.findRequiredViewAsType(source, R.id.tv_name_info, "field 'tv_name_info'", TextView.class);
    target.tv_address_info = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tv_address_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_location_info, "field 'cl_location_info' and method 'onClick'");
    target.cl_location_info = Utils.castView(view, R.id.cl_location_info, "field 'cl_location_info'", ConstraintLayout.class);
    clLocationInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money_recharge = Utils.findRequiredViewAsType(source, R.id.tv_money_recharge, "field 'tv_money_recharge'", TextView.class);
    target.cb_zhuobi = Utils.findRequiredViewAsType(source, R.id.cb_zhuobi, "field 'cb_zhuobi'", CheckBox.class);
    target.cb_wechect = Utils.findRequiredViewAsType(source, R.id.cb_wechect, "field 'cb_wechect'", CheckBox.class);
    target.cb_ali = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cb_ali'", CheckBox.class);
    target.ll_wechat_pay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'll_wechat_pay'", LinearLayout.class);
    target.ll_ali_pay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    target.tv_zb_money = Utils.findRequiredViewAsType(source, R.id.tv_zb_money, "field 'tv_zb_money'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // iv_close, tv_goods_pay, view_holder and ll_layout have no field in the dialog, so only their
    // listener is set and the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_pay, "method 'onClick'");
    tvGoodsPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_holder, "method 'onClick'");
    viewHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    llLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared first, so a repeated call hits the IllegalStateException; every bound field
   * is then nulled and every listener removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveGoodsPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_goods_price = null;
    target.tv_goods_old_price = null;
    target.tv_bottom_price = null;
    target.tv_last_num = null;
    target.tv_freight = null;
    target.tv_add_location = null;
    target.tv_name_info = null;
    target.tv_address_info = null;
    target.cl_location_info = null;
    target.tv_money_recharge = null;
    target.cb_zhuobi = null;
    target.cb_wechect = null;
    target.cb_ali = null;
    target.ll_wechat_pay = null;
    target.ll_ali_pay = null;
    target.tv_zb_money = null;
    target.et_remark = null;

    // Each anonymous listener holds the dialog as target, so detaching them stops the views from
    // calling into a dialog whose fields are now null.
    tvAddLocationView.setOnClickListener(null);
    tvAddLocationView = null;
    clLocationInfoView.setOnClickListener(null);
    clLocationInfoView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvGoodsPayView.setOnClickListener(null);
    tvGoodsPayView = null;
    viewHolderView.setOnClickListener(null);
    viewHolderView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
  }
}
