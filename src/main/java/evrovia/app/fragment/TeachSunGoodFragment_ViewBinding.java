/*
 * Looks up TeachSunGoodFragment's course RecyclerView in the inflated layout after the base
 * binding runs. unbind clears that field and then the base bindings, and throws if bindings were
 * already cleared.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class TeachSunGoodFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TeachSunGoodFragment target;

  @UiThread
  public TeachSunGoodFragment_ViewBinding(TeachSunGoodFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvTeachSunGood = Utils.findRequiredViewAsType(source, R.id.rv_teachSunGood, "field 'rvTeachSunGood'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeachSunGoodFragment target = this.target;
    // target being null means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeachSunGood = null;

    super.unbind();
  }
}
