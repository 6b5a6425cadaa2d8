/*
 * Connects DiscoverFragment's annotated view fields and its search click handler to the inflated
 * layout, and releases them again. The constructor finds each view by id, failing if one is
 * missing or has the wrong type, and wires the search icon to onViewClicked. unbind clears those
 * references and the listener, then lets the base binding release its own.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class DiscoverFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DiscoverFragment target;

  /**
   * Kept so that unbind can detach the click listener from the search icon.
   */
  private View searchFindView;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.smRefresh, "field 'smRefresh'", SmartRefreshLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search_find, "method 'onViewClicked'");
    searchFindView = view;
    // Taps pass through ButterKnife's debouncing listener, which ignores a click that arrives
    // right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.smRefresh = null;
    target.magic_indicator = null;
    target.view_pager = null;

    searchFindView.setOnClickListener(null);
    searchFindView = null;

    super.unbind();
  }
}
