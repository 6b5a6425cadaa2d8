/*
 * Connects AgentActiveInfoActivity's annotated view fields to the views in its layout and releases
 * them again. The constructor lets the base binding run first, then looks up the pager, both radio
 * buttons and the radio group by id. unbind nulls those fields before the base class releases its
 * own, and it may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentActiveInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgentActiveInfoActivity target;

  @UiThread
  public AgentActiveInfoActivity_ViewBinding(AgentActiveInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    AgentActiveInfoActivity target = this.target;
    // target doubles as the already-unbound marker: the first unbind sets it to null, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.radio_group = null;

    super.unbind();
  }
}
