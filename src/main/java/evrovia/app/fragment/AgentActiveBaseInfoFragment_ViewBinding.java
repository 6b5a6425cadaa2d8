/*
 * Connects AgentActiveBaseInfoFragment's eight TextView fields to views found by id in the
 * inflated layout, and clears them again on unbind. The constructor runs on the UI thread before
 * the fragment writes to those fields, and unbind may run only once per binding.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class AgentActiveBaseInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AgentActiveBaseInfoFragment target;

    @UiThread
    public AgentActiveBaseInfoFragment_ViewBinding(AgentActiveBaseInfoFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
        // quoted field name goes into that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_is_sign = Utils.findRequiredViewAsType(source, R.id.tv_is_sign, "field 'tv_is_sign'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    }

    @Override
    public void unbind() {
        AgentActiveBaseInfoFragment target = this.target;
        // Clearing this.target before the fields makes a second unbind call fail here instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_type = null;
        target.tv_num = null;
        target.tv_is_sign = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_address = null;
        target.tv_unit = null;

        // The base binding is released last, after this class has nulled the fields it set itself.
        super.unbind();
    }
}
