/*
 * Assigns AgentChannelActivity's tab-strip and pager fields from the inflated layout and clears
 * them again in unbind; no click handlers are attached. Both lookups are required, so a layout
 * missing either id fails at bind time rather than later.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentChannelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgentChannelActivity target;

  @UiThread
  public AgentChannelActivity_ViewBinding(AgentChannelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AgentChannelActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.view_pager = null;

    super.unbind();
  }
}
