/*
 * Butter Knife binding for SendCommentDialog: it finds the required et_comment field and three
 * clickable views, tv_commit, iv_dismiss and rl_bg, and sends each one's clicks to onViewClicked,
 * which switches on the view id. unbind clears the field, detaches the three listeners and may run
 * only once.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class SendCommentDialog_ViewBinding implements Unbinder {
  private SendCommentDialog target;

  private View viewTvCommit;

  private View viewIvDismiss;

  private View viewRlBg;

  @UiThread
  public SendCommentDialog_ViewBinding(SendCommentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before nulling the field, so the dialog's et_comment can still
    // be cleared below.
    SendCommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_comment = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvDismiss.setOnClickListener(null);
    viewIvDismiss = null;
    viewRlBg.setOnClickListener(null);
    viewRlBg = null;
  }

  @UiThread
  public SendCommentDialog_ViewBinding(final SendCommentDialog target, View source) {
    this.target = target;

    View view;
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    // Each view is kept in its own field so unbind can remove exactly the listeners attached here.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
    viewIvDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bg, "method 'onViewClicked'");
    viewRlBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
