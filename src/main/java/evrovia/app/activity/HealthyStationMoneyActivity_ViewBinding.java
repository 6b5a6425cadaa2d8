/*
 * Connects the views of the station money screen to HealthyStationMoneyActivity. The constructor
 * looks up three money text views, a MagicIndicator and a ViewPager in the source view and stores
 * them on the activity's fields, and unbind clears them again. Construction runs on the UI thread
 * and must finish before the activity reads those fields.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyStationMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HealthyStationMoneyActivity target;

  @UiThread
  public HealthyStationMoneyActivity_ViewBinding(HealthyStationMoneyActivity target, View source) {
    super(target, source);
    this.target = target;

    target.tv_money_1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tv_money_1'", TextView.class);
    target.tv_money_2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tv_money_2'", TextView.class);
    target.tv_money_3 = Utils.findRequiredViewAsType(source, R.id.tv_money_3, "field 'tv_money_3'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HealthyStationMoneyActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once. The base binding is released last, after this class's own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money_1 = null;
    target.tv_money_2 = null;
    target.tv_money_3 = null;
    target.magic_indicator = null;
    target.view_pager = null;

    super.unbind();
  }
}
