/*
 * Connects the views of UserRankingListDialog to its fields and click handler, and later
 * disconnects them. The constructor looks up each required id under the source view and assigns
 * the matching field. It attaches a debouncing click listener to the four clickable ids, and each
 * listener forwards to onViewClicked. unbind reverses this once, clearing fields and listeners,
 * and throws if called again.
 */
package evrovia.app.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class UserRankingListDialog_ViewBinding implements Unbinder {
    private UserRankingListDialog target;

    /**
     * These four views are kept only so unbind can remove their listeners; three of them have no
     * field on the dialog.
     */
    private View viewTvRule;
    private View viewIvBackRanking;
    private View viewLlContainer;
    private View viewTvGivingPresent;

    @UiThread
    public UserRankingListDialog_ViewBinding(UserRankingListDialog target) {
        // The dialog's window decor view serves as the root under which all ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRankingListDialog_ViewBinding(final UserRankingListDialog target, View source) {
        this.target = target;

        // Each required lookup fails immediately if the layout lacks the id or holds a different
        // view type, instead of leaving a null field.
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.rv_ranking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rv_ranking'", RecyclerView.class);
        target.webView_rule = Utils.findRequiredViewAsType(source, R.id.webView_rule, "field 'webView_rule'", WebView.class);
        target.ll_rule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
        target.rl_ranking = Utils.findRequiredViewAsType(source, R.id.rl_ranking, "field 'rl_ranking'", RelativeLayout.class);
        target.tv_title_ranking = Utils.findRequiredViewAsType(source, R.id.tv_title_ranking, "field 'tv_title_ranking'", TextView.class);
        // tv_rule is both a field and a click target, so it is looked up once, cast for the field,
        // and given the listener.
        viewTvRule = Utils.findRequiredView(source, R.id.tv_rule, "field 'tv_rule' and method 'onViewClicked'");
        target.tv_rule = Utils.castView(viewTvRule, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        viewTvRule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_ranking_my = Utils.findRequiredViewAsType(source, R.id.tv_ranking_my, "field 'tv_ranking_my'", TextView.class);
        target.iv_my_header = Utils.findRequiredViewAsType(source, R.id.iv_my_header, "field 'iv_my_header'", ImageView.class);
        target.tv_name_my = Utils.findRequiredViewAsType(source, R.id.tv_name_my, "field 'tv_name_my'", TextView.class);
        target.tv_my_preseent = Utils.findRequiredViewAsType(source, R.id.tv_my_preseent, "field 'tv_my_preseent'", TextView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.tv_web_title = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tv_web_title'", TextView.class);

        // ll_container, iv_back_ranking and tv_giving_present are bound only for clicks.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
        viewLlContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_ranking, "method 'onViewClicked'");
        viewIvBackRanking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_giving_present, "method 'onViewClicked'");
        viewTvGivingPresent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRankingListDialog target = this.target;
        // Clearing target first makes a second unbind call fail with an exception instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_bottom = null;
        target.rv_ranking = null;
        target.webView_rule = null;
        target.ll_rule = null;
        target.rl_ranking = null;
        target.tv_title_ranking = null;
        target.tv_rule = null;
        target.tv_ranking_my = null;
        target.iv_my_header = null;
        target.tv_name_my = null;
        target.tv_my_preseent = null;
        target.rl_title = null;
        target.tv_web_title = null;

        // Removing each listener stops these views from keeping a reference to the dialog after
        // unbind.
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
        viewLlContainer.setOnClickListener(null);
        viewLlContainer = null;
        viewIvBackRanking.setOnClickListener(null);
        viewIvBackRanking = null;
        viewTvGivingPresent.setOnClickListener(null);
        viewTvGivingPresent = null;
    }
}
