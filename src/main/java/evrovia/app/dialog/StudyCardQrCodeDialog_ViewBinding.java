/*
 * Connects the QR dialog's views to its fields and click handler in ButterKnife's pattern. The
 * constructor looks up each view in the given root, assigns iv_qr_code and ll_qr, and gives six
 * views debounced listeners that all call target.onClick. Each clickable view is also stored here
 * so unbind can detach its listener. unbind clears the target's fields and every listener, and it
 * may run only once.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class StudyCardQrCodeDialog_ViewBinding implements Unbinder {
  private StudyCardQrCodeDialog target;

  /**
   * Kept only so unbind can remove the listeners; the dialog's own fields hold just iv_qr_code and
   * ll_qr.
   */
  private View viewLlQr;
  private View viewLlLayout;
  private View viewIvDismiss;
  private View viewTvWechat;
  private View viewTvSave;
  private View viewTvCopy;

  @UiThread
  public StudyCardQrCodeDialog_ViewBinding(StudyCardQrCodeDialog target) {
    // Searches the window's decor view, so the dialog's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCardQrCodeDialog_ViewBinding(final StudyCardQrCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string appears in that error message.
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    // ll_qr is both a field and a click target, so it is looked up once, then cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_qr, "field 'll_qr' and method 'onClick'");
    target.ll_qr = Utils.castView(view, R.id.ll_qr, "field 'll_qr'", LinearLayout.class);
    viewLlQr = view;
    // Debouncing drops a second click that arrives before the first one has been dispatched, on
    // top of the dialog's own doubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are not given to the dialog; only this class keeps them.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    viewLlLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
    viewIvDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    viewTvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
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
    StudyCardQrCodeDialog target = this.target;
    // A second unbind throws instead of failing on the already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code = null;
    target.ll_qr = null;

    // Removing each listener drops the view's reference to the dialog through the anonymous
    // listener.
    viewLlQr.setOnClickListener(null);
    viewLlQr = null;
    viewLlLayout.setOnClickListener(null);
    viewLlLayout = null;
    viewIvDismiss.setOnClickListener(null);
    viewIvDismiss = null;
    viewTvWechat.setOnClickListener(null);
    viewTvWechat = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
