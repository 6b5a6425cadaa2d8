/*
 * Wires the fragment's three text and list views and routes clicks from six buttons to its single
 * onClick, which tells them apart by view id; unbind reverses all of it. Every listener is a
 * DebouncingOnClickListener, so rapid repeated taps are filtered before they reach onClick.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class ZXCoinFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ZXCoinFragment target;

  /**
   * Each button view is kept so unbind can detach its listener; without these references the
   * listeners would still point at the fragment.
   */
  private View viewAbout;

  private View viewWithdraw;

  private View viewPresent;

  private View viewZbRecoder;

  private View viewHelpCenter;

  private View viewSurePay;

  @UiThread
  public ZXCoinFragment_ViewBinding(final ZXCoinFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each button in turn; the matching field captures it before the next lookup
    // overwrites it.
    View view;
    // Required lookups fail at bind time if an id is missing or has another view type.
    target.tv_zx_coin = Utils.findRequiredViewAsType(source, R.id.tv_zx_coin, "field 'tv_zx_coin'", TextView.class);
    target.rv_zx_coin_normal = Utils.findRequiredViewAsType(source, R.id.rv_zx_coin_normal, "field 'rv_zx_coin_normal'", RecyclerView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    viewAbout = view;
    // Debounced so that a double tap does not, for example, start two payments through
    // tv_sure_pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_present, "method 'onClick'");
    viewPresent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zb_recoder, "method 'onClick'");
    viewZbRecoder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onClick'");
    viewHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_pay, "method 'onClick'");
    viewSurePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is nulled first, so a second unbind throws instead of clearing twice; fields and
   * listeners are cleared before the base class unbinds its own bindings.
   */
  @Override
  public void unbind() {
    ZXCoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zx_coin = null;
    target.rv_zx_coin_normal = null;
    target.tv_pay_money = null;

    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewPresent.setOnClickListener(null);
    viewPresent = null;
    viewZbRecoder.setOnClickListener(null);
    viewZbRecoder = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
    viewSurePay.setOnClickListener(null);
    viewSurePay = null;

    super.unbind();
  }
}
