package evrovia.app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

/**
 * Connects BuyLivingDialog to its layout. The constructor fills five view fields (two check boxes
 * and three text views) and routes taps on four views to the dialog's onClick, and unbind clears
 * all of it. Utils.findRequiredView throws if an id is missing, so the layout must hold every id
 * listed here. The four View fields exist only so that unbind can take their listeners off again.
 */
public class BuyLivingDialog_ViewBinding implements Unbinder {
  private BuyLivingDialog target;

  private View viewBtPay;

  private View viewLlZbPay;

  private View viewLlWechatPay;

  private View viewViewDismiss;

  @UiThread
  public BuyLivingDialog_ViewBinding(BuyLivingDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyLivingDialog_ViewBinding(final BuyLivingDialog target, View source) {
    this.target = target;

    View view;
    // These field assignments write straight into the dialog's package-private fields, which is
    // why those fields are not private.
    target.cb_checked_1 = Utils.findRequiredViewAsType(source, R.id.cb_checked_1, "field 'cb_checked_1'", CheckBox.class);
    target.cb_checked_2 = Utils.findRequiredViewAsType(source, R.id.cb_checked_2, "field 'cb_checked_2'", CheckBox.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_last_zb = Utils.findRequiredViewAsType(source, R.id.tv_last_zb, "field 'tv_last_zb'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onClick'");
    viewBtPay = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before forwarding to onClick, which
    // then applies its own doubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zb_pay, "method 'onClick'");
    viewLlZbPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "method 'onClick'");
    viewLlWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dismiss, "method 'onClick'");
    viewViewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyLivingDialog target = this.target;
    // After target is nulled, a second unbind trips this check and throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields stops it from holding views after unbinding. Any later use of
    // those fields in the dialog would then hit null.
    target.cb_checked_1 = null;
    target.cb_checked_2 = null;
    target.tv_title = null;
    target.tv_last_zb = null;
    target.tv_money = null;

    // Each listener is removed before its field is cleared, so no view keeps calling back into the
    // dialog.
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewLlZbPay.setOnClickListener(null);
    viewLlZbPay = null;
    viewLlWechatPay.setOnClickListener(null);
    viewLlWechatPay = null;
    viewViewDismiss.setOnClickListener(null);
    viewViewDismiss = null;
  }
}
