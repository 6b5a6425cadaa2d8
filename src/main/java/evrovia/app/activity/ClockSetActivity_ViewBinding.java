/*
 * Binds the five check boxes of ClockSetActivity: the constructor looks each one up by id in the
 * given root view and stores it in the activity's fields after the base binding has run. unbind
 * clears them before handing over to the base class, and it works only once per binding.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ClockSetActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set only between construction and unbind; null marks the binding as already cleared, which
     * unbind uses to reject a second call.
     */
    private ClockSetActivity target;

    @UiThread
    public ClockSetActivity_ViewBinding(ClockSetActivity clockSetActivity, View view) {
        super(clockSetActivity, view);
        this.target = clockSetActivity;
        // findRequiredViewAsType throws at bind time if the id is absent or the view is not a
        // CheckBox, naming the field in its message.
        clockSetActivity.cb_checked_1 = Utils.findRequiredViewAsType(view, R.id.cb_checked_1, "field 'cb_checked_1'", CheckBox.class);
        clockSetActivity.cb_checked_2 = Utils.findRequiredViewAsType(view, R.id.cb_checked_2, "field 'cb_checked_2'", CheckBox.class);
        clockSetActivity.cb_checked_3 = Utils.findRequiredViewAsType(view, R.id.cb_checked_3, "field 'cb_checked_3'", CheckBox.class);
        clockSetActivity.cb_checked_4 = Utils.findRequiredViewAsType(view, R.id.cb_checked_4, "field 'cb_checked_4'", CheckBox.class);
        clockSetActivity.cb_checked_5 = Utils.findRequiredViewAsType(view, R.id.cb_checked_5, "field 'cb_checked_5'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ClockSetActivity clockSetActivity = this.target;
        if (clockSetActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        clockSetActivity.cb_checked_1 = null;
        clockSetActivity.cb_checked_2 = null;
        clockSetActivity.cb_checked_3 = null;
        clockSetActivity.cb_checked_4 = null;
        clockSetActivity.cb_checked_5 = null;
        super.unbind();
    }
}
