/*
 * Connects the activity's fields and clicks to its layout: the constructor looks up each required
 * view, assigns the six view fields, and attaches listeners that send six different clicks to
 * onViewClicked. unbind reverses this by clearing the fields, detaching the listeners and then
 * calling the base unbind.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

/**
 * Keeps the target and each clicked view so that unbind can detach exactly the listeners set here.
 */
public class CommonOnActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null in unbind; a second unbind finds it null and throws.
   */
  private CommonOnActivity target;

  private View viewRefreshLocation;

  private View viewLeftBack;

  private View viewOilType;

  private View viewDistance;

  private View viewComOnCenter;

  private View viewRecharge;

  @UiThread
  public CommonOnActivity_ViewBinding(final CommonOnActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has the wrong type; the quoted text names the
    // field in that error.
    target.rvGasStation = Utils.findRequiredViewAsType(source, R.id.rv_gas_station, "field 'rvGasStation'", RecyclerView.class);
    target.ll_container_selector = Utils.findRequiredViewAsType(source, R.id.ll_container_selector, "field 'll_container_selector'", LinearLayout.class);
    target.tv_oil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tv_oil'", TextView.class);
    // This view is both a field and a click source, so it is found once, then cast for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_refresh_loaction, "field 'tv_refresh_loaction' and method 'onViewClicked'");
    target.tv_refresh_loaction = Utils.castView(view, R.id.tv_refresh_loaction, "field 'tv_refresh_loaction'", TextView.class);
    viewRefreshLocation = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.smRefresh, "field 'smRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_OilType, "method 'onViewClicked'");
    viewOilType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distance, "method 'onViewClicked'");
    viewDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comOnCenter, "method 'onViewClicked'");
    viewComOnCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonOnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.rvGasStation = null;
    target.ll_container_selector = null;
    target.tv_oil = null;
    target.tv_refresh_loaction = null;
    target.tv_distance = null;
    target.smRefresh = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    viewRefreshLocation.setOnClickListener(null);
    viewRefreshLocation = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewOilType.setOnClickListener(null);
    viewOilType = null;
    viewDistance.setOnClickListener(null);
    viewDistance = null;
    viewComOnCenter.setOnClickListener(null);
    viewComOnCenter = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
