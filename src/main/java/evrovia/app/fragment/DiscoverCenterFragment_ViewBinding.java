/*
 * Ties DiscoverCenterFragment's recycler_view and smRefresh_discover fields to views in the
 * inflated layout. findRequiredViewAsType throws if either view is missing or has the wrong type.
 * unbind nulls both fields and then calls the parent's unbind. A second unbind throws because
 * target is already null.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class DiscoverCenterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DiscoverCenterFragment target;

  @UiThread
  public DiscoverCenterFragment_ViewBinding(DiscoverCenterFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.smRefresh_discover = Utils.findRequiredViewAsType(source, R.id.smRefresh_discover, "field 'smRefresh_discover'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.smRefresh_discover = null;

    super.unbind();
  }
}
