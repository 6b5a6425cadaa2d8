/*
 * Connects AgentConfirmInfoDialog's fields and click handler to the views of its layout. The
 * constructor looks up four display views by id and assigns them to the dialog. It then gives six
 * clickable views a DebouncingOnClickListener that forwards to the dialog's onClick. The
 * one-argument constructor searches the dialog window's decor view, so the content view must be
 * set first. unbind reverses all of this and may run only once.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class AgentConfirmInfoDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private AgentConfirmInfoDialog target;

  /**
   * The click views are kept so unbind can detach their listeners later.
   */
  private View ivDismissView;

  private View llLayoutView;

  private View flLayoutView;

  private View tvConfirmView;

  private View ivAddView;

  private View ivSubtractionView;

  @UiThread
  public AgentConfirmInfoDialog_ViewBinding(AgentConfirmInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentConfirmInfoDialog_ViewBinding(final AgentConfirmInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout or the view is not an ImageView.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_nick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tv_user_nick'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
    ivDismissView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicking, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_layout is wired like the others, even though the dialog's onClick has no case for its id.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    llLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onClick'");
    flLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtraction, "method 'onClick'");
    ivSubtractionView = view;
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
    AgentConfirmInfoDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_user_nick = null;
    target.tv_user_info = null;
    target.tv_num = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // dialog through the anonymous listeners.
    ivDismissView.setOnClickListener(null);
    ivDismissView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivSubtractionView.setOnClickListener(null);
    ivSubtractionView = null;
  }
}
