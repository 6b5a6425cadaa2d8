/*
 * Shows the user's coupons as three tabs, each a MyCouponFragment told which list to load through
 * a "type" argument of 1, 2 or 3. onCreate fills titles and fragments in step, so index i of each
 * list describes the same page. It then calls initViewPager, which sets the pager adapter and
 * calls initIndicator to build a tab strip bound to the same pager. Both adapters take their count
 * from titles, so the strip and the pager agree on the number of pages.
 */
package evrovia.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.MyCouponFragment;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.magic_indicator_coupon)
    MagicIndicator magicIndicatorCoupon;
    @BindView(R.id.viewpager_coupon)
    ViewPager viewpagerCoupon;

    /**
     * Fragments by page position, filled once in onCreate and handed out unchanged by getItem.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels in page order (not used, used, expired); their size is the page count for both
     * the pager adapter and the navigator adapter.
     */
    private List<String> titles = new ArrayList<>();

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // With adjust mode on, the titles share the strip's width evenly rather than scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // titles is assigned at declaration and never reassigned, so this returns its
                // size, which is 3 once onCreate has run.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the title
                // text's width; the line is 4dp tall with 3dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The leading edge accelerates and the trailing edge decelerates, so during a
                // swipe the line stretches toward the next tab before its tail catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // Same colour as the selected title below, so the line and the active label match.
                indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_19));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(i));
                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.black_design));
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.yellow_19));
                titleView.setTextSize(16);
                titleView.setOnClickListener(view -> {
                    // Passing false jumps straight to the tapped page without animating through
                    // the pages between, for example from page 0 to page 2.
                    viewpagerCoupon.setCurrentItem(i, false);
                });
                return titleView;
            }
        });
        magicIndicatorCoupon.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // highlighted title follow swipes as well as taps.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicatorCoupon, viewpagerCoupon);

    }

    private void initViewPager() {
        // getSupportFragmentManager() supplies the FragmentManager that the pager adapter is built on.
        MyCouponPagerAdapter adapter = new MyCouponPagerAdapter(getSupportFragmentManager());
        viewpagerCoupon.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page's fragment attached once created,
        // because from any page the other two are within two positions.
        viewpagerCoupon.setOffscreenPageLimit(2);
        initIndicator();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_noused);
        ButterKnife.bind(this);
        setTitleText("优惠券");
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        // Cleared before filling, so fragments ends with one entry per title and getItem(i) lines
        // up with titles.get(i).
        fragments.clear();
        // The type maps page 0 to 1, page 1 to 2 and page 2 to 3; each fragment gets its own
        // Bundle.
        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = new MyCouponFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {//未使用
                bundle.putInt("type", 1);
            }
            if (i == 1) {//已使用
                bundle.putInt("type", 2);
            }
            if (i == 2) {//已过期
                bundle.putInt("type", 3);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        initViewPager();
    }

    /**
     * Pager adapter over the prebuilt fragments. getItem(i) returns the same stored instance every time,
     * so page i always shows the fragment created with type i+1.
     */
    class MyCouponPagerAdapter extends FragmentPagerAdapter {

        public MyCouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // The count is taken from titles, so fragments must hold at least as many entries or
            // getItem(i) goes out of range.
            return titles.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the same label that the tab strip shows for this position.
            return titles.get(position);
        }
    }
}
