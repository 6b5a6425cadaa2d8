/*
 * Binds the study-card screen's views from the inflated layout into the activity's fields and
 * routes taps on the donate and open controls to the activity's onClick. Every lookup is required,
 * so the layout must already hold each id when the constructor runs. unbind reverses the work by
 * nulling the fields and detaching both listeners, and it may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentStudyCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields. It is set to null on unbind, which marks the
     * binding as spent.
     */
    private AgentStudyCardActivity target;
    /**
     * Kept apart from target.tv_donate_study because unbind detaches this listener after that
     * field has already been nulled.
     */
    private View viewDonateStudy;
    private View viewOpenStudy;

    @UiThread
    public AgentStudyCardActivity_ViewBinding(AgentStudyCardActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tv_study_card_num = Utils.findRequiredViewAsType(source, R.id.tv_study_card_num, "field 'tv_study_card_num'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both.
        // The cast to TextView follows as a separate step.
        View view = Utils.findRequiredView(source, R.id.tv_donate_study, "field 'tv_donate_study' and method 'onClick'");
        target.tv_donate_study = Utils.castView(view, R.id.tv_donate_study, "field 'tv_donate_study'", TextView.class);
        this.viewDonateStudy = view;
        // The debouncing listener drops a tap that arrives too soon after an earlier one. It then
        // forwards the tapped view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_agent_type = Utils.findRequiredViewAsType(source, R.id.tv_agent_type, "field 'tv_agent_type'", TextView.class);
        target.tv_user_nick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tv_user_nick'", TextView.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        // tv_open_study has no field in the activity, only a click handler, so this binding keeps
        // the view only in viewOpenStudy.
        view = Utils.findRequiredView(source, R.id.tv_open_study, "method 'onClick'");
        this.viewOpenStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AgentStudyCardActivity target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_study_card_num = null;
            target.tv_donate_study = null;
            target.tv_agent_type = null;
            target.tv_user_nick = null;
            target.view_pager = null;
            target.magic_indicator = null;
            target.app_bar_layout = null;
            this.viewDonateStudy.setOnClickListener(null);
            this.viewDonateStudy = null;
            this.viewOpenStudy.setOnClickListener(null);
            this.viewOpenStudy = null;
            // The base binding clears its own state last, after this subclass has released
            // everything it set.
            super.unbind();
        }
    }
}
