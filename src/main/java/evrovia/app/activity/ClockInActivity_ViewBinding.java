/*
 * Binds ClockInActivity's pager, indicator and toolbar container from the inflated view and routes
 * taps on the back icon to its onClick. unbind reverses both before handing off to the base
 * unbind.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ClockInActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClockInActivity target;

  /**
   * Held so that unbind can remove the click listener from the back icon.
   */
  private View backView;

  @UiThread
  public ClockInActivity_ViewBinding(ClockInActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type, and the message
    // names the field.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.fl_tool_bar = Utils.findRequiredViewAsType(source, R.id.fl_tool_bar, "field 'fl_tool_bar'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clock_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.magic_indicator = null;
    target.fl_tool_bar = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
