/*
 * Shows the user's saved items as two swipeable tabs, one fragment per tab, with a tab strip above
 * the pager. The titles array and the fragments list are matched by index, so the first title
 * labels the CollClassFragment page and the second labels the CollRichTextFragment page.
 * setupIndicator builds the tab strip and binds it to the pager, so swiping and tapping stay in
 * step.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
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

import evrovia.app.R;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.CollClassFragment;
import evrovia.app.fragment.CollRichTextFragment;

public class MyCollActivity extends BaseActivity {

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Its length gives the tab count in getCount, so it needs one entry per page in fragments.
     */
    String[] titles = new String[]{"课程收藏", "图文收藏"};
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyCollActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coll);

        setTitleText("我的收藏");

        CollClassFragment collClassFragment = new CollClassFragment();
        fragments.add(collClassFragment);
        CollRichTextFragment collRichTextFragment = new CollRichTextFragment();
        fragments.add(collRichTextFragment);
        // Fragments are added in title order before the adapter is set, because each title's click
        // selects the page with the same index.
        view_pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));

        setupIndicator();
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode makes the titles share the navigator's width equally.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below, not at the
                // width of the title, 2dp tall with 3dp rounded corners.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20));
                linePagerIndicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
                // The accelerating start and decelerating end make the line stretch and then catch
                // up while swiping between tabs.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(activity, R.color.red_6));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.textcolor_98));
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.red_6));
                titleView.setTextSize(18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Jumps to the page without the slide animation; the underline still moves through
                // the binding set up below.
                titleView.setOnClickListener(v -> view_pager.setCurrentItem(index, false));
                return titleView;
            }
        });

        magic_indicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator; without it the
        // underline would not follow swipes.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }
}
