/*
 * Binds FansOrAttentionActivity's RecyclerView field to the layout view with id rv_fenSi, after
 * the base class binds its own views. unbind clears that field before the base unbind runs, and
 * must be called only once.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class FansOrAttentionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FansOrAttentionActivity target;

  @UiThread
  public FansOrAttentionActivity_ViewBinding(FansOrAttentionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_fenSi = Utils.findRequiredViewAsType(source, R.id.rv_fenSi, "field 'rv_fenSi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FansOrAttentionActivity target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fenSi = null;

    super.unbind();
  }
}
