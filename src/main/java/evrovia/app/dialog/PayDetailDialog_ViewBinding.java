/*
 * Fills the three text view fields of a PayDetailDialog from a root view and forwards clicks on
 * tv_cancle to its onClick through a debouncing listener. unbind may run only once; it nulls those
 * fields and removes the listener.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class PayDetailDialog_ViewBinding implements Unbinder {
  private PayDetailDialog target;

  private View tvCancleView;

  @UiThread
  public PayDetailDialog_ViewBinding(PayDetailDialog target) {
    // Uses the dialog window's decor view as the root, so the layout must contain all four ids or
    // a lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailDialog_ViewBinding(final PayDetailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.should_pay = Utils.findRequiredViewAsType(source, R.id.should_pay, "field 'should_pay'", TextView.class);
    // tv_cancle has no field in the dialog; the binding keeps it only so it can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailDialog target = this.target;
    // A repeat call throws here instead of clearing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods = null;
    target.tv_coupon = null;
    target.should_pay = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
