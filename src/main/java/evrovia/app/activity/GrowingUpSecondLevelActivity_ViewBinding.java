/*
 * Assigns GrowingUpSecondLevelActivity's rv_growing_second field from the source view, and fails
 * when no view with that id exists or it is not a RecyclerView. unbind clears that field and then
 * the target reference, so a second unbind call throws IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class GrowingUpSecondLevelActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GrowingUpSecondLevelActivity target;

    @UiThread
    public GrowingUpSecondLevelActivity_ViewBinding(GrowingUpSecondLevelActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rv_growing_second = Utils.findRequiredViewAsType(source, R.id.rv_growing_second, "field 'rv_growing_second'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GrowingUpSecondLevelActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_growing_second = null;

        super.unbind();
    }
}
