/*
 * Connects the card pack screen's count label, tab indicator and pager to the fields of an
 * AgentStudyCardOpenActivity, and sends taps on the open view to its onClick. The lookups need the
 * inflated layout, so construction must follow setContentView. unbind clears the fields and the
 * listener and drops the target; a second call throws IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentStudyCardOpenActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AgentStudyCardOpenActivity target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View openView;

    @UiThread
    public AgentStudyCardOpenActivity_ViewBinding(AgentStudyCardOpenActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws at bind time if the id is missing or the view has another type.
        target.tv_last_num = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tv_last_num'", TextView.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
        openView = view;
        // The debounced listener forwards only the first of rapid taps; onClick then shows the
        // confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AgentStudyCardOpenActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tv_last_num = null;
        target.magic_indicator = null;
        target.view_pager = null;

        openView.setOnClickListener(null);
        openView = null;

        super.unbind();
    }
}
