/*
 * Binds MiddleSeriesCommonFragment's list, top bar, sort tabs and author checkbox from the
 * inflated layout, and routes taps on both sort tabs to the fragment's onClick through debouncing
 * listeners. unbind reverses this: it nulls the fragment's view fields, detaches both click
 * listeners and then lets the base binding clean up.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class MiddleSeriesCommonFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MiddleSeriesCommonFragment target;

    /**
     * Both tab views are kept here so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View defaultView;

    private View newestView;

    @UiThread
    public MiddleSeriesCommonFragment_ViewBinding(final MiddleSeriesCommonFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.rv_userConmment = Utils.findRequiredViewAsType(source, R.id.rv_userConmment, "field 'rv_userConmment'", RecyclerView.class);
        target.rl_top_container = Utils.findRequiredViewAsType(source, R.id.rl_top_container, "field 'rl_top_container'", RelativeLayout.class);
        // The tab is found once as a View to attach the listener, then cast to TextView; a missing
        // id or a wrong view type throws here.
        target.tv_default = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_default, "field 'tv_default' and method 'onClick'"), R.id.tv_default, "field 'tv_default'", TextView.class);
        defaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_newest = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tv_newest' and method 'onClick'"), R.id.tv_newest, "field 'tv_newest'", TextView.class);
        newestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No listener is attached here; the fragment sets its own in initLeftIcon.
        target.cb_author = Utils.findRequiredViewAsType(source, R.id.cb_author, "field 'cb_author'", CheckBox.class);
    }

    public void unbind() {
        MiddleSeriesCommonFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, only rl_top_container is null-checked by the fragment's comment
        // callback before use.
        target.rv_userConmment = null;
        target.rl_top_container = null;
        target.tv_default = null;
        target.tv_newest = null;
        target.cb_author = null;

        // Detached through the kept views because the fragment's fields are already null at this
        // point.
        defaultView.setOnClickListener(null);
        defaultView = null;
        newestView.setOnClickListener(null);
        newestView = null;

        super.unbind();
    }
}
