/*
 * Looks up the views that HealthyInfoActivity uses in the inflated layout, stores them in the
 * activity's fields, and sends clicks on four rows to the activity's onClick. The constructor lets
 * the base binding run first. It then fetches each view by id; Butterknife's required lookups
 * throw if the id is missing or has the wrong type. Each clickable view is kept in a field of its
 * own so that unbind can remove its listener. unbind reverses everything and ends with the base
 * unbind.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs; a null value means the bindings are already
   * cleared.
   */
  private HealthyInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity itself has no field for this
   * row.
   */
  private View llSexView;

  private View llBirthdayView;

  private View rlInviteInfoView;

  private View rlInviteCardView;

  @UiThread
  public HealthyInfoActivity_ViewBinding(HealthyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.et_high = Utils.findRequiredViewAsType(source, R.id.et_high, "field 'et_high'", EditText.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_invite_info = Utils.findRequiredViewAsType(source, R.id.tv_invite_info, "field 'tv_invite_info'", TextView.class);
    target.tv_station_name = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    target.ll_level_star = Utils.findRequiredViewAsType(source, R.id.ll_level_star, "field 'll_level_star'", LinearLayout.class);
    // The description string appears only in the exception that a missing view raises, so it names
    // the method that needs the view.
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    llSexView = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The birthday row uses the same debounced routing into the shared onClick, which tells the
    // rows apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_info, "method 'onClick'");
    rlInviteInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_card, "method 'onClick'");
    rlInviteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyInfoActivity target = this.target;
    // Clears the target before doing any other work, so a second unbind call fails here instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.et_name = null;
    target.tv_birthday = null;
    target.tv_gender = null;
    target.et_high = null;
    target.et_weight = null;
    target.et_mobile = null;
    target.tv_mobile = null;
    target.tv_invite_info = null;
    target.tv_station_name = null;
    target.ll_level_star = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so the
    // view tree no longer keeps the activity alive.
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    rlInviteInfoView.setOnClickListener(null);
    rlInviteInfoView = null;
    rlInviteCardView.setOnClickListener(null);
    rlInviteCardView = null;

    // The base class unbinds last, after this level has cleared its own fields.
    super.unbind();
  }
}
