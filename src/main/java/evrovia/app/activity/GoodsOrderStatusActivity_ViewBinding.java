/*
 * Connects GoodsOrderStatusActivity's view fields to the order-status layout through Butter Knife
 * and wires four of those views to the activity's single onClick handler. The constructor resolves
 * each required id under the root and casts it into the activity field. For the clickable views it
 * also keeps the view in a private field and attaches a debouncing listener. unbind nulls the
 * activity fields, detaches the four listeners through the kept views, then hands off to the base
 * class. It may run only once, since it clears target and throws on a repeat call.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class GoodsOrderStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsOrderStatusActivity target;

  /**
   * The four clickable views are held here rather than read back from the activity, because unbind
   * nulls the activity fields before it detaches their listeners.
   */
  private View viewOrderNumber;

  private View viewOpera1;

  private View viewOpera2;

  private View viewExpressNum;

  @UiThread
  public GoodsOrderStatusActivity_ViewBinding(GoodsOrderStatusActivity target, View view) {
    super(target, view);
    this.target = target;

    // Plain display fields need no stored reference; findRequiredViewAsType finds and type-checks
    // in one step.
    target.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(view, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(view, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(view, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.tv_user_message = Utils.findRequiredViewAsType(view, R.id.tv_user_message, "field 'tv_user_message'", TextView.class);
    target.tv_order_all_money = Utils.findRequiredViewAsType(view, R.id.tv_order_all_money, "field 'tv_order_all_money'", TextView.class);
    target.tv_order_freight_money = Utils.findRequiredViewAsType(view, R.id.tv_order_freight_money, "field 'tv_order_freight_money'", TextView.class);
    target.tv_order_pay_money = Utils.findRequiredViewAsType(view, R.id.tv_order_pay_money, "field 'tv_order_pay_money'", TextView.class);
    // Clickable views are found as plain Views first so the same reference can get a listener;
    // castView then checks the type for the field, and the error text names both the field and the
    // method.
    View orderNumberView = Utils.findRequiredView(view, R.id.tv_order_number, "field 'tv_order_number' and method 'onClick'");
    target.tv_order_number = Utils.castView(orderNumberView, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    viewOrderNumber = orderNumberView;
    // Butter Knife's debouncing listener ignores a click that arrives before the re-enable posted
    // after the previous click has run, and that flag is shared by all such listeners, so quick
    // taps on two of these views yield one onClick.
    orderNumberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so the activity can tell which of the four was
        // tapped by its id.
        target.onClick(v);
      }
    });
    target.tv_order_time = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_status_order_desc = Utils.findRequiredViewAsType(view, R.id.tv_status_order_desc, "field 'tv_status_order_desc'", TextView.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(view, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(view, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.ll_pay_way = Utils.findRequiredViewAsType(view, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(view, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.ll_send_time = Utils.findRequiredViewAsType(view, R.id.ll_send_time, "field 'll_send_time'", LinearLayout.class);
    target.tv_send_time = Utils.findRequiredViewAsType(view, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.ll_finish_time = Utils.findRequiredViewAsType(view, R.id.ll_finish_time, "field 'll_finish_time'", LinearLayout.class);
    target.tv_finish_title = Utils.findRequiredViewAsType(view, R.id.tv_finish_title, "field 'tv_finish_title'", TextView.class);
    target.tv_finish_time = Utils.findRequiredViewAsType(view, R.id.tv_finish_time, "field 'tv_finish_time'", TextView.class);
    target.ll_opera = Utils.findRequiredViewAsType(view, R.id.ll_opera, "field 'll_opera'", LinearLayout.class);
    // Same pattern as the order number: find, cast into tv_opera_1, remember the view, attach a
    // listener that forwards to onClick.
    View opera1View = Utils.findRequiredView(view, R.id.tv_opera_1, "field 'tv_opera_1' and method 'onClick'");
    target.tv_opera_1 = Utils.castView(opera1View, R.id.tv_opera_1, "field 'tv_opera_1'", TextView.class);
    viewOpera1 = opera1View;
    opera1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View opera2View = Utils.findRequiredView(view, R.id.tv_opera_2, "field 'tv_opera_2' and method 'onClick'");
    target.tv_opera_2 = Utils.castView(opera2View, R.id.tv_opera_2, "field 'tv_opera_2'", TextView.class);
    viewOpera2 = opera2View;
    opera2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_express_info = Utils.findRequiredViewAsType(view, R.id.ll_express_info, "field 'll_express_info'", LinearLayout.class);
    target.tv_express_company = Utils.findRequiredViewAsType(view, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
    target.tv_express_time = Utils.findRequiredViewAsType(view, R.id.tv_express_time, "field 'tv_express_time'", TextView.class);
    // Unlike tv_express_company and tv_express_time, the express number view is also clickable, so
    // it gets the find-then-cast treatment and a stored reference.
    View expressNumView = Utils.findRequiredView(view, R.id.tv_express_num, "field 'tv_express_num' and method 'onClick'");
    target.tv_express_num = Utils.castView(expressNumView, R.id.tv_express_num, "field 'tv_express_num'", TextView.class);
    viewExpressNum = expressNumView;
    expressNumView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOrderStatusActivity target = this.target;
    // Fails on a second call; target is cleared before any field, so a repeat call always reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_goods_title = null;
    target.tv_price = null;
    target.tv_count = null;
    target.tv_user_info = null;
    target.tv_user_address = null;
    target.tv_user_message = null;
    target.tv_order_all_money = null;
    target.tv_order_freight_money = null;
    target.tv_order_pay_money = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.iv_img = null;
    target.tv_status_order_desc = null;
    target.ll_pay_time = null;
    target.tv_pay_time = null;
    target.ll_pay_way = null;
    target.tv_pay_way = null;
    target.ll_send_time = null;
    target.tv_send_time = null;
    target.ll_finish_time = null;
    target.tv_finish_title = null;
    target.tv_finish_time = null;
    target.ll_opera = null;
    target.tv_opera_1 = null;
    target.tv_opera_2 = null;
    target.ll_express_info = null;
    target.tv_express_company = null;
    target.tv_express_time = null;
    target.tv_express_num = null;

    // Each anonymous listener captured the activity, so detaching them stops the still-attached
    // views from keeping it reachable after unbind.
    viewOrderNumber.setOnClickListener(null);
    viewOrderNumber = null;
    viewOpera1.setOnClickListener(null);
    viewOpera1 = null;
    viewOpera2.setOnClickListener(null);
    viewOpera2 = null;
    viewExpressNum.setOnClickListener(null);
    viewExpressNum = null;

    // Base-class bindings are released only after this class has finished with its own.
    super.unbind();
  }
}
