/*
 * Binds the view fields and the two click targets of CreateLiveActivity to views in the inflated
 * layout, and undoes that in unbind. The constructor sets each field from source by id. It then
 * attaches debouncing listeners to the time row and the confirm button. Both listeners forward to
 * the activity's single onClick, which tells them apart by view id.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class CreateLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateLiveActivity target;

  private View liveTimeView;

  private View confirmView;

  @UiThread
  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and its message names the field.
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.cb_live_screen_1 = Utils.findRequiredViewAsType(source, R.id.cb_live_screen_1, "field 'cb_live_screen_1'", CheckBox.class);
    target.cb_live_screen_2 = Utils.findRequiredViewAsType(source, R.id.cb_live_screen_2, "field 'cb_live_screen_2'", CheckBox.class);
    target.cb_live_type_1 = Utils.findRequiredViewAsType(source, R.id.cb_live_type_1, "field 'cb_live_type_1'", CheckBox.class);
    target.cb_live_type_2 = Utils.findRequiredViewAsType(source, R.id.cb_live_type_2, "field 'cb_live_type_2'", CheckBox.class);
    target.cb_live_type_3 = Utils.findRequiredViewAsType(source, R.id.cb_live_type_3, "field 'cb_live_type_3'", CheckBox.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_pass_word = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'et_pass_word'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    View view;
    // Both click views are kept in fields so that unbind can detach their listeners.
    liveTimeView = Utils.findRequiredView(source, R.id.ll_live_time, "method 'onClick'");
    view = liveTimeView;
    // The debouncing listener filters repeated clicks here, before the activity's own isFastClick
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateLiveActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_live_time = null;
    target.cb_live_screen_1 = null;
    target.cb_live_screen_2 = null;
    target.cb_live_type_1 = null;
    target.cb_live_type_2 = null;
    target.cb_live_type_3 = null;
    target.et_money = null;
    target.et_pass_word = null;
    target.et_title = null;

    // Removing the listeners drops their references to the activity whose onClick they call.
    liveTimeView.setOnClickListener(null);
    liveTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base binding is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
