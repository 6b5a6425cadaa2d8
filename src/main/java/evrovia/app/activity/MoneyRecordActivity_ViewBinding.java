/*
 * Binds the money-record activity's four view fields from its layout and sends taps on the share
 * button, after debouncing, to onViewClicked. unbind clears the fields and the listener once; a
 * second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MoneyRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoneyRecordActivity target;
  
  private View viewShareWechat;
  
  @UiThread
  public MoneyRecordActivity_ViewBinding(final MoneyRecordActivity target, View source) {
    super(target, source);
    this.target = target;
    target.magicIndicatorCoupon = Utils.findRequiredViewAsType(source, R.id.magic_indicator_coupon, "field 'magicIndicatorCoupon'", MagicIndicator.class);
    target.vpMoneyRecord = Utils.findRequiredViewAsType(source, R.id.vp_moneyRecord, "field 'vpMoneyRecord'", ViewPager.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The share button is looked up once and used three ways: cast for the activity field, kept
    // below so unbind can remove its listener, and given the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tv_share_wechat' and method 'onViewClicked'");
    target.tv_share_wechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tv_share_wechat'", TextView.class);
    this.viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
  }
  
  /**
   * The target field is nulled first, so a repeat call finds it null and throws instead of running
   * the cleanup twice.
   */
  public void unbind() {
    MoneyRecordActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.magicIndicatorCoupon = null;
      target.vpMoneyRecord = null;
      target.tv_money = null;
      target.tv_share_wechat = null;
      // Detaching the listener drops the view's reference to the activity held by the anonymous
      // listener.
      this.viewShareWechat.setOnClickListener(null);
      this.viewShareWechat = null;
      super.unbind();
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
