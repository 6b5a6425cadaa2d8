/*
 * Connects SettlementRecordActivity's two view fields to the views found by id in the given root,
 * and clears them again on unbind. Both lookups are required, so a layout missing either id fails
 * at bind time.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class SettlementRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettlementRecordActivity target;

  @UiThread
  public SettlementRecordActivity_ViewBinding(SettlementRecordActivity target, View source) {
    super(target, source);
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SettlementRecordActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.vp_content = null;

    super.unbind();
  }
}
