/*
 * Looks up the pager and the tab strip in MyCollActivity's layout, failing if either is missing,
 * and sets both to null again in unbind.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MyCollActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollActivity target;

  @UiThread
  public MyCollActivity_ViewBinding(MyCollActivity target, View source) {
    super(target, source);

    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MyCollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call reach the exception above.
    this.target = null;

    target.view_pager = null;
    target.magic_indicator = null;

    super.unbind();
  }
}
