/*
 * Connects ClassShareDialog to its layout: it stores the poster TextView in the dialog's tv_poster
 * field and routes taps on six views to the dialog's onClick, whose switch on the view id decides
 * the action. Each view is kept in a field so unbind can detach its listener later.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class ClassShareDialog_ViewBinding implements Unbinder {
  private ClassShareDialog target;

  private View tvPosterView;

  private View tvWechatView;

  private View tvCopyLinkView;

  private View tvWechatCircleView;

  private View tvCancelView;

  private View rlDismissView;

  @UiThread
  public ClassShareDialog_ViewBinding(ClassShareDialog target) {
    // Looks up views under the dialog window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassShareDialog_ViewBinding(final ClassShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; this text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_poster, "field 'tv_poster' and method 'onClick'");
    target.tv_poster = Utils.castView(view, R.id.tv_poster, "field 'tv_poster'", TextView.class);
    tvPosterView = view;
    // DebouncingOnClickListener ignores further taps on any bound view until its re-enable step
    // runs on the main thread, so a quick double tap reaches onClick only once.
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
    view = Utils.findRequiredView(source, R.id.tv_copyLink, "method 'onClick'");
    tvCopyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
    tvWechatCircleView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_dismiss, "method 'onClick'");
    rlDismissView = view;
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
    ClassShareDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's field and every listener, so the views no longer reach the dialog.
    target.tv_poster = null;

    tvPosterView.setOnClickListener(null);
    tvPosterView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvCopyLinkView.setOnClickListener(null);
    tvCopyLinkView = null;
    tvWechatCircleView.setOnClickListener(null);
    tvWechatCircleView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlDismissView.setOnClickListener(null);
    rlDismissView = null;
  }
}
