/*
 * Connects the seven share-sheet views to ShareDialog.onClick and detaches them again. The
 * constructor looks up each id in the source view and keeps a reference to it. It then installs a
 * debouncing listener that passes the tapped view to onClick, where the view id decides the
 * action. unbind clears the target and every listener, and it can succeed only once.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View viewTvWeibo;

  private View viewTvWechat;

  private View viewTvQq;

  private View viewTvWechatCircle;

  private View viewTvQzone;

  private View viewTvCancel;

  private View viewRlDismiss;

  /**
   * This form searches the dialog window's whole decor view instead of a given subtree.
   */
  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the onClick method in its
    // message. The lookups run in the order shown and stop at the first missing view.
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
    viewTvWeibo = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier bound click
    // is still pending on the main thread, so a quick double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    viewTvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
    viewTvWechatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qzone, "method 'onClick'");
    viewTvQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dismiss, "method 'onClick'");
    viewRlDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target field doubles as the bound flag, so a second call throws. Each view's listener is
   * cleared before its reference is dropped, so the views stop holding the dialog through those
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvWeibo.setOnClickListener(null);
    viewTvWeibo = null;
    viewTvWechat.setOnClickListener(null);
    viewTvWechat = null;
    viewTvQq.setOnClickListener(null);
    viewTvQq = null;
    viewTvWechatCircle.setOnClickListener(null);
    viewTvWechatCircle = null;
    viewTvQzone.setOnClickListener(null);
    viewTvQzone = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewRlDismiss.setOnClickListener(null);
    viewRlDismiss = null;
  }
}
