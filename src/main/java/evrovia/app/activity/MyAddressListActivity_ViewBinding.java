/*
 * Connects MyAddressListActivity's views once its layout is set: it looks up recycler_view,
 * failing if the layout lacks it, and sends clicks on append_address through a debouncing listener
 * to the activity's onClick. unbind undoes both, and a second call throws because target is
 * already null.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MyAddressListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAddressListActivity target;

  private View viewAppendAddress;

  @UiThread
  public MyAddressListActivity_ViewBinding(final MyAddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.append_address, "method 'onClick'");
    viewAppendAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    viewAppendAddress.setOnClickListener(null);
    viewAppendAddress = null;

    super.unbind();
  }
}
