/*
 * Binds MyLiveActivity's eight view fields and routes clicks on four views to its onClick, which
 * tells them apart by view id. tv_copy_pass, tv_cancel_pass and tv_start are each looked up once
 * and used both as a field and as a click target, while ll_live_time only gets a listener. unbind
 * clears the fields, detaches the listeners and then lets the base class clear its own bindings.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MyLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyLiveActivity target;

    /**
     * One reference per click target, kept so unbind can remove its listener.
     */
    private View viewTvCopyPass;
    private View viewTvCancelPass;
    private View viewTvStart;
    private View viewLlLiveTime;

    @UiThread
    public MyLiveActivity_ViewBinding(final MyLiveActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A single lookup serves both the field and the listener; the message names both uses, so
        // a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.tv_copy_pass, "field 'tv_copy_pass' and method 'onClick'");
        // castView fails with the field name when the view is not a TextView.
        target.tv_copy_pass = Utils.castView(view, R.id.tv_copy_pass, "field 'tv_copy_pass'", TextView.class);
        viewTvCopyPass = view;
        // DebouncingOnClickListener drops a tap that comes right after an accepted one, on top of
        // the isFastClick check inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_pass, "field 'tv_cancel_pass' and method 'onClick'");
        target.tv_cancel_pass = Utils.castView(view, R.id.tv_cancel_pass, "field 'tv_cancel_pass'", TextView.class);
        viewTvCancelPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
        target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
        viewTvStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five are fields only, with no click handling.
        target.tv_live_type = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tv_live_type'", TextView.class);
        target.tv_live_screen_type = Utils.findRequiredViewAsType(source, R.id.tv_live_screen_type, "field 'tv_live_screen_type'", TextView.class);
        target.tv_subscribe_num = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'tv_subscribe_num'", TextView.class);
        target.tv_live_date = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'tv_live_date'", TextView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        // ll_live_time has no field, so the listener is its only binding.
        view = Utils.findRequiredView(source, R.id.ll_live_time, "method 'onClick'");
        viewLlLiveTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyLiveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a second unbind throws at the check above.
        this.target = null;

        target.tv_copy_pass = null;
        target.tv_cancel_pass = null;
        target.tv_start = null;
        target.tv_live_type = null;
        target.tv_live_screen_type = null;
        target.tv_subscribe_num = null;
        target.tv_live_date = null;
        target.et_title = null;

        // Listeners are cleared before the references are dropped, so the views stop holding
        // listeners that capture target.
        viewTvCopyPass.setOnClickListener(null);
        viewTvCopyPass = null;
        viewTvCancelPass.setOnClickListener(null);
        viewTvCancelPass = null;
        viewTvStart.setOnClickListener(null);
        viewTvStart = null;
        viewLlLiveTime.setOnClickListener(null);
        viewLlLiveTime = null;

        super.unbind();
    }
}
