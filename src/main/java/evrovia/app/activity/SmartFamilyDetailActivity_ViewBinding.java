/*
 * Binds SmartFamilyDetailActivity's indicator and pager fields by id and routes clicks on
 * tv_filter to the activity's onClick through ButterKnife. unbind clears those fields and the
 * listener once, and a second call throws IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.viewpager.LazyViewPager;

public class SmartFamilyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SmartFamilyDetailActivity target;
    private View filterView;

    @UiThread
    public SmartFamilyDetailActivity_ViewBinding(SmartFamilyDetailActivity target, View source) {
        super(target, source);
        this.target = target;
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        // The view with id viewpager_home fills the viewPager field and must be a LazyViewPager,
        // or the lookup throws.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'viewPager'", LazyViewPager.class);
        // tv_filter has no activity field; filterView keeps it only so unbind can detach its
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
        this.filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SmartFamilyDetailActivity boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.magic_indicator = null;
            boundTarget.viewPager = null;
            this.filterView.setOnClickListener(null);
            this.filterView = null;
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

}
