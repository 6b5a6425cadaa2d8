/*
 * Binds the check hub's views to its activity. It stores the station label in the activity's field
 * and wires seven tap targets to the activity's single onClick handler through debouncing
 * listeners. The station label is both a bound field and a click target, so one lookup serves both
 * roles. Every lookup is required: a missing id or a station view that is not a TextView throws
 * during construction. unbind detaches all seven listeners, clears the field and releases the base
 * binding. It may run only once per binding.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's field; set to null by unbind, which marks the binding
   * as spent.
   */
  private HealthyCheckActivity target;

  /**
   * The seven view references exist only so unbind can detach each listener later.
   */
  private View stationView;

  private View recordView;

  private View orderView;

  private View commissionView;

  private View infoView;

  private View productView;

  private View teamView;

  @UiThread
  public HealthyCheckActivity_ViewBinding(final HealthyCheckActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup supplies both the field and the click target, so the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_station, "field 'tv_station' and method 'onClick'");
    // castView throws if the view found under this id is not a TextView.
    target.tv_station = Utils.castView(view, R.id.tv_station, "field 'tv_station'", TextView.class);
    stationView = view;
    // The debouncing listener drops rapid repeat taps before the activity's own isFastClick check
    // ever runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining six entries are click targets only; the activity keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commission, "method 'onClick'");
    commissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product, "method 'onClick'");
    productView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "method 'onClick'");
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyCheckActivity target = this.target;
    // This guard makes unbind single-use, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the activity no longer holds the view after unbinding.
    target.tv_station = null;

    // Listeners are detached as well as dropped, so a late tap cannot reach the activity.
    stationView.setOnClickListener(null);
    stationView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    commissionView.setOnClickListener(null);
    commissionView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    productView.setOnClickListener(null);
    productView = null;
    teamView.setOnClickListener(null);
    teamView = null;

    // The base binding is released last.
    super.unbind();
  }
}
