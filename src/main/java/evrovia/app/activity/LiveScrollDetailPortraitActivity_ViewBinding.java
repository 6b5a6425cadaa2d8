/*
 * Binds the activity's recycler_view field to the view with that id in the given root when
 * constructed, and clears that field on unbind before the base binding releases its own.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LiveScrollDetailPortraitActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveScrollDetailPortraitActivity target;

    @UiThread
    public LiveScrollDetailPortraitActivity_ViewBinding(LiveScrollDetailPortraitActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the layout has no view with this id or the view is not
        // a RecyclerView, so the layout must provide one.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiveScrollDetailPortraitActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here because the first one already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recycler_view = null;
        super.unbind();
    }
}
