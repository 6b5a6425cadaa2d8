/*
 * Assigns ZBRecordActivity's recycle_view from the root view and nulls it again on unbind. Binding
 * fails at that point if the id is missing or the view is not a RecyclerView.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ZBRecordActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ZBRecordActivity target;

    @UiThread
    public ZBRecordActivity_ViewBinding(ZBRecordActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ZBRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind throw instead of running twice.
        this.target = null;

        target.recycle_view = null;

        super.unbind();
    }
}
