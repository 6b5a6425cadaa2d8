/*
 * Binds ClockDailyFragment's views by id when constructed and clears them on unbind, so the
 * fragment's view fields are usable only between the two. The sign-in and points views both send
 * clicks through debouncing listeners to the fragment's single onClick, which tells them apart by
 * id.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class ClockDailyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClockDailyFragment target;

  /**
   * Kept so unbind can detach the click listeners set here.
   */
  private View clockView;

  private View goldView;

  @UiThread
  public ClockDailyFragment_ViewBinding(final ClockDailyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or has another type, so a layout
    // change fails here rather than later.
    target.recycler_view_1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recycler_view_1'", RecyclerView.class);
    target.recycler_view_2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recycler_view_2'", RecyclerView.class);
    target.cb_checked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cb_checked'", CheckBox.class);
    target.tv_clock_title = Utils.findRequiredViewAsType(source, R.id.tv_clock_title, "field 'tv_clock_title'", TextView.class);
    // Looked up as a plain View first because the same view both fills a field and takes the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_clock, "field 'tv_clock' and method 'onClick'");
    target.tv_clock = Utils.castView(view, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    clockView = view;
    // Debouncing drops repeated taps that arrive close together, so one quick double press cannot
    // send two sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold, "field 'tv_gold' and method 'onClick'");
    target.tv_gold = Utils.castView(view, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    goldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClockDailyFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_1 = null;
    target.recycler_view_2 = null;
    target.cb_checked = null;
    target.tv_clock_title = null;
    target.tv_clock = null;
    target.tv_gold = null;

    clockView.setOnClickListener(null);
    clockView = null;
    goldView.setOnClickListener(null);
    goldView = null;

    // The base bindings are cleared after this class's own.
    super.unbind();
  }
}
