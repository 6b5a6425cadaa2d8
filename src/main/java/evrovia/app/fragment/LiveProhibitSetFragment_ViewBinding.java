/*
 * Binds LiveProhibitSetFragment's views from the inflated layout and routes taps on
 * tv_show_message to its onClick through a debouncing listener; unbind clears those fields and
 * detaches the listener again.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class LiveProhibitSetFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LiveProhibitSetFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's field has been nulled.
     */
    private View showMessageView;

    @UiThread
    public LiveProhibitSetFragment_ViewBinding(final LiveProhibitSetFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so each bound view must
        // exist.
        target.tv_show_message = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_show_message, "field 'tv_show_message' and method 'onClick'"), R.id.tv_show_message, "field 'tv_show_message'", TextView.class);
        showMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cb_show_goods = Utils.findRequiredViewAsType(source, R.id.cb_show_goods, "field 'cb_show_goods'", CheckBox.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    public void unbind() {
        LiveProhibitSetFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these is what the fragment's delayed checkbox task tests for after the page is
        // gone.
        target.tv_show_message = null;
        target.cb_show_goods = null;
        target.recycler_view = null;

        showMessageView.setOnClickListener(null);
        showMessageView = null;

        super.unbind();
    }
}
