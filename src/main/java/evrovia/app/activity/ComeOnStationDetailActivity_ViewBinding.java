/*
 * Connects a station-detail screen's layout to its activity. Each view is looked up by id and
 * stored in the activity's matching field. The three clickable views get listeners that all
 * forward to the activity's single onClick, which receives the tapped view. The constructor
 * expects source to already hold the inflated layout, and unbind reverses the work and may be
 * called once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ComeOnStationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; unbind nulls it first, so a second call fails
   * at once.
   */
  private ComeOnStationDetailActivity target;

  /**
   * Click targets are kept separately so unbind can detach their listeners; tv_next and iv_finish
   * have no activity field and are reachable only through these.
   */
  private View viewTvDistance;

  private View viewTvNext;

  private View viewIvFinish;

  @UiThread
  public ComeOnStationDetailActivity_ViewBinding(final ComeOnStationDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with its quoted description text if the id is missing from the
    // layout, so a layout change that drops one of these ids stops the screen when it is created.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rv_oil_type = Utils.findRequiredViewAsType(source, R.id.rv_oil_type, "field 'rv_oil_type'", RecyclerView.class);
    target.rv_oil_num = Utils.findRequiredViewAsType(source, R.id.rv_oil_num, "field 'rv_oil_num'", RecyclerView.class);
    target.rv_oil_gun_num = Utils.findRequiredViewAsType(source, R.id.rv_oil_gun_num, "field 'rv_oil_gun_num'", RecyclerView.class);
    target.sv_gas_station = Utils.findRequiredViewAsType(source, R.id.sv_gas_station, "field 'sv_gas_station'", NestedScrollView.class);
    target.ll_title_gas_station = Utils.findRequiredViewAsType(source, R.id.ll_title_gas_station, "field 'll_title_gas_station'", LinearLayout.class);
    target.tv_title_gas = Utils.findRequiredViewAsType(source, R.id.tv_title_gas, "field 'tv_title_gas'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_distance is both a field and a click target, so the raw view is found once, cast for the
    // field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tv_distance' and method 'onClick'");
    target.tv_distance = Utils.castView(view, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    viewTvDistance = view;
    // The debouncing listener collapses rapid repeated taps before calling onClick, so the
    // activity can branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mark_down_1 = Utils.findRequiredViewAsType(source, R.id.tv_mark_down_1, "field 'tv_mark_down_1'", TextView.class);
    target.tv_mark_down_2 = Utils.findRequiredViewAsType(source, R.id.tv_mark_down_2, "field 'tv_mark_down_2'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComeOnStationDetailActivity target = this.target;
    // A second unbind lands here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.rv_oil_type = null;
    target.rv_oil_num = null;
    target.rv_oil_gun_num = null;
    target.sv_gas_station = null;
    target.ll_title_gas_station = null;
    target.tv_title_gas = null;
    target.tv_address = null;
    target.tv_price = null;
    target.tv_distance = null;
    target.tv_mark_down_1 = null;
    target.tv_mark_down_2 = null;
    target.iv_img = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    viewTvDistance.setOnClickListener(null);
    viewTvDistance = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
