/*
 * Binds AgentStudyCardRecordFragment's recycler_view field to the layout's list after the base
 * binding runs, and nulls it again on unbind before the base class releases its own bindings.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class AgentStudyCardRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AgentStudyCardRecordFragment target;

  @UiThread
  public AgentStudyCardRecordFragment_ViewBinding(AgentStudyCardRecordFragment target, View source) {
    super(target, source);
    this.target = target;

    // The lookup throws if the id is missing or is not a RecyclerView, so the field is set once
    // construction finishes.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgentStudyCardRecordFragment target = this.target;
    // A second unbind throws because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
