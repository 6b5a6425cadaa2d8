/*
 * Binds the order screen's recycler view into ComeOnOrderActivity on construction and clears it in
 * unbind, which throws if called twice.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ComeOnOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ComeOnOrderActivity activity;

    @UiThread
    public ComeOnOrderActivity_ViewBinding(ComeOnOrderActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // Throws at bind time if the layout lacks a RecyclerView with this id, so the activity can
        // use the field in onCreate without a null check.
        activity.recycler_view = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ComeOnOrderActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.recycler_view = null;
        super.unbind();
    }
}
