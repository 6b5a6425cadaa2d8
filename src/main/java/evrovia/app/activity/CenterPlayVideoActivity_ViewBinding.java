/*
 * Binds the video RecyclerView of CenterPlayVideoActivity from the inflated layout, throwing if
 * the view is missing or of another type. unbind clears it once, rejecting a second call, and then
 * clears the base bindings.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class CenterPlayVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CenterPlayVideoActivity target;

    @UiThread
    public CenterPlayVideoActivity_ViewBinding(CenterPlayVideoActivity target, View source) {
        super(target, source);
        this.target = target;
        target.rv_centerPlay = Utils.findRequiredViewAsType(source, R.id.rv_centerPlay, "field 'rv_centerPlay'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CenterPlayVideoActivity centerPlayVideoActivity = this.target;
        if (centerPlayVideoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Drops the activity's reference to the list, so the activity no longer holds the view.
        centerPlayVideoActivity.rv_centerPlay = null;
        super.unbind();
    }
}
