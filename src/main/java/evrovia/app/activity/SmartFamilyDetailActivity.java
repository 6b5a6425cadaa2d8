/*
 * Shows one product-list page per product class in a swipeable pager with a tab strip above it.
 * onCreate reads the JSON product list, starting position and title from the Intent as
 * createIntent stores them, builds one TeachSunGoodFragment per product carrying its classid, then
 * wires the adapter, tab strip and page listener. A FilterDialog built last passes its selection
 * to every fragment, and selecting a page sets the title to that product's class name.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

import evrovia.app.R;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.FilterDialog;
import evrovia.app.fragment.TeachSunGoodFragment;
import evrovia.app.model.SecondClassListModel;
import evrovia.app.view.SimpleRadiusPagerTitleView;
import evrovia.app.view.viewpager.LazyViewPager;

public class SmartFamilyDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpager_home)
    LazyViewPager viewPager;
    /**
     * Parsed from the childclassBean extra; null when the extra is missing, which leaves no
     * fragments.
     */
    List<SecondClassListModel.ProductsBean> products;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    FragmentContainerHelper indicatorHelper;
    /**
     * Starts as the "position" extra, 0 if absent, and then follows page selections.
     */
    private int currentPosition;
    FilterDialog filterDialog;

    /**
     * position goes under the "position" key, which onCreate reads back as the starting page index;
     * productList is the product list as JSON.
     */
    public static Intent createIntent(Context context, int position, String nameClass, String productList) {
        return new Intent(context, SmartFamilyDetailActivity.class)
                .putExtra("position", position).putExtra("title", nameClass).putExtra("childclassBean", productList);
    }


    private void initFragments() {
        if (products != null) {
            TeachSunGoodFragment teachSunGoodFragment;
            // fragments and products stay index-aligned: fragment i loads the classid of entry i,
            // and tab i shows the classname of the same entry.
            for (int i = 0; i < products.size(); i++) {
                teachSunGoodFragment = new TeachSunGoodFragment();
                Bundle b = new Bundle();
                b.putInt("classid", products.get(i).classid);
                teachSunGoodFragment.setArguments(b);
                fragments.add(teachSunGoodFragment);
            }
        }
    }

    private void initMagicIndicator() {
        FragmentStateAdapter fragmentPagerAdapter = new FragmentStateAdapter(fragmentManager, fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Runs after setAdapter so there are pages to select; currentPosition must already hold
        // the Intent value.
        viewPager.setCurrentItem(currentPosition);
        viewPager.setInitLazyItemOffset(0);
        viewPager.addOnPageChangeListener(this);
        // This helper moves the indicator when a tab is tapped, while ViewPagerHelper.bind below
        // makes it follow swipes.
        indicatorHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count equals fragment count, so with no product list the strip is empty and
                // getTitleView is never called.
                return fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(ContextCompat.getColor(activity, R.color.red_9));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimpleRadiusPagerTitleView simplePagerTitleView = new SimpleRadiusPagerTitleView(context);
                simplePagerTitleView.setText(products.get(index).classname);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.black_design));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.red_6));
                // A tab tap moves both the indicator and the pager to that index.
                simplePagerTitleView.setOnClickListener(view -> {
                    indicatorHelper.handlePageSelected(index);
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, viewPager);
        indicatorHelper.attachMagicIndicator(magic_indicator);
        // Passing false selects the starting tab without a smooth-scroll animation.
        indicatorHelper.handlePageSelected(currentPosition, false);
    }

    private void openSearch(View view) {
        startActivity(HomeSearchActivity.createIntent(activity));
    }

    /**
     * 触发所有商品Fragment重新筛选加载数据
     */
    private void filterFragments(int classid, String brand, String minPrice, int spec) {
        // Every fragment gets the same filter values; the cast holds because initFragments adds
        // only TeachSunGoodFragment.
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                TeachSunGoodFragment f = (TeachSunGoodFragment) fragment;
                f.filterAndReload(classid, brand, minPrice, spec);
            }
        }
    }

    @OnClick({R.id.tv_filter})
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_filter:
                // filterDialog is null until the end of onCreate, so a tap before then does
                // nothing.
                if (filterDialog != null) {
                    filterDialog.show();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_family_detail);
        fragmentManager = getSupportFragmentManager();
        // The TypeToken keeps the generic List type so Gson builds ProductsBean items rather than
        // untyped maps.
        products = new Gson().fromJson(getIntent().getStringExtra("childclassBean"), new TypeToken<List<SecondClassListModel.ProductsBean>>() {
        }.getType());
        currentPosition = getIntent().getIntExtra("position", 0);
        // The "title" extra is only the initial title; onPageSelected replaces it with the
        // selected class name.
        setTitleText(getIntent().getStringExtra("title"));
        setRightIcon(R.mipmap.icon_search_teachsun, view -> {
            openSearch(view);
        });
        initFragments();
        initMagicIndicator();
        // The callback forwards class id, brand, minimum price and spec to all fragments.
        filterDialog = new FilterDialog(activity, (classid, brand, minPrice, spec) -> {
            filterFragments(classid, brand, minPrice, spec);
        });
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        // The size check skips a position with no product entry and leaves the title unchanged.
        if (products != null && products.size() > position) {
            setTitleText(products.get(position).classname);
        }
    }
}
