/*
 * Connects the record list's RecyclerView to the recycler_view field of an
 * AgentStudyCardRecordActivity, which must already have its layout set. unbind clears the field
 * and drops the target, and calling it twice throws IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentStudyCardRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AgentStudyCardRecordActivity target;

    @UiThread
    public AgentStudyCardRecordActivity_ViewBinding(AgentStudyCardRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if the layout has no RecyclerView with this id.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AgentStudyCardRecordActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recycler_view = null;

        super.unbind();
    }
}
