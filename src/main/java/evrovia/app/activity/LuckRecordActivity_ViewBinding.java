/*
 * Connects LuckRecordActivity to its layout by looking up the required rv_luckRecord RecyclerView
 * into the activity's field, and on unbind clears that field before the base binding's own
 * cleanup; a second unbind throws because target is already null.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LuckRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LuckRecordActivity target;

  @UiThread
  public LuckRecordActivity_ViewBinding(LuckRecordActivity target, View source) {
    super(target, source);
    this.target = target;

    target.rvLuckRecord = Utils.findRequiredViewAsType(source, R.id.rv_luckRecord, "field 'rvLuckRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LuckRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLuckRecord = null;

    super.unbind();
  }
}
