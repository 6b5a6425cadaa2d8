/*
 * Shows a live-broadcast screen with four tabs (all, live now, reserved, replay), each a
 * LiveBroadcastFragment told its tab index through the "type" argument. A ViewPager pages the
 * fragments and a MagicIndicator strip shows the titles. onCreate sets the layout and title, then
 * setupTabs builds the fragments, adapter and navigator and binds the strip to the pager so swipes
 * and tab taps stay in step. The search icon opens HomeSearchActivity.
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
import butterknife.OnClick;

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
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.LiveBroadcastFragment;

public class SecondMenuLiveActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * titles and fragments are parallel lists: the title at index i labels the fragment created
     * with type i. setupTabs appends to both, so calling it again would add a second set of four.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    private void setupTabs() {
        titles.add("全部");
        titles.add("直播中");
        titles.add("预约中");
        titles.add("回放");
        // The loop index becomes the fragment's type, so the third tab, "预约中", gets a bundle with
        // type 2.
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            Fragment fragment = new LiveBroadcastFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // With four fragments the limit is 3, so every tab stays alive off screen and switching
        // tabs never recreates a fragment.
        view_pager.setOffscreenPageLimit(fragments.size() - 1);
        view_pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, whatever the
                // title's width; it is 3dp tall with 3dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
                // An accelerating start and decelerating end make the underline stretch and then
                // catch up as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.red_6));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_19));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black_design));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Tapping a title jumps straight to its page; false turns off the smooth-scroll
                // animation.
                simplePagerTitleView.setOnClickListener(view -> view_pager.setCurrentItem(index, false));
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_menu_live);

        setTitleText("直播");

        // setupTabs dereferences view_pager and magic_indicator, so it runs only after the layout
        // is in place.
        setupTabs();
    }

    @OnClick({R.id.iv_search_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_live:
                startActivity(HomeSearchActivity.createIntent(activity));
                break;
        }
    }
}
