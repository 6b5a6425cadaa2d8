/*
 * Finds the RecyclerView with id rv_notice in the given view, failing if it is absent, and assigns
 * it to MyMessageFragment's rv_notice field. unbind clears that field and the base bindings, and a
 * second unbind throws IllegalStateException.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class MyMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyMessageFragment target;

  @UiThread
  public MyMessageFragment_ViewBinding(MyMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv_notice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rv_notice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_notice = null;

    super.unbind();
  }
}
