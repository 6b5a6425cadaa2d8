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
 * Connects BuyChooseDialog to its layout. The constructor fills the dialog's three view fields and
 * routes taps on four views to the dialog's onClick, and unbind undoes both. Every lookup goes
 * through Utils.findRequiredView, which throws if the id is absent, so the searched view tree must
 * contain each listed id. The four View fields keep the clickable views so that unbind can detach
 * their listeners after it has cleared the dialog's fields.
 */
public class BuyChooseDialog_ViewBinding implements Unbinder {
  private BuyChooseDialog target;

  private View viewBtPay;

  private View viewLlZbPay;

  private View viewLlWechatPay;

  private View viewViewDismiss;

  @UiThread
  public BuyChooseDialog_ViewBinding(BuyChooseDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the dialog's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyChooseDialog_ViewBinding(final BuyChooseDialog target, View source) {
    this.target = target;

    // One local is reused for each clickable view, and each is stored in its own field before its
    // listener is attached.
    View view;
    target.cb_checked_1 = Utils.findRequiredViewAsType(source, R.id.cb_checked_1, "field 'cb_checked_1'", CheckBox.class);
    target.cb_checked_2 = Utils.findRequiredViewAsType(source, R.id.cb_checked_2, "field 'cb_checked_2'", CheckBox.class);
    target.tv_last_zb = Utils.findRequiredViewAsType(source, R.id.tv_last_zb, "field 'tv_last_zb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onClick'");
    viewBtPay = view;
    // DebouncingOnClickListener ignores rapid repeated taps before calling doClick. The dialog's
    // own doubleClick check in onClick is a second filter on top of this.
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
    BuyChooseDialog target = this.target;
    // Clearing target before anything else means any later call to unbind hits this check and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_checked_1 = null;
    target.cb_checked_2 = null;
    target.tv_last_zb = null;

    // Removing the listeners drops the views' references to the dialog that the anonymous
    // listeners held.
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
