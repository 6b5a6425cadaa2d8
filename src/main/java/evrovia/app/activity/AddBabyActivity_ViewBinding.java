/*
 * Looks up AddBabyActivity's views by id, stores them in the activity's fields and routes clicks
 * on the age label, the confirm label and the container to onViewClicked. unbind clears the fields
 * and the listeners, and may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AddBabyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddBabyActivity target;

  /**
   * References to the three clickable views, kept only so unbind can detach their listeners.
   */
  private View selectorAgeView;

  private View sureView;

  private View containerView;

  @UiThread
  public AddBabyActivity_ViewBinding(AddBabyActivity target, View source) {
    super(target, source);
    this.target = target;

    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView; the description string names both the field and the method for that error text.
    view = Utils.findRequiredView(source, R.id.tv_selectorAge, "field 'tvSelectorAge' and method 'onViewClicked'");
    target.tvSelectorAge = Utils.castView(view, R.id.tv_selectorAge, "field 'tvSelectorAge'", TextView.class);
    selectorAgeView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_babyName = Utils.findRequiredViewAsType(source, R.id.et_babyName, "field 'et_babyName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBabyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_sex = null;
    target.tvSelectorAge = null;
    target.et_babyName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tvSure = null;

    // Listeners are removed so the views no longer reach the activity through the handlers.
    selectorAgeView.setOnClickListener(null);
    selectorAgeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    containerView.setOnClickListener(null);
    containerView = null;

    super.unbind();
  }
}
