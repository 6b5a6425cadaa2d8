/*
 * Connects HealthyStationActivity to its layout. It assigns the three text views and attaches
 * click listeners to ll_money and ll_team that forward to target.onClick. The two clickable views
 * are kept in fields so unbind can remove their listeners. Unbind works only once, then throws
 * IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyStationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HealthyStationActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View moneyView;

  private View teamView;

  @UiThread
  public HealthyStationActivity_ViewBinding(HealthyStationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_station_name = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The description names the target method and is used in the error when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onClick'");
    moneyView = view;
    // DebouncingOnClickListener ignores a rapid second click, so a double tap does not open the
    // next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'onClick'");
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the layout.
    target.tv_station_name = null;
    target.tv_money = null;
    target.tv_num = null;

    // Removing the listeners drops the anonymous classes that still refer to target.
    moneyView.setOnClickListener(null);
    moneyView = null;
    teamView.setOnClickListener(null);
    teamView = null;

    super.unbind();
  }
}
