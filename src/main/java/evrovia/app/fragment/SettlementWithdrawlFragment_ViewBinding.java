/*
 * Binds SettlementWithdrawlFragment's three text views and routes clicks on the withdraw button,
 * the WeChat label and the rules view to onViewClicked. Each clickable view is kept in a private
 * field so unbind can detach its listener, and unbind also clears the fragment's fields and the
 * target. A second unbind throws.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class SettlementWithdrawlFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettlementWithdrawlFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewBandingWechat;

  private View viewWithdrawalAll;

  private View viewRule;

  @UiThread
  public SettlementWithdrawlFragment_ViewBinding(final SettlementWithdrawlFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The error text names both the field and the method, because this view is needed for both.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_all, "field 'tv_withdrawal_all' and method 'onViewClicked'");
    target.tv_withdrawal_all = Utils.castView(view, R.id.tv_withdrawal_all, "field 'tv_withdrawal_all'", TextView.class);
    viewWithdrawalAll = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it re-enables
    // itself on the next main-thread pass, so a double tap cannot start two dialog chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_banding_wechat, "field 'tv_banding_wechat' and method 'onViewClicked'");
    target.tv_banding_wechat = Utils.castView(view, R.id.tv_banding_wechat, "field 'tv_banding_wechat'", TextView.class);
    viewBandingWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_rule has no field in the fragment, so it is only looked up to attach its click handler.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementWithdrawlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_withdrawal_all = null;
    target.tv_commission = null;
    target.tv_banding_wechat = null;

    // The listeners are removed so the views no longer point back to the fragment through these
    // anonymous classes.
    viewWithdrawalAll.setOnClickListener(null);
    viewWithdrawalAll = null;
    viewBandingWechat.setOnClickListener(null);
    viewBandingWechat = null;
    viewRule.setOnClickListener(null);
    viewRule = null;

    super.unbind();
  }
}
