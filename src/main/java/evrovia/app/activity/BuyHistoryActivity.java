/*
 * Shows purchase history as four swipeable tabs, each a BuyHistoryFragment whose "type" argument
 * equals its tab index, 0 to 3. onCreate builds the fragments first, sets requireLogin, then sets
 * up the MagicIndicator title bar and the ViewPager. ViewPagerHelper.bind keeps the indicator in
 * step with paging, and tapping a title jumps to its page. The titles array sets the tab count for
 * both the indicator and the pager adapter, so fragments must hold the same number of entries in
 * the same order.
 */
package evrovia.app.activity;

import android.content.Context;
import android.graphics.Typeface;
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

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.BuyHistoryFragment;

public class BuyHistoryActivity extends BaseActivity {

    @BindView(R.id.id_stickynavlayout_magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.id_stickynavlayout_view_pager)
    ViewPager view_pager;

    /**
     * Filled once by initFragments. The adapter reads it by position, so it must be filled before
     * initViewPager runs.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Its length of 4 fixes the tab count everywhere; titles[i] is paired with fragments.get(i).
     */
    String[] titles = new String[]{"课程", "直播", "会员", "商品"};

    BuyHistoryPagerAdapter pagerAdapter;

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode makes the titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20 dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_19));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_19));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.yellow_19));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Passing false switches pages without the smooth-scroll animation.
                simplePagerTitleView.setOnClickListener(v -> view_pager.setCurrentItem(index, false));
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    private void initFragments() {
        // Each branch puts "type" equal to i, so the third title (i = 2) gets type 2. A title past
        // index 3 would get a fragment with no "type" key.
        for (int i = 0; i < titles.length; i++) {
            BuyHistoryFragment fragment = new BuyHistoryFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putInt("type",0);
            }
            if (i == 1) {
                bundle.putInt("type",1);
            }
            if (i == 2) {
                bundle.putInt("type",2);
            }
            if (i == 3) {
                bundle.putInt("type",3);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    private void initViewPager() {
        pagerAdapter = new BuyHistoryPagerAdapter(getSupportFragmentManager());
        view_pager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one attached. With four tabs, at most
        // one page is dropped at a time: from page 0, page 3 is dropped; from page 1, none are.
        view_pager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_history);
        setTitleText("购买记录");
        initFragments();
        requireLogin = true;
        initIndicator();
        initViewPager();
    }

    /**
     * Serves the prebuilt fragments by position and takes its count from titles, so the two
     * collections must be the same size or getItem goes out of range.
     */
    class BuyHistoryPagerAdapter extends FragmentPagerAdapter {

        public BuyHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
