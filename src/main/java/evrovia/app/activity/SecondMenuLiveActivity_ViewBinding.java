/*
 * Looks up the ViewPager and MagicIndicator of a SecondMenuLiveActivity and assigns them to its
 * fields. It also routes taps on iv_search_live to onClick through a debouncing listener. unbind
 * nulls those fields and detaches the listener.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class SecondMenuLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SecondMenuLiveActivity target;

  private View searchView;

  @UiThread
  public SecondMenuLiveActivity_ViewBinding(final SecondMenuLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view is of another type, naming the
    // field in the message.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_search_live, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the target usable for nulling its fields after this.target is cleared,
    // which is what makes a second unbind throw.
    SecondMenuLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.magic_indicator = null;

    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
