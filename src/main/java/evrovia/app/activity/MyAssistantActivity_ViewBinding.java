/*
 * Looks up MyAssistantActivity's recycler_view, failing if the layout lacks it, and clears it
 * again in unbind; a second unbind throws because target is already null.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MyAssistantActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAssistantActivity target;

  @UiThread
  public MyAssistantActivity_ViewBinding(MyAssistantActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAssistantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    // The base class's bindings are cleared after this class's own.
    super.unbind();
  }
}
