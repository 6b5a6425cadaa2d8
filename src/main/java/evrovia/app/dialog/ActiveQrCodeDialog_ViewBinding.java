/*
 * Connects ActiveQrCodeDialog to its views. The constructor looks up iv_qr_code and ll_qr by id,
 * plus four clickable views: ll_layout, iv_dismiss, tv_wechat and tv_save. It throws if any of
 * them is missing from source. Each clickable view gets a debouncing listener that forwards the
 * tapped view to onClick, where the dialog switches on its id. unbind clears the fields and
 * listeners and may be called only once; a second call throws IllegalStateException.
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

public class ActiveQrCodeDialog_ViewBinding implements Unbinder {
  private ActiveQrCodeDialog target;

  private View viewLlLayout;

  private View viewIvDismiss;

  private View viewTvWechat;

  private View viewTvSave;

  @UiThread
  public ActiveQrCodeDialog_ViewBinding(ActiveQrCodeDialog target) {
    // Looks in the decor view of the dialog's window, so the layout must already be attached
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveQrCodeDialog_ViewBinding(final ActiveQrCodeDialog target, View source) {
    this.target = target;

    View view;
    // Both fields must exist in the layout with these types; a missing id or a wrong type makes
    // the lookup throw.
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.ll_qr = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'll_qr'", LinearLayout.class);
    // The four clickable views are kept in fields only so that unbind can detach their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    viewLlLayout = view;
    // The debouncing listener drops rapid repeat taps before onClick; onClick also runs its own
    // doubleClick check.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveQrCodeDialog target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code = null;
    target.ll_qr = null;

    // Detaching each listener stops the bound views from keeping the dialog reachable through
    // their click handlers.
    viewLlLayout.setOnClickListener(null);
    viewLlLayout = null;
    viewIvDismiss.setOnClickListener(null);
    viewIvDismiss = null;
    viewTvWechat.setOnClickListener(null);
    viewTvWechat = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
