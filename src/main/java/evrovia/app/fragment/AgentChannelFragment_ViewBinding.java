/*
 * Binds AgentChannelFragment's count TextView and RecyclerView by id, throwing if either is
 * missing from the layout, and nulls both on unbind.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class AgentChannelFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AgentChannelFragment target;

    @UiThread
    public AgentChannelFragment_ViewBinding(AgentChannelFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AgentChannelFragment target = this.target;
        // Nulling target first means a second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_number = null;
        target.recycler_view = null;

        // The base bindings are released after this class's own fields.
        super.unbind();
    }
}
