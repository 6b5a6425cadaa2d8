/*
 * Attaches a RadioTimerDialog to its views: recycler_view and tv_title are bound as fields, while
 * tv_cancel and view_holder get debounced listeners that route to the dialog's onClick, which
 * dismisses for either. unbind clears the two fields, detaches both listeners and drops the
 * binding's own view references, so it can run only once per binding.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class RadioTimerDialog_ViewBinding implements Unbinder {
    private RadioTimerDialog target;

    @UiThread
    public RadioTimerDialog_ViewBinding(RadioTimerDialog target) {
        // Requires the dialog's content view to be set, since lookups start at the window's decor
        // view and throw on any missing id.
        this(target, target.getWindow().getDecorView());
    }

    private View tvCancelView;
    private View viewHolderView;

    @UiThread
    public RadioTimerDialog_ViewBinding(final RadioTimerDialog target, View source) {
        this.target = target;
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        // The debounce drops a second tap that arrives before the next frame, so one quick double
        // tap does not call dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_holder, "method 'onClick'");
        viewHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RadioTimerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycler_view = null;
        target.tv_title = null;

        // Listeners are removed before the references are dropped, so the views no longer keep the
        // dialog reachable through them.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        viewHolderView.setOnClickListener(null);
        viewHolderView = null;
    }
}
