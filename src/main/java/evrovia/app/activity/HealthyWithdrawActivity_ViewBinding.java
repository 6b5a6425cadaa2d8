/*
 * Binds HealthyWithdrawActivity's views and routes its three buttons to the activity's onClick.
 * The constructor finds each required view, assigns the field views, and wraps each click in a
 * debouncing listener that calls target.onClick. unbind nulls the fields, detaches the three
 * listeners and then releases the base binding; a second call throws because target is already
 * null.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyWithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HealthyWithdrawActivity target;

  /**
   * These three views are kept so unbind can detach their click listeners; they are the bind,
   * all-money and withdraw buttons.
   */
  private View wechatBindView;

  private View allMoneyView;

  private View withdrawView;

  @UiThread
  public HealthyWithdrawActivity_ViewBinding(HealthyWithdrawActivity target, View source) {
    super(target, source);
    this.target = target;

    // tv_bind_wechat is both a field and a click source, so it is found as a plain View, cast for
    // the field, and then wired to onClick.
    View bindWechatView = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'tv_bind_wechat' and method 'onClick'");
    target.tv_bind_wechat = Utils.castView(bindWechatView, R.id.tv_bind_wechat, "field 'tv_bind_wechat'", TextView.class);
    wechatBindView = bindWechatView;
    bindWechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_wechat_info = Utils.findRequiredViewAsType(source, R.id.ll_wechat_info, "field 'll_wechat_info'", LinearLayoutCompat.class);
    target.tv_wechat_info = Utils.findRequiredViewAsType(source, R.id.tv_wechat_info, "field 'tv_wechat_info'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    View allMoneyView = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tv_all_money' and method 'onClick'");
    target.tv_all_money = Utils.castView(allMoneyView, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    this.allMoneyView = allMoneyView;
    allMoneyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The withdraw button has no field on the activity; only its click is routed to onClick.
    View withDrawView = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    this.withdrawView = withDrawView;
    withDrawView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bind_wechat = null;
    target.ll_wechat_info = null;
    target.tv_wechat_info = null;
    target.tv_money = null;
    target.tv_all_money = null;
    target.recycler_view = null;

    // Listeners are removed before the base unbind so the released views no longer call back into
    // the activity.
    wechatBindView.setOnClickListener(null);
    wechatBindView = null;
    allMoneyView.setOnClickListener(null);
    allMoneyView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;

    super.unbind();
  }
}
