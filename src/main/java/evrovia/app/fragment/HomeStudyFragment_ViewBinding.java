/*
 * Connects HomeStudyFragment to its inflated layout. The constructor looks up the refresh layout,
 * the pager and the tab strip by id and stores them in the fragment's fields.
 * Utils.findRequiredViewAsType fails if a view is missing or has another type. unbind clears those
 * fields, and it can run only once.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class HomeStudyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeStudyFragment target;

  @UiThread
  public HomeStudyFragment_ViewBinding(HomeStudyFragment target, View source) {
    super(target, source);
    this.target = target;

    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.smRefresh, "field 'smRefresh'", SmartRefreshLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    HomeStudyFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smRefresh = null;
    target.view_pager = null;
    target.magic_indicator = null;

    super.unbind();
  }
}
