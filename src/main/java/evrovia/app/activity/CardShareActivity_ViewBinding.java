/*
 * Binds CardShareActivity's pager and share bar from the inflated layout. Taps on the WeChat,
 * Moments and save-poster buttons are routed to onViewClicked, which tells them apart by id. The
 * constructor must run before those fields are used. unbind reverses the binding once, detaching
 * the listeners and clearing the fields.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class CardShareActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; checking it is how a second unbind is rejected.
     */
    private CardShareActivity target;
    private View viewSavePoster;
    private View viewShareWechatCircle;
    private View viewShareWechat;

    @UiThread
    public CardShareActivity_ViewBinding(final CardShareActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the layout lacks this id or the view is not a ViewPager, so the activity's
        // layout must define the views for both fields.
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.ll_share_layout = Utils.findRequiredViewAsType(source, R.id.ll_share_layout, "field 'll_share_layout'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onViewClicked'");
        this.viewShareWechat = view;
        // Debouncing drops rapid repeat taps, so a quick double tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_share_wechat_circle, "method 'onViewClicked'");
        this.viewShareWechatCircle = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_save_poster, "method 'onViewClicked'");
        this.viewSavePoster = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardShareActivity cardShareActivity = this.target;
        if (cardShareActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cardShareActivity.view_pager = null;
        cardShareActivity.ll_share_layout = null;
        // Listeners are detached before the references are dropped, so the views cannot call into
        // the released activity.
        this.viewShareWechat.setOnClickListener(null);
        this.viewShareWechat = null;
        this.viewShareWechatCircle.setOnClickListener(null);
        this.viewShareWechatCircle = null;
        this.viewSavePoster.setOnClickListener(null);
        this.viewSavePoster = null;
        super.unbind();
    }
}
