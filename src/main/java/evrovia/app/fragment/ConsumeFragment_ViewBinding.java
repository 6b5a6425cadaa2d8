/*
 * Connects ConsumeFragment.rv_consume to the view with id rv_consume in the inflated layout, and
 * releases it on unbind. unbind may run only once, because a second call throws.
 * findRequiredViewAsType throws if the view is missing or has the wrong type.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class ConsumeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ConsumeFragment target;

  @UiThread
  public ConsumeFragment_ViewBinding(ConsumeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rv_consume = Utils.findRequiredViewAsType(source, R.id.rv_consume, "field 'rv_consume'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsumeFragment target = this.target;
    // target is null only after an earlier unbind, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_consume = null;

    super.unbind();
  }
}
