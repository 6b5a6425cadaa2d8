/*
 * Binds ZBWithdrawalActivity's views to its fields. The constructor looks up each field's view by
 * id and throws if one is missing or has the wrong type. It gives five views a debounced listener
 * that calls onViewClicked with the tapped view. Those five views are kept in their own fields so
 * unbind can detach their listeners. unbind then clears the activity's fields, and it may run only
 * once because it clears target first.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ZBWithdrawalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZBWithdrawalActivity target;

  /**
   * This field and the four that follow each hold a clickable view, so unbind can remove its
   * listener.
   */
  private View allMoneyView;

  private View atonceWithdrawalView;

  private View toBandView;

  private View rightIconView;

  private View explainView;

  @UiThread
  public ZBWithdrawalActivity_ViewBinding(ZBWithdrawalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn; the field assigned after each lookup keeps the
    // reference.
    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvHaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_haveMoney, "field 'tvHaveMoney'", TextView.class);
    // findRequiredView followed by castView serves a view that is both a field and a click target,
    // and the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_allMoney, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tv_allMoney, "field 'tvAllMoney'", TextView.class);
    allMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_atonceWithdrawal, "field 'tvAtonceWithdrawal' and method 'onViewClicked'");
    target.tvAtonceWithdrawal = Utils.castView(view, R.id.tv_atonceWithdrawal, "field 'tvAtonceWithdrawal'", TextView.class);
    atonceWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toBand, "field 'ivToBand' and method 'onViewClicked'");
    target.ivToBand = Utils.castView(view, R.id.iv_toBand, "field 'ivToBand'", ImageView.class);
    toBandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two have no activity field; only their click is wired.
    view = Utils.findRequiredView(source, R.id.iv_right_icon, "method 'onViewClicked'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZBWithdrawalActivity target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvHaveMoney = null;
    target.tvAllMoney = null;
    target.etPw = null;
    target.tvAtonceWithdrawal = null;
    target.tvWechat = null;
    target.ivToBand = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    allMoneyView.setOnClickListener(null);
    allMoneyView = null;
    atonceWithdrawalView.setOnClickListener(null);
    atonceWithdrawalView = null;
    toBandView.setOnClickListener(null);
    toBandView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    explainView.setOnClickListener(null);
    explainView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
