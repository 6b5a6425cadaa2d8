/*
 * Binds PayPWDialog's views and click handlers: the constructor looks up each required view in
 * source, stores it in the dialog's field, then gives the cancel, finish and recharge views
 * debouncing listeners that all forward to the dialog's single onClick. unbind reverses this by
 * clearing the fields, detaching the listeners and dropping the references.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class PayPWDialog_ViewBinding implements Unbinder {
  private PayPWDialog target;

  private View tvCancelView;

  private View tvFinishView;

  private View tvRechargeView;

  @UiThread
  public PayPWDialog_ViewBinding(PayPWDialog target) {
    // Uses the dialog window's decor view as the source, so the dialog's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPWDialog_ViewBinding(final PayPWDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.rlPaySuccess = Utils.findRequiredViewAsType(source, R.id.rl_paySuccess, "field 'rlPaySuccess'", LinearLayout.class);
    target.tv_buy_tip = Utils.findRequiredViewAsType(source, R.id.tv_buy_tip, "field 'tv_buy_tip'", TextView.class);
    target.iv_success_icon = Utils.findRequiredViewAsType(source, R.id.iv_success_icon, "field 'iv_success_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives right after another one; onClick
    // then tells the three buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    tvRechargeView = view;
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
    PayPWDialog target = this.target;
    // A second unbind fails here instead of running into the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPw = null;
    target.rlPay = null;
    target.rlPaySuccess = null;
    target.tv_buy_tip = null;
    target.iv_success_icon = null;

    // Removing the listeners means the views no longer hold a reference to the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
