/*
 * Shows two pages in a ViewPager, one holding a RechargeFragment and one a ConsumeFragment, with a
 * MagicIndicator tab strip above them. onCreate sets the layout and title, then calls
 * initViewPager and initIndicator. The titles array sets the page count in both the indicator
 * adapter and the inner OrderPagerAdapter. The fragments list supplies the pages by position, so
 * the two must keep the same length and order.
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

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.ConsumeFragment;
import evrovia.app.fragment.RechargeFragment;

public class RechargeOrderActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_order)
    ViewPager vp_order;

    private RechargeFragment rechargeFragment;
    private ConsumeFragment consumeFragment;

    /**
     * Tab labels, in the same order as fragments: index 0 is the recharge page and index 1 the
     * consume page. Both adapters take their count from this array's length.
     */
    String[] titles = {"充值", "消费"};
    /**
     * Filled by initViewPager in recharge-then-consume order. OrderPagerAdapter.getItem indexes it
     * directly, so it must hold an entry for every index of titles.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Builds a CommonNavigator whose adapter makes one title view per entry of titles and a single
     * line indicator. It then attaches the navigator to magic_indicator and binds it to vp_order,
     * so page scrolls move the tab highlight.
     */
    private void initIndicator(){
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the two tabs across the full width instead of letting them scroll;
        // the 0.65 pivot applies only when scrolling happens.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards a null titles array; with the current initializer this returns 2.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed lineWidth (12dp here), centred under
                // the tab, rather than matching the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 12));
                linePagerIndicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
                // Accelerating start and decelerating end (factor 2) move the line's two edges at
                // different rates during a swipe, so it stretches and then shrinks toward the next
                // tab.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(activity, R.color.yellow_19));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.black_design));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.yellow_19));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title jumps to that page without the scroll animation (false). The
                // indicator still follows through the ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener(v -> vp_order.setCurrentItem(index, false));
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, vp_order);
    }

    /**
     * Creates each fragment only while its field is null, so fragments gains at most one of each.
     * Every call still builds a new adapter over the same list.
     */
    private void initViewPager(){
        if(rechargeFragment == null){
            rechargeFragment = new RechargeFragment();
            fragments.add(rechargeFragment);
        }
        if(consumeFragment == null){
            consumeFragment = new ConsumeFragment();
            fragments.add(consumeFragment);
        }

        // FragmentPagerAdapter finds pages already added to this FragmentManager by position and
        // calls getItem only for positions it has not added yet.
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(orderPagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order);
        setTitleText("订单");
        initViewPager();
        initIndicator();
    }

    /**
     * Pager adapter over the activity's shared list and array. The count comes from titles and the
     * items from fragments, so position 0 is the recharge page and position 1 the consume page.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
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
            // Returns the same labels as the indicator tabs to anything that reads the pager's
            // page titles.
            return titles[position];
        }
    }
}
