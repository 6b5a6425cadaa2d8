/*
 * Connects the layout's views to DailyRadioActivity by looking each one up by id in the given root
 * and storing it in the activity's field. The nine clickable views get listeners that forward to
 * the activity's onClick. The parent binding runs first, so the base class's views are in place.
 * Clickable views are also kept here, because five of them have no field on the activity, so
 * unbind can detach every listener before clearing the references.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class DailyRadioActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private DailyRadioActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View speedView;

  private View sequenceView;

  private View timerView;

  private View playStatusView;

  private View lastView;

  private View nextView;

  private View backUpView;

  private View advanceView;

  private View radioListView;

  @UiThread
  public DailyRadioActivity_ViewBinding(DailyRadioActivity target, View source) {
    // Base bindings come first, mirroring super.unbind, which comes last in unbind.
    super(target, source);
    this.target = target;
    // findRequiredViewAsType fails with the quoted description if the id is absent from the layout
    // or the view has another type.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    target.tv_curr_time = Utils.findRequiredViewAsType(source, R.id.tv_curr_time, "field 'tv_curr_time'", TextView.class);
    target.tv_sum_time = Utils.findRequiredViewAsType(source, R.id.tv_sum_time, "field 'tv_sum_time'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once and cast to the field's type.
    // It stays in view for the listener, and the description names both uses so a failure shows
    // which binding needed it.
    target.tv_radio_speed = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_radio_speed, "field 'tv_radio_speed' and method 'onClick'"), R.id.tv_radio_speed, "field 'tv_radio_speed'", TextView.class);
    speedView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick, on top of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_radio_sequence = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_radio_sequence, "field 'tv_radio_sequence' and method 'onClick'"), R.id.tv_radio_sequence, "field 'tv_radio_sequence'", TextView.class);
    sequenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_radio_timer = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_radio_timer, "field 'tv_radio_timer' and method 'onClick'"), R.id.tv_radio_timer, "field 'tv_radio_timer'", TextView.class);
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.iv_play_status = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_play_status, "field 'iv_play_status' and method 'onClick'"), R.id.iv_play_status, "field 'iv_play_status'", ImageView.class);
    playStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No field on the activity holds this view; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_last, "method 'onClick'");
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_up, "method 'onClick'");
    backUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advance, "method 'onClick'");
    advanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radio_list, "method 'onClick'");
    radioListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DailyRadioActivity target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Fields are nulled so the activity no longer holds the views.
    target.iv_img = null;
    target.seek_bar = null;
    target.tv_curr_time = null;
    target.tv_sum_time = null;
    target.tv_radio_speed = null;
    target.tv_radio_sequence = null;
    target.tv_radio_timer = null;
    target.iv_background = null;
    target.iv_play_status = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    speedView.setOnClickListener(null);
    speedView = null;
    sequenceView.setOnClickListener(null);
    sequenceView = null;
    timerView.setOnClickListener(null);
    timerView = null;
    playStatusView.setOnClickListener(null);
    playStatusView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backUpView.setOnClickListener(null);
    backUpView = null;
    advanceView.setOnClickListener(null);
    advanceView = null;
    radioListView.setOnClickListener(null);
    radioListView = null;

    // Base bindings are released last, reversing the constructor's order.
    super.unbind();
  }
}
