/*
 * Connects MyLiveBroadcastActivity's two bound views to the inflated layout and releases them
 * again. The constructor lets the base binding run first, then looks up the indicator and the
 * pager by id. unbind clears these fields and then hands off to the base unbind.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MyLiveBroadcastActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyLiveBroadcastActivity target;

  @UiThread
  public MyLiveBroadcastActivity_ViewBinding(MyLiveBroadcastActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error that names the field if the id is missing or the
    // view has another type.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vpMyLive = Utils.findRequiredViewAsType(source, R.id.vp_myLive, "field 'vpMyLive'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyLiveBroadcastActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.vpMyLive = null;

    super.unbind();
  }
}
