/*
 * Connects SureBuyActivity's widgets to its fields once the layout exists, and wires fifteen views
 * to the activity's single onViewClicked handler, which therefore has to tell them apart by view
 * id. The constructor looks up each id in the source view, casts the result to the field's
 * declared type and stores it on the activity. Views that take clicks are also kept in this
 * class's private fields. unbind reverses all of this: it nulls every activity field, detaches the
 * fifteen listeners and then lets the base binding clear its own state. A binding can be unbound
 * only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding, so the base class's bindings are set up before the ones
 * declared here and cleared after them.
 */
public class SureBuyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; unbind sets it to null and treats that null as the
   * sign that the bindings were already cleared.
   */
  private SureBuyActivity target;

  /**
   * Each of these View fields holds a clicked view so that unbind can remove its listener. The
   * seven from viewIvCloseVip onward have no matching field on the activity, so this is the only
   * reference kept to those views.
   */
  private View viewTvBuy;

  private View viewTvMoneyRecharge;

  private View viewLlSuccessVip;

  private View viewTvAddAddress;

  private View viewTvGoVipCenter;

  private View viewLlPriceContainer;

  private View viewRlCoupon;

  private View viewTvSendFriend;

  private View viewIvCloseVip;

  private View viewIvLeftCoure;

  private View viewIvLeftIconBuySuccess;

  private View viewTvGoClassDetail;

  private View viewIvCoupon;

  private View viewTvWatchPoint1;

  private View viewTvWatchPoint2;

  /**
   * Must run on the UI thread with a source view that contains every id below, because each
   * required lookup stops construction with an exception when its id is missing.
   */
  @UiThread
  public SureBuyActivity_ViewBinding(final SureBuyActivity target, View source) {
    // The base binding runs first, so its fields are already set when the lookups below begin.
    super(target, source);

    this.target = target;

    // Reused for each view that both fills a field and takes clicks, so the found view can be
    // cast, remembered and given a listener without a second lookup.
    View view;
    // findRequiredView throws IllegalStateException when tv_buy is not in source, and the
    // exception message includes the description string naming the field and method; the same
    // holds for every lookup below.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws if the layout declares a
    // different widget type under this id.
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    viewTvBuy = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // run its next queued task, then forwards the clicked view to onViewClicked. A quick double
    // tap on tv_buy therefore reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and cast in one step. They get no listener and need no entry
    // in the View fields.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_buy_title = Utils.findRequiredViewAsType(source, R.id.tv_buy_title, "field 'tv_buy_title'", TextView.class);
    target.tv_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tv_buy_price'", TextView.class);
    target.tv_zb_money = Utils.findRequiredViewAsType(source, R.id.tv_zb_money, "field 'tv_zb_money'", TextView.class);
    target.tv_payCompany = Utils.findRequiredViewAsType(source, R.id.tv_payCompany, "field 'tv_payCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_money_recharge, "field 'tv_money_recharge' and method 'onViewClicked'");
    target.tv_money_recharge = Utils.castView(view, R.id.tv_money_recharge, "field 'tv_money_recharge'", TextView.class);
    viewTvMoneyRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three CheckBoxes are bound independently; nothing here makes them mutually exclusive.
    target.cb_zhuobi = Utils.findRequiredViewAsType(source, R.id.cb_zhuobi, "field 'cb_zhuobi'", CheckBox.class);
    target.cb_wechect = Utils.findRequiredViewAsType(source, R.id.cb_wechect, "field 'cb_wechect'", CheckBox.class);
    target.cb_ali = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cb_ali'", CheckBox.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_success_vip, "field 'll_success_vip' and method 'onViewClicked'");
    target.ll_success_vip = Utils.castView(view, R.id.ll_success_vip, "field 'll_success_vip'", LinearLayout.class);
    viewLlSuccessVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_openTime = Utils.findRequiredViewAsType(source, R.id.tv_openTime, "field 'tv_openTime'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.ll_buy_info = Utils.findRequiredViewAsType(source, R.id.ll_buy_info, "field 'll_buy_info'", LinearLayout.class);
    target.ll_buy_account = Utils.findRequiredViewAsType(source, R.id.ll_buy_account, "field 'll_buy_account'", LinearLayout.class);
    target.ll_buy_open_time = Utils.findRequiredViewAsType(source, R.id.ll_buy_open_time, "field 'll_buy_open_time'", LinearLayout.class);
    target.ll_buy_end_time = Utils.findRequiredViewAsType(source, R.id.ll_buy_end_time, "field 'll_buy_end_time'", LinearLayout.class);
    target.ll_pay_send_vip = Utils.findRequiredViewAsType(source, R.id.ll_pay_send_vip, "field 'll_pay_send_vip'", LinearLayout.class);
    target.ll_paySuccessClass = Utils.findRequiredViewAsType(source, R.id.ll_paySuccessClass, "field 'll_paySuccessClass'", LinearLayout.class);
    target.tv_buyClass = Utils.findRequiredViewAsType(source, R.id.tv_buyClass, "field 'tv_buyClass'", TextView.class);
    target.tv_buyTime = Utils.findRequiredViewAsType(source, R.id.tv_buyTime, "field 'tv_buyTime'", TextView.class);
    // rl_vipCard must be a ConstraintLayout in the layout, or castView throws.
    target.rl_vipCard = Utils.findRequiredViewAsType(source, R.id.rl_vipCard, "field 'rl_vipCard'", ConstraintLayout.class);
    target.ll_phoneContainer = Utils.findRequiredViewAsType(source, R.id.ll_phoneContainer, "field 'll_phoneContainer'", LinearLayout.class);
    target.tv_noCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_noCouponPrice, "field 'tv_noCouponPrice'", TextView.class);
    target.tv_couponedPrice = Utils.findRequiredViewAsType(source, R.id.tv_couponedPrice, "field 'tv_couponedPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addAddress, "field 'tv_addAddress' and method 'onViewClicked'");
    target.tv_addAddress = Utils.castView(view, R.id.tv_addAddress, "field 'tv_addAddress'", TextView.class);
    viewTvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_titleVip = Utils.findRequiredViewAsType(source, R.id.tv_titleVip, "field 'tv_titleVip'", TextView.class);
    target.iv_pay_success = Utils.findRequiredViewAsType(source, R.id.iv_pay_success, "field 'iv_pay_success'", ImageView.class);
    target.tv_success_des = Utils.findRequiredViewAsType(source, R.id.tv_success_des, "field 'tv_success_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goVipCenter, "field 'tv_goVipCenter' and method 'onViewClicked'");
    target.tv_goVipCenter = Utils.castView(view, R.id.tv_goVipCenter, "field 'tv_goVipCenter'", TextView.class);
    viewTvGoVipCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
    target.rv_coupon_buy = Utils.findRequiredViewAsType(source, R.id.rv_coupon_buy, "field 'rv_coupon_buy'", RecyclerView.class);
    target.ll_coupon_container = Utils.findRequiredViewAsType(source, R.id.ll_coupon_container, "field 'll_coupon_container'", LinearLayout.class);
    target.ll_wechat_pay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'll_wechat_pay'", LinearLayout.class);
    target.ll_ali_pay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    // The field types NestedScrollView and RelativeLayout must match the layout's widgets, so
    // changing either widget in the layout means changing the field type as well.
    target.sr_sure_buy = Utils.findRequiredViewAsType(source, R.id.sr_sure_buy, "field 'sr_sure_buy'", NestedScrollView.class);
    target.rl_sure_buy = Utils.findRequiredViewAsType(source, R.id.rl_sure_buy, "field 'rl_sure_buy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_price_container, "field 'll_price_container' and method 'onViewClicked'");
    target.ll_price_container = Utils.castView(view, R.id.ll_price_container, "field 'll_price_container'", LinearLayout.class);
    viewLlPriceContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pay_way = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'pay_way'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onViewClicked'");
    target.rl_coupon = Utils.castView(view, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    viewRlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_friend, "field 'tv_send_friend' and method 'onViewClicked'");
    target.tv_send_friend = Utils.castView(view, R.id.tv_send_friend, "field 'tv_send_friend'", TextView.class);
    viewTvSendFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_course_info = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'tv_course_info'", TextView.class);
    target.tv_buy_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_price_2, "field 'tv_buy_price_2'", TextView.class);
    target.tv_get_point_1 = Utils.findRequiredViewAsType(source, R.id.tv_get_point_1, "field 'tv_get_point_1'", TextView.class);
    target.tv_get_point_2 = Utils.findRequiredViewAsType(source, R.id.tv_get_point_2, "field 'tv_get_point_2'", TextView.class);
    // From here on views are looked up only for clicks. The description names just the method, no
    // activity field receives them, and the View field set next is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.iv_closeVip, "method 'onViewClicked'");
    viewIvCloseVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leftCoure, "method 'onViewClicked'");
    viewIvLeftCoure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_icon_buy_success, "method 'onViewClicked'");
    viewIvLeftIconBuySuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goClassDetail, "method 'onViewClicked'");
    viewTvGoClassDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon, "method 'onViewClicked'");
    viewIvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_point_1, "method 'onViewClicked'");
    viewTvWatchPoint1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_point_2, "method 'onViewClicked'");
    viewTvWatchPoint2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears down in three stages: activity fields first, then click listeners, then the base
   * binding. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the nulling below still has the activity
    // to work on.
    SureBuyActivity target = this.target;
    // A second unbind finds target null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these 48 fields drops the activity's view references, so any later use of them from
    // the activity sees null.
    target.tv_buy = null;
    target.iv_img = null;
    target.tv_buy_title = null;
    target.tv_buy_price = null;
    target.tv_zb_money = null;
    target.tv_payCompany = null;
    target.tv_money_recharge = null;
    target.cb_zhuobi = null;
    target.cb_wechect = null;
    target.cb_ali = null;
    target.tv_agreement = null;
    target.tv_payPrice = null;
    target.ll_success_vip = null;
    target.tv_account = null;
    target.tv_openTime = null;
    target.tv_endTime = null;
    target.ll_buy_info = null;
    target.ll_buy_account = null;
    target.ll_buy_open_time = null;
    target.ll_buy_end_time = null;
    target.ll_pay_send_vip = null;
    target.ll_paySuccessClass = null;
    target.tv_buyClass = null;
    target.tv_buyTime = null;
    target.rl_vipCard = null;
    target.ll_phoneContainer = null;
    target.tv_noCouponPrice = null;
    target.tv_couponedPrice = null;
    target.tv_addAddress = null;
    target.tv_titleVip = null;
    target.iv_pay_success = null;
    target.tv_success_des = null;
    target.tv_goVipCenter = null;
    target.rv_coupon_buy = null;
    target.ll_coupon_container = null;
    target.ll_wechat_pay = null;
    target.ll_ali_pay = null;
    target.sr_sure_buy = null;
    target.rl_sure_buy = null;
    target.ll_price_container = null;
    target.pay_way = null;
    target.rl_coupon = null;
    target.tv_send_friend = null;
    target.tv_tag = null;
    target.tv_course_info = null;
    target.tv_buy_price_2 = null;
    target.tv_get_point_1 = null;
    target.tv_get_point_2 = null;

    // Removing each listener ends the anonymous listener's hold on the activity, which it captured
    // through the final target parameter. Nulling the field then drops the view itself.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvMoneyRecharge.setOnClickListener(null);
    viewTvMoneyRecharge = null;
    viewLlSuccessVip.setOnClickListener(null);
    viewLlSuccessVip = null;
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
    viewTvGoVipCenter.setOnClickListener(null);
    viewTvGoVipCenter = null;
    viewLlPriceContainer.setOnClickListener(null);
    viewLlPriceContainer = null;
    viewRlCoupon.setOnClickListener(null);
    viewRlCoupon = null;
    viewTvSendFriend.setOnClickListener(null);
    viewTvSendFriend = null;
    viewIvCloseVip.setOnClickListener(null);
    viewIvCloseVip = null;
    viewIvLeftCoure.setOnClickListener(null);
    viewIvLeftCoure = null;
    viewIvLeftIconBuySuccess.setOnClickListener(null);
    viewIvLeftIconBuySuccess = null;
    viewTvGoClassDetail.setOnClickListener(null);
    viewTvGoClassDetail = null;
    viewIvCoupon.setOnClickListener(null);
    viewIvCoupon = null;
    viewTvWatchPoint1.setOnClickListener(null);
    viewTvWatchPoint1 = null;
    viewTvWatchPoint2.setOnClickListener(null);
    viewTvWatchPoint2 = null;

    // Base bindings are cleared last, mirroring the constructor, where they were made first.
    super.unbind();
  }
}
