/*
 * Attaches PosterShareDialog's four button click handlers. The constructor finds each required
 * button view in source and gives it a debouncing listener that forwards to the dialog's single
 * onClick, which tells the buttons apart by view id. This binding assigns none of the dialog's
 * fields; it only keeps the four views so that unbind can detach their listeners and drop the
 * references.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class PosterShareDialog_ViewBinding implements Unbinder {
  private PosterShareDialog target;

  private View shareWechatView;

  private View shareWechatCircleView;

  private View cancelPosterView;

  private View savePosterView;

  @UiThread
  public PosterShareDialog_ViewBinding(PosterShareDialog target) {
    // Uses the decor view of the dialog's window, so the dialog's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterShareDialog_ViewBinding(final PosterShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onClick'");
    shareWechatView = view;
    // The debouncing listener ignores a repeat tap right after another one, so a double tap does
    // not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wechat_circle, "method 'onClick'");
    shareWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_poster, "method 'onClick'");
    cancelPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_poster, "method 'onClick'");
    savePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterShareDialog target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners means the buttons no longer reference the dialog after unbinding.
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareWechatCircleView.setOnClickListener(null);
    shareWechatCircleView = null;
    cancelPosterView.setOnClickListener(null);
    cancelPosterView = null;
    savePosterView.setOnClickListener(null);
    savePosterView = null;
  }
}
