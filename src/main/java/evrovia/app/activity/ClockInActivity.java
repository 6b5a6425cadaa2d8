/*
 * Hosts two fixed pages in a ViewPager under a bold title strip. onCreate builds the fragments,
 * the pager adapter and the indicator, then links the indicator to the pager through both
 * ViewPagerHelper and a FragmentContainerHelper. Finally it opens the page chosen by the "type"
 * extra. The titles array and the fragments list must keep the same length and order, because the
 * strip counts titles while the pager counts fragments.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import evrovia.app.R;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.ClockDailyFragment;
import evrovia.app.fragment.ClockPictureFragment;
import evrovia.app.view.viewpager.BoldSimplePagerTitleView;

/**
 * 签到
 */
public class ClockInActivity extends BaseActivity {
    ClockPictureFragment pictureFragment;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * A type of 1 opens the first page and any other value opens the second, as decided at the end
     * of onCreate.
     */
    public static Intent createIntent(Context context, int indexPage) {
        return new Intent(context, ClockInActivity.class).putExtra("type", indexPage);
    }
    @BindView(R.id.fl_tool_bar)
    FrameLayout fl_tool_bar;
    /**
     * Order matches fragments: index 0 is the first fragment added and index 1 is the second.
     */
    String[] titles = {"海报分享", "每日签到"};
    /**
     * Receives the tapped index on each title click, in addition to the pager binding.
     */
    FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();
    List<Fragment> fragments = new ArrayList<>();

    @OnClick({R.id.iv_clock_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clock_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in);
        setStatusBarTransparent();
        setLightStatusBar();
        pictureFragment = new ClockPictureFragment();
        fragments.add(pictureFragment);
        fragments.add(new ClockDailyFragment());
        view_pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 exceeds the two pages, so both stay alive after they are first created.
        view_pager.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the full strip width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldSimplePagerTitleView simplePagerTitleView = new BoldSimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_25));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.red_6));
                simplePagerTitleView.setTextSize(16);
                // A tap switches the pager without animation and also passes the new index to
                // indicatorHelper.
                simplePagerTitleView.setOnClickListener(view -> {
                    view_pager.setCurrentItem(index, false);
                    indicatorHelper.handlePageSelected(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the red line at 30dp wide and 4dp tall, whatever the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 30.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.red_6));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_pager);
        // The indicator is attached to both helpers, so it receives pager events and the explicit
        // title-click selections.
        indicatorHelper.attachMagicIndicator(magic_indicator);

        // The extra defaults to 1, so an intent without it opens the first page; e.g. type 2 opens
        // the second. The indicator is set before the pager so both agree on the starting tab.
        if (getIntent().getIntExtra("type", 1) == 1) {
            magic_indicator.onPageSelected(0);
            view_pager.setCurrentItem(0);
        } else {
            magic_indicator.onPageSelected(1);
            view_pager.setCurrentItem(1);
        }
    }
}
