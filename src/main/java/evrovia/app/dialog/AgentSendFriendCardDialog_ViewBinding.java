/*
 * Wires AgentSendFriendCardDialog's five clickable views to its onClick through
 * DebouncingOnClickListener. The dialog has no bound fields, so the constructor only looks up
 * views and attaches listeners. unbind detaches each listener and clears the stored views, and it
 * throws IllegalStateException if called after an earlier unbind.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class AgentSendFriendCardDialog_ViewBinding implements Unbinder {
  private AgentSendFriendCardDialog target;

  private View tvWechatView;

  private View tvCopyView;

  private View tvCancelView;

  private View llLayoutView;

  private View flLayoutView;

  @UiThread
  public AgentSendFriendCardDialog_ViewBinding(AgentSendFriendCardDialog target) {
    // Passes the dialog window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentSendFriendCardDialog_ViewBinding(final AgentSendFriendCardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the onClick method when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    tvWechatView = view;
    // Each anonymous listener captures target, which is why unbind must remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_layout forwards to onClick like the rest, but no case in the dialog's switch handles its
    // id, so its clicks do nothing.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is the only record of whether the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
  }
}
