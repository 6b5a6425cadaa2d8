/*
 * Binds AgentActiveDataInfoFragment's eight TextViews and its LinearLayout by id, and routes
 * clicks on the ll_sign_info and ll_opera_info panels to the fragment's single onClick. Both panel
 * views are kept in fields so that unbind can detach their listeners. unbind then clears every
 * field it set and may be called only once.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class AgentActiveDataInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AgentActiveDataInfoFragment target;

    /**
     * These are held only so unbind can remove the listeners set on them.
     */
    private View signInfoView;
    private View operaInfoView;

    @UiThread
    public AgentActiveDataInfoFragment_ViewBinding(final AgentActiveDataInfoFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tv_click_count = Utils.findRequiredViewAsType(source, R.id.tv_click_count, "field 'tv_click_count'", TextView.class);
        target.tv_coll_count = Utils.findRequiredViewAsType(source, R.id.tv_coll_count, "field 'tv_coll_count'", TextView.class);
        target.tv_opera_title = Utils.findRequiredViewAsType(source, R.id.tv_opera_title, "field 'tv_opera_title'", TextView.class);
        target.tv_opera_num = Utils.findRequiredViewAsType(source, R.id.tv_opera_num, "field 'tv_opera_num'", TextView.class);
        target.tv_sign_num = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tv_sign_num'", TextView.class);
        target.tv_change_ratio = Utils.findRequiredViewAsType(source, R.id.tv_change_ratio, "field 'tv_change_ratio'", TextView.class);
        target.tv_finish_ratio = Utils.findRequiredViewAsType(source, R.id.tv_finish_ratio, "field 'tv_finish_ratio'", TextView.class);
        target.tv_fail_reason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tv_fail_reason'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);

        // The description names the onClick method, so a missing view produces an error that
        // points at the handler that needs it.
        signInfoView = Utils.findRequiredView(source, R.id.ll_sign_info, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset it posts to
        // the main thread has run. It then hands the view to onClick, which tells the two panels
        // apart by id.
        signInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        operaInfoView = Utils.findRequiredView(source, R.id.ll_opera_info, "method 'onClick'");
        operaInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AgentActiveDataInfoFragment target = this.target;
        // Nulling target before clearing the fields makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_click_count = null;
        target.tv_coll_count = null;
        target.tv_opera_title = null;
        target.tv_opera_num = null;
        target.tv_sign_num = null;
        target.tv_change_ratio = null;
        target.tv_finish_ratio = null;
        target.tv_fail_reason = null;
        target.ll_layout = null;

        // Removing the listeners drops the anonymous classes' references to the fragment, which
        // they captured as the final target.
        signInfoView.setOnClickListener(null);
        signInfoView = null;
        operaInfoView.setOnClickListener(null);
        operaInfoView = null;

        super.unbind();
    }
}
