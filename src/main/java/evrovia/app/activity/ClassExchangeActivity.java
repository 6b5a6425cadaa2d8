/*
 * Shows a two-tab screen: a ViewPager holds an exchange fragment and an exchange-history fragment,
 * and a MagicIndicator tab strip stays in step with the pager. onCreate sets the layout and builds
 * the fragment list in the same order as tabTitles. It then attaches the pager adapter, and only
 * after that configures the indicator, which reads the pager. refreshHistory lets other code ask
 * the history tab to reload, through the fragment reference kept from onCreate.
 */
package evrovia.app.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import evrovia.app.R;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.ClassExchangeFragment;
import evrovia.app.fragment.ClassExchangeHistoryFragment;

public class ClassExchangeActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * The pager and the indicator are matched only by position, so fragments.get(i) must be the
     * page named by tabTitles[i].
     */
    List<Fragment> fragments = new ArrayList<>();
    String[] tabTitles = new String[]{"兑换", "兑换历史"};

    /**
     * Builds a CommonNavigator whose adapter makes one title view per tabTitles entry plus one
     * line indicator. It then binds the navigator to view_pager, so swiping moves the indicator
     * and tapping a tab moves the pager. It reads view_pager and activity, so it must run after
     * the layout and the adapter are in place.
     */
    private void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the tabs across the full width. The 0.65 scroll pivot only matters
        // if the strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the fixed two-title array this returns 2, which must equal the number of
                // fragments given to the pager.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed width set below, 20dp, rather than one
                // sized to the title. dip2px turns each dp value into pixels for this context's
                // screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_19));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabTitles[i]);
                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_19));
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.yellow_19));
                titleView.setTextSize(18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Passing false turns off the scroll animation, so tapping tab i jumps straight to
                // page i.
                titleView.setOnClickListener(v -> view_pager.setCurrentItem(i, false));
                return titleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    /**
     * Holds the same instance that the pager adapter receives. It stays null until onCreate runs,
     * which is why refreshHistory checks for null first.
     */
    ClassExchangeHistoryFragment historyFragment;

    public void refreshHistory() {
        if (historyFragment != null) historyFragment.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_exchange);
        setTitleText("课程兑换");
        fragments.add(new ClassExchangeFragment());
        historyFragment = new ClassExchangeHistoryFragment();
        fragments.add(historyFragment);
        // Both fragments are added before the adapter is created, so the pager starts with both
        // pages.
        view_pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));
        setupMagicIndicator();
    }
}
