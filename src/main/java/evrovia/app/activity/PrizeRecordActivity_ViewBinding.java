/*
 * Binds the RecyclerView field rv_history of a PrizeRecordActivity to its view after the base
 * binding runs, and clears it on unbind. unbind empties target before anything else, so calling it
 * a second time throws instead of clearing fields twice.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class PrizeRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrizeRecordActivity target;

  @UiThread
  public PrizeRecordActivity_ViewBinding(PrizeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrizeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_history = null;

    super.unbind();
  }
}
