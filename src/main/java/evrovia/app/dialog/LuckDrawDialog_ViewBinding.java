/*
 * Binds LuckDrawDialog's views and clicks. It finds the list, draw button and count text under the
 * source view, writes them into the dialog's fields, and routes clicks on the draw button and
 * close icon through DebouncingOnClickListener to onViewClicked. unbind reverses this once,
 * clearing the fields and removing both listeners.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class LuckDrawDialog_ViewBinding implements Unbinder {
  private LuckDrawDialog target;

  private View tvLuckDrawView;

  private View ivLuckDrawDismisView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content must already
   * be set on its window.
   */
  @UiThread
  public LuckDrawDialog_ViewBinding(LuckDrawDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawDialog_ViewBinding(final LuckDrawDialog target, View source) {
    this.target = target;

    target.rvLuckDraw = Utils.findRequiredViewAsType(source, R.id.rv_luckDraw, "field 'rvLuckDraw'", RecyclerView.class);
    View view;
    // This one view fills the tvLuckDraw field and also gets the click handler; the description
    // string is what is reported if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_luckDraw, "field 'tvLuckDraw' and method 'onViewClicked'");
    target.tvLuckDraw = Utils.castView(view, R.id.tv_luckDraw, "field 'tvLuckDraw'", TextView.class);
    // Kept so that unbind can remove its listener.
    tvLuckDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_luckNum = Utils.findRequiredViewAsType(source, R.id.tv_luckNum, "field 'tv_luckNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_luckDraw_dismis, "method 'onViewClicked'");
    ivLuckDrawDismisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawDialog target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLuckDraw = null;
    target.tvLuckDraw = null;
    target.tv_luckNum = null;

    tvLuckDrawView.setOnClickListener(null);
    tvLuckDrawView = null;
    ivLuckDrawDismisView.setOnClickListener(null);
    ivLuckDrawDismisView = null;
  }
}
