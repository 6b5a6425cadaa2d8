/*
 * Connects ClockPictureShareDialog to its layout: it stores the picture container and the image
 * view in the dialog's fields and routes taps on five views to the dialog's onClick. The clickable
 * views are kept in fields so unbind can detach their listeners.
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

public class ClockPictureShareDialog_ViewBinding implements Unbinder {
  private ClockPictureShareDialog target;

  private View tvWechatCircleView;

  private View tvWechatView;

  private View tvCancelView;

  private View tvDownloadView;

  private View ivCloseView;

  @UiThread
  public ClockPictureShareDialog_ViewBinding(ClockPictureShareDialog target) {
    // Searches under the window's decor view, which works only after the dialog's content has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockPictureShareDialog_ViewBinding(final ClockPictureShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // this text names the field in that error.
    target.ll_share_img = Utils.findRequiredViewAsType(source, R.id.ll_share_img, "field 'll_share_img'", LinearLayout.class);
    target.iv_picture_share = Utils.findRequiredViewAsType(source, R.id.iv_picture_share, "field 'iv_picture_share'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
    tvWechatCircleView = view;
    // Debounced listeners ignore repeat taps until the main thread re-enables clicks, so a quick
    // double tap starts a share or save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onClick'");
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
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
    ClockPictureShareDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's ll_share_img and iv_picture_share are null, so share, download and
    // initView must not run once the dialog is unbound.
    target.ll_share_img = null;
    target.iv_picture_share = null;

    tvWechatCircleView.setOnClickListener(null);
    tvWechatCircleView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
