/*
 * Shows a row of category titles over a ViewPager of ClassificationFragment pages, one page per
 * menu entry returned by a remote list request. onCreate fires the request. Its success callback
 * fills menus and picks the starting page by matching each entry's jumpurl against the "id" intent
 * extra. It then builds the pages and only afterwards the title indicator, and both read the
 * shared menus list and selectedIndex. Each later page selection is posted on the default EventBus
 * with the selected menu id, and setTopBackground recolors the top bar on request.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.ClassificationFragment;
import evrovia.app.model.SecondMenuModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;

/**
 * 分类模板
 */
public class ClassificationActivity extends BaseActivity {
    /**
     * Page fragments, filled in menus order so that position i in both lists refers to the same
     * entry.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<SecondMenuModel> menus = new ArrayList<>();
    /**
     * Index of the page to open first; it stays 0 when no menu entry matches the "id" extra.
     */
    private int selectedIndex;
    /**
     * The id is compared with each menu's jumpurl, not its numeric id, to choose the starting tab.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, ClassificationActivity.class).putExtra("id", id);
    }
    @BindView(R.id.ll_top_classfication)
    LinearLayout ll_top_classfication;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
        setStatusBarTransparent();

        ApiRequests.getSpecialDetailList("19", new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel data = (GlobalListModel) o;
                List list = data.data;
                // A null or empty list returns before any setup, so the pager and indicator are
                // never configured.
                if (list == null || list.isEmpty()) { //没数据
                    return;
                }
                menus.clear();
                menus.addAll(data.data);
                // The loop does not break, so the last match wins; e.g. matches at positions 1 and
                // 3 give selectedIndex 3.
                for (int i = 0; i < menus.size(); i++) {
                    if (TextUtils.equals(menus.get(i).jumpurl, getIntent().getStringExtra("id"))) {
                        selectedIndex = i;
                    }
                }
                // The pager is built before the indicator because initMagicIndicator binds to
                // vp_content, and both need selectedIndex already set.
                initViewPager();
                initMagicIndicator();
            }

            // Failures are left unhandled, so the screen keeps whatever it already shows.
            @Override
            public void erro(Object data) {

            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return menus == null ? 0 : menus.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(menus.get(index).title);
                // Normal and selected colors are both white, so only the line indicator marks the
                // current tab.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.white));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.white));
                simplePagerTitleView.setTextSize(16);
                // Jumps to the page without smooth scrolling; the indicator follows through the
                // ViewPagerHelper binding made below.
                simplePagerTitleView.setOnClickListener(view -> vp_content.setCurrentItem(index, false));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below rather than at
                // each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.white));
                return indicator;
            }
        });

        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, vp_content);
        // The pager's initial setCurrentItem ran before this binding existed, so the indicator is
        // told the starting page directly.
        magic_indicator.onPageSelected(selectedIndex);
    }

    private void initViewPager() {
        for (int i = 0; i < menus.size(); i++) {
            Fragment fragment = new ClassificationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", menus.get(i).id);
            // isFirst is true only for the page at selectedIndex; e.g. with selectedIndex 2, page
            // 2 gets true and every other page gets false.
            bundle.putBoolean("isFirst", i == selectedIndex);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        vp_content.setAdapter(new ClassificationPagerAdapter(getSupportFragmentManager()));
        vp_content.setCurrentItem(selectedIndex);//设置位置
        // The limit equals the page count, so every page stays alive once created instead of being
        // destroyed when swiped away.
        vp_content.setOffscreenPageLimit(fragments.size());//设置缓存
        // The listener is added after the initial setCurrentItem, so opening on the starting page
        // posts nothing.
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Wraps the selected page's menu id with code 115 in a CodedValue and posts it on
                // the default bus.
                EventBus.getDefault().post(new CodedValue(115, menus.get(position).id));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments by position; getCount reads menus, which has the same size as
     * fragments once initViewPager has run.
     */
    class ClassificationPagerAdapter extends FragmentPagerAdapter {
        public ClassificationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return menus.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return menus.get(position).title;
        }
    }

    /**
     * Applies a color string and an alpha to the top bar. Any exception from Color.parseColor,
     * such as for a five-digit "#12345" or a null string, falls back to black with the same alpha.
     */
    public void setTopBackground(String color, float alpha) {
        try {
            ll_top_classfication.setBackgroundColor(Color.parseColor(color));
            ll_top_classfication.setAlpha(alpha);
        } catch (Exception e) {
            ll_top_classfication.setBackgroundColor(Color.parseColor("#000000"));
            ll_top_classfication.setAlpha(alpha);
            e.printStackTrace();
        }
    }
}
