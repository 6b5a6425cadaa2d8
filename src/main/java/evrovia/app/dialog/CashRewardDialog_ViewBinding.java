/*
 * Connects CashRewardDialog's annotated fields to views in its layout and routes clicks to its
 * handler, in ButterKnife's binding form. The constructor looks up each view by id and stores it
 * in the matching field of the target. It also attaches debouncing listeners to the close icon and
 * the WeChat share text, and both listeners call onViewClicked. unbind reverses this by clearing
 * the fields and listeners, and it can run only once.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class CashRewardDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here marks the bindings as already released.
   */
  private CashRewardDialog target;

  private View viewIvDismiss;

  private View viewTvShareWechat;

  @UiThread
  public CashRewardDialog_ViewBinding(CashRewardDialog target) {
    // Without an explicit root, the views are looked up in the dialog window's decor view, so the
    // dialog's content must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRewardDialog_ViewBinding(final CashRewardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pgCashReward = Utils.findRequiredViewAsType(source, R.id.pg_cashReward, "field 'pgCashReward'", ProgressBar.class);
    target.llCashReward = Utils.findRequiredViewAsType(source, R.id.ll_cashReward, "field 'llCashReward'", LinearLayout.class);
    target.ll_content_cashReward = Utils.findRequiredViewAsType(source, R.id.ll_content_cashReward, "field 'll_content_cashReward'", LinearLayout.class);
    // The view is kept in viewIvDismiss so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    viewIvDismiss = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has passed on, so a
    // quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShareGroupChat = Utils.findRequiredViewAsType(source, R.id.tv_share_groupChat, "field 'tvShareGroupChat'", TextView.class);
    // Follows the same pattern as the close icon; both views share onViewClicked, which tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClicked'");
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    viewTvShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_shareSucess = Utils.findRequiredViewAsType(source, R.id.iv_shareSucess, "field 'iv_shareSucess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRewardDialog target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.tvProgress = null;
    target.pgCashReward = null;
    target.llCashReward = null;
    target.ll_content_cashReward = null;
    target.ivDismiss = null;
    target.tvShareGroupChat = null;
    target.tvShareWechat = null;
    target.iv_shareSucess = null;

    // Removing the listeners stops the views from calling back into a dialog whose fields are now
    // null.
    viewIvDismiss.setOnClickListener(null);
    viewIvDismiss = null;
    viewTvShareWechat.setOnClickListener(null);
    viewTvShareWechat = null;
  }
}
