/*
 * Ties CouponPointFragment's fields to views in the inflated layout. It sends clicks on the tabs
 * and the question icon to the fragment's onClick through ButterKnife's DebouncingOnClickListener.
 * The parent binding's constructor runs before anything here. unbind clears this class's fields
 * and listeners first and calls the parent's unbind last.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

/**
 * Binds the views and sends clicks on the three tabs and the question icon to onClick. viewTvTab1
 * to viewIvQuestion keep those views so unbind can detach their listeners.
 */
public class CouponPointFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Stays set until unbind. A null value marks bindings that were already cleared.
   */
  private CouponPointFragment target;

  private View viewTvTab1;

  private View viewTvTab2;

  private View viewTvTab3;

  private View viewIvQuestion;

  @UiThread
  public CouponPointFragment_ViewBinding(final CouponPointFragment target, View source) {
    super(target, source);
    this.target = target;

    // One local is reused for each view that needs both a field and a click listener.
    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // Throws if the layout has no view with this id. The description string only appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tv_tab_1' and method 'onClick'");
    target.tv_tab_1 = Utils.castView(view, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    viewTvTab1 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its main-thread reset
    // has run. Rapid taps across these bound views therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tv_tab_2' and method 'onClick'");
    target.tv_tab_2 = Utils.castView(view, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    viewTvTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'tv_tab_3' and method 'onClick'");
    target.tv_tab_3 = Utils.castView(view, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
    viewTvTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This text view has no click handler, so it is bound as a field only.
    target.tv_coupon_point_value = Utils.findRequiredViewAsType(source, R.id.tv_coupon_point_value, "field 'tv_coupon_point_value'", TextView.class);
    // iv_question has no field. Only its click is bound, and the view is kept in viewIvQuestion so
    // the listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
    viewIvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponPointFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tab_3 = null;
    // Once this is null, setPointValue skips its update instead of writing to a released view.
    target.tv_coupon_point_value = null;

    // The listeners hold the fragment through target, so removing them stops the views from
    // keeping the fragment reachable.
    viewTvTab1.setOnClickListener(null);
    viewTvTab1 = null;
    viewTvTab2.setOnClickListener(null);
    viewTvTab2 = null;
    viewTvTab3.setOnClickListener(null);
    viewTvTab3 = null;
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;

    super.unbind();
  }
}
