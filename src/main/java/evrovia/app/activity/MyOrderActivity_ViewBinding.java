/*
 * Connects the order list's RecyclerView field to the layout after the base binding runs. unbind
 * clears that field before the base unbind.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_myOrder, "field 'rvMyOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Throws if bindings were already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyOrder = null;

    super.unbind();
  }
}
