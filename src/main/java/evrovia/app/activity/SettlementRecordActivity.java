/*
 * Shows settlement records as two tabs: a ViewPager for the pages and a MagicIndicator tab bar
 * above it. onCreate inflates the layout, binds the views, sets the title and then builds the
 * pages. initViewPager creates two WithdrawaHistoryFragment instances that differ only in their
 * type argument (1 and 2), installs them in the pager, and then calls initMagicIndicator. The
 * indicator adapter reads titles, so titles and the fragments list must keep the same order and
 * length: index 0 is the type 1 list and index 1 is the type 2 list.
 */
package evrovia.app.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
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

import evrovia.app.R;
import evrovia.app.adapter.FragmentTabAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.WithdrawaHistoryFragment;

/**
 *  结算记录
 */
public class SettlementRecordActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    /**
     * Kept as fields so that initViewPager adds each fragment only once. A second call finds both
     * non-null and reuses the same fragments list.
     */
    private WithdrawaHistoryFragment withdrawFragment, exchangeFragment;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels whose positions line up with fragments, so getCount returns 2 for the two pages.
     */
    String[] titles = new String[]{"提现", "兑换卓币"};

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode divides the bar width among the titles, which suits a fixed pair of tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below (20dp) instead of the
                // tab width. dip2px converts each dp value to pixels for the device density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                // Separate interpolators for the line's start and end edges make the two edges
                // move at different rates while the pager scrolls.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // Uses the same red_6 as the selected title colour, so the underline matches the
                // active label.
                indicator.setColors(androidx.core.content.ContextCompat.getColor(activity, R.color.red_6));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(androidx.core.content.ContextCompat.getColor(activity, R.color.grey_9));
                simplePagerTitleView.setSelectedColor(androidx.core.content.ContextCompat.getColor(activity, R.color.red_6));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Tapping a title jumps straight to its page with no scroll animation. index is
                // final so the lambda can capture it.
                simplePagerTitleView.setOnClickListener(view -> vp_content.setCurrentItem(index, false));
                return simplePagerTitleView;
            }

        });

        magic_indicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator. Without this, swiping
        // would not move the underline or change the title colours.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magic_indicator, vp_content);
        vp_content.setCurrentItem(0);
    }

    private void initViewPager() {

        if (withdrawFragment == null) {
            withdrawFragment = new WithdrawaHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            withdrawFragment.setArguments(bundle);
            fragments.add(withdrawFragment);
        }

        if (exchangeFragment == null) {
            exchangeFragment = new WithdrawaHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            exchangeFragment.setArguments(bundle);
            fragments.add(exchangeFragment);
        }

        // Pages are installed before the indicator is built, so the setCurrentItem(0) at the end
        // of initMagicIndicator acts on a populated pager.
        vp_content.setAdapter(new FragmentTabAdapter(fragments, getSupportFragmentManager()));
        initMagicIndicator();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_record);
        // Binding must come before initViewPager, because magic_indicator and vp_content stay null
        // until this call.
        ButterKnife.bind(this);
        setTitleText("结算记录");
        initViewPager();
    }
}
