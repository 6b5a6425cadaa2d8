/*
 * Fills the dialog's recycler_view and index_view fields and sends clicks on view_dismiss to
 * onClick. unbind clears both fields and the listener.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.view.IndexView;

public class CountryCodeDialog_ViewBinding implements Unbinder {
    private CountryCodeDialog target;

    private View viewDismissView;

    @UiThread
    public CountryCodeDialog_ViewBinding(CountryCodeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountryCodeDialog_ViewBinding(final CountryCodeDialog target, View source) {
        this.target = target;

        View view;
        // initView dereferences both fields, so they must be bound before it runs. Each lookup
        // throws if the id is missing or the view has the wrong type.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.index_view = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'index_view'", IndexView.class);
        view = Utils.findRequiredView(source, R.id.view_dismiss, "method 'onClick'");
        viewDismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the dialog's view fields can
        // still be nulled. A second unbind throws.
        CountryCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.index_view = null;

        viewDismissView.setOnClickListener(null);
        viewDismissView = null;
    }
}
