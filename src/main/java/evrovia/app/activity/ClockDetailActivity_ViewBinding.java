/*
 * Binds ClockDetailActivity's gold label and list views after the base bindings and nulls them on
 * unbind before the base unbind runs. A missing or mistyped view fails at bind time.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ClockDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null after unbind and used as the marker that the bindings are already cleared.
   */
  private ClockDetailActivity target;

  @UiThread
  public ClockDetailActivity_ViewBinding(ClockDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClockDetailActivity target = this.target;
    // Clearing target up front makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gold = null;
    target.recycler_view = null;

    super.unbind();
  }
}
