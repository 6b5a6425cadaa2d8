/*
 * Settlement screen with two tabs backed by the same fragment class, told apart by a "type"
 * argument of 1 or 2. onCreate builds the fragments in list order, hands them to a
 * FragmentTabAdapter on the ViewPager, and only then calls initIndicator. initIndicator builds a
 * MagicIndicator tab bar from titles and binds it to the pager, so swipes and tab taps stay in
 * sync. A right-hand title action opens the settlement record screen.
 */
package evrovia.app.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import evrovia.app.adapter.FragmentTabAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.SettlementWithdrawlFragment;

public class SettlementActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpager_settlement)
    ViewPager viewpager_settlement;
    private SettlementWithdrawlFragment withdrawFragment;
    private SettlementWithdrawlFragment exchangeFragment;

    /**
     * Page order: position 0 holds the type 1 fragment and position 1 the type 2 fragment,
     * matching the order of titles.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * One entry per tab; the navigator's count comes from this array, so it must have one entry
     * for each fragment.
     */
    String[] titles = {"提现", "兑换卓币"};

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);

        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles is null, which leaves the bar empty.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20 dp width set below, not at the
                // title's width; height, width and radius are converted from dp to pixels.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0D));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20.0D));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));
                // The two interpolators shape how the underline's edges move between tabs during a
                // swipe.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(activity, R.color.red_6));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.textcolor_98));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.red_6));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Tapping a title jumps straight to its page without smooth scrolling; index is
                // the tab position captured for this view.
                simplePagerTitleView.setOnClickListener(v -> viewpager_settlement.setCurrentItem(index, false));
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets pager scrolling drive the indicator's selected title and
        // underline.
        ViewPagerHelper.bind(magic_indicator, viewpager_settlement);
        viewpager_settlement.setCurrentItem(0);
    }

    private void openRecord(View v) {
        navigateTo(activity, SettlementRecordActivity.class);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);
        setTitleText("结算");

        setRightTextWithColor("结算记录", R.color.grey_19, v -> {
            openRecord(v);
        });

        // Each fragment is created and appended once per activity instance, and the append order
        // fixes its tab position.
        if (withdrawFragment == null) {
            withdrawFragment = new SettlementWithdrawlFragment();
            Bundle priceBundle = new Bundle();
            priceBundle.putInt("type", 1);
            withdrawFragment.setArguments(priceBundle);
            fragments.add(withdrawFragment);
        }
        if (exchangeFragment == null) {
            exchangeFragment = new SettlementWithdrawlFragment();
            Bundle priceBundle = new Bundle();
            priceBundle.putInt("type", 2);
            exchangeFragment.setArguments(priceBundle);
            fragments.add(exchangeFragment);
        }
        // The adapter is set before initIndicator, so its setCurrentItem(0) acts on a pager that
        // already has pages.
        FragmentTabAdapter adapter = new FragmentTabAdapter(fragments, getSupportFragmentManager());
        viewpager_settlement.setAdapter(adapter);
        initIndicator();
    }
}
