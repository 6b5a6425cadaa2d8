package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

/**
 * Wires the seven clickable views of dialog_share to ShareDialog.onClick.
 * DebouncingOnClickListener ignores further clicks until the main thread resets it, so a quick
 * double tap does not share twice.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view2131298731;

  private View view2131298727;

  private View view2131298440;

  private View view2131298728;

  private View view2131298445;

  private View view2131297931;

  private View view2131297527;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the window's decor view, so the content must already be set. ShareDialog itself binds
    // with its inflated view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
    view2131298731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    view2131298727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    view2131298440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
    view2131298728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qzone, "method 'onClick'");
    view2131298445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dismiss, "method 'onClick'");
    view2131297527 = view;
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
    // A second unbind throws. Clearing the listeners drops each view's reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298731.setOnClickListener(null);
    view2131298731 = null;
    view2131298727.setOnClickListener(null);
    view2131298727 = null;
    view2131298440.setOnClickListener(null);
    view2131298440 = null;
    view2131298728.setOnClickListener(null);
    view2131298728 = null;
    view2131298445.setOnClickListener(null);
    view2131298445 = null;
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
  }
}
