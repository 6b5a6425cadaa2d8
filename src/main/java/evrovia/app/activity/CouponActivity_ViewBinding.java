/*
 * Binds CouponActivity's coupon list and confirm button by id and sends confirm clicks to
 * onViewClicked through a debouncing listener. unbind undoes all of it and throws if it is called
 * a second time.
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

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponActivity target;

  /**
   * Held only so unbind can detach the click listener, which references the activity.
   */
  private View sureUseView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sureUse, "field 'tvSureUse' and method 'onViewClicked'");
    target.tvSureUse = Utils.castView(view, R.id.tv_sureUse, "field 'tvSureUse'", TextView.class);
    sureUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.rvCoupon = null;
    target.tvSureUse = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    sureUseView.setOnClickListener(null);
    sureUseView = null;

    super.unbind();
  }
}
