package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.MyActiveFragment;

/**
 * 我的活动
 */
public class MyActiveActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    String[] titles = {"参与活动", "收藏活动"};
    List<Fragment> fragments = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, MyActiveActivity.class);
    }


    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(androidx.core.content.ContextCompat.getColor(activity, R.color.red_6));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[position]);
                simplePagerTitleView.setNormalColor(androidx.core.content.ContextCompat.getColor(activity, R.color.textcolor_98));
                simplePagerTitleView.setSelectedColor(androidx.core.content.ContextCompat.getColor(activity, R.color.red_6));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setOnClickListener(v -> view_pager.setCurrentItem(position, false));
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_active);
        setTitleText("我的活动");
        for (int i = 0; i < titles.length; i++) {
            Fragment fragment = new MyActiveFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        view_pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), fragments));
        initIndicator();
    }
}
