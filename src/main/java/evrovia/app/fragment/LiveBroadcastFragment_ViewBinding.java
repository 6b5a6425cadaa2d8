/*
 * Binds LiveBroadcastFragment's four annotated views after the base binding has run. Each view is
 * looked up by id in the given root, and all four are cleared again on unbind.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class LiveBroadcastFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LiveBroadcastFragment target;

  @UiThread
  public LiveBroadcastFragment_ViewBinding(LiveBroadcastFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // the layout must keep all four views.
    target.rbInProgress = Utils.findRequiredViewAsType(source, R.id.rb_inProgress, "field 'rbInProgress'", RadioButton.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.rbHistory = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rbHistory'", RadioButton.class);
    target.rvLiveBroadcast = Utils.findRequiredViewAsType(source, R.id.rv_liveBroadcast, "field 'rvLiveBroadcast'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveBroadcastFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbInProgress = null;
    target.srl_refresh = null;
    target.rbHistory = null;
    target.rvLiveBroadcast = null;

    // The base class's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
