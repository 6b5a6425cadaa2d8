/*
 * Connects the card detail screen's views to the fields of an AgentStudyCardInfoActivity through
 * ButterKnife's Utils lookups, and routes taps on the open and send-friend views to its onClick.
 * The constructor needs the inflated layout as its source, so it must run after setContentView.
 * unbind clears the view fields, removes both listeners and drops the target; calling it a second
 * time throws IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentStudyCardInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AgentStudyCardInfoActivity target;

    /**
     * Kept so unbind can remove the listener it set; the same applies to sendFriendView.
     */
    private View openView;

    private View sendFriendView;

    @UiThread
    public AgentStudyCardInfoActivity_ViewBinding(AgentStudyCardInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type. A
        // layout edit that drops one of these views therefore fails at bind time, not at first
        // use.
        target.tv_vip_day = Utils.findRequiredViewAsType(source, R.id.tv_vip_day, "field 'tv_vip_day'", TextView.class);
        target.tv_info_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_1, "field 'tv_info_1'", TextView.class);
        target.tv_info_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_2, "field 'tv_info_2'", TextView.class);
        target.tv_info_3 = Utils.findRequiredViewAsType(source, R.id.tv_info_3, "field 'tv_info_3'", TextView.class);
        target.tv_info_4 = Utils.findRequiredViewAsType(source, R.id.tv_info_4, "field 'tv_info_4'", TextView.class);
        target.view_holder_3 = Utils.findRequiredView(source, R.id.view_holder_3, "field 'view_holder_3'");
        target.view_holder_4 = Utils.findRequiredView(source, R.id.view_holder_4, "field 'view_holder_4'");
        target.ll_opera = Utils.findRequiredViewAsType(source, R.id.ll_opera, "field 'll_opera'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
        openView = view;
        // DebouncingOnClickListener ignores taps that arrive right after one it has just handled.
        // Both buttons pass the tapped view to the same onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_friend, "method 'onClick'");
        sendFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AgentStudyCardInfoActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tv_vip_day = null;
        target.tv_info_1 = null;
        target.tv_info_2 = null;
        target.tv_info_3 = null;
        target.tv_info_4 = null;
        target.view_holder_3 = null;
        target.view_holder_4 = null;
        target.ll_opera = null;

        // The listeners are cleared before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        openView.setOnClickListener(null);
        openView = null;
        sendFriendView.setOnClickListener(null);
        sendFriendView = null;

        super.unbind();
    }
}
