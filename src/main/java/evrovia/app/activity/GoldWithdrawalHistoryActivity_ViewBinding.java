/*
 * Binds GoldWithdrawalHistoryActivity's recycler_view from the layout and clears it again on
 * unbind.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class GoldWithdrawalHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoldWithdrawalHistoryActivity activity;

  @UiThread
  public GoldWithdrawalHistoryActivity_ViewBinding(GoldWithdrawalHistoryActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    activity.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoldWithdrawalHistoryActivity activity = this.activity;
    // A second unbind throws here, because the first one set activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recycler_view = null;

    super.unbind();
  }
}
