/*
 * Binds the second confirmation screen's views to its activity. It stores seven labels in the
 * activity's fields and wires the change and start buttons to the activity's single onClick
 * handler through debouncing listeners. Every lookup is required and typed, so the constructor
 * throws if any id is missing or is not a TextView. unbind runs only once: it clears the fields,
 * detaches both listeners and then releases the base binding.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyConfirm2Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  private HealthyConfirm2Activity target;

  private View changeView;

  private View startView;

  @UiThread
  public HealthyConfirm2Activity_ViewBinding(final HealthyConfirm2Activity target, View source) {
    super(target, source);

    this.target = target;

    // These labels must exist before onCreate writes to them, so binding has to finish first.
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    View view;
    // Both buttons share the onClick handler, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyConfirm2Activity target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sn = null;
    target.tv_name = null;
    target.tv_gender = null;
    target.tv_high = null;
    target.tv_weight = null;
    target.tv_birthday = null;
    target.tv_desc = null;

    // Each listener is detached before its reference is dropped, so a tap after unbinding does
    // nothing.
    changeView.setOnClickListener(null);
    changeView = null;
    startView.setOnClickListener(null);
    startView = null;

    super.unbind();
  }
}
