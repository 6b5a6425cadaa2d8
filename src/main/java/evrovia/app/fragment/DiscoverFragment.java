/*
 * Shows a tab strip of article classes over a pager that holds one DiscoverCenterFragment per
 * class. loadData fetches the class list. On success the handler rebuilds classList with a leading
 * catch-all entry, builds the tab navigator, creates the matching page fragments, attaches the
 * pager adapter and caches the list as JSON in SpUtil. The tab strip and the adapter both read
 * classList, and the adapter takes its pages from fragments by the same index. Pull to refresh
 * ends at once, refetches only while classList is empty, and posts an EventBus event; the search
 * icon opens HomeSearchActivity.
 */
package evrovia.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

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
import evrovia.app.activity.HomeSearchActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.GetarticleclasslistModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.SpUtil;

public class DiscoverFragment extends BaseFragment {


    /**
     * Tab strip; initMagicIndicator links it to view_pager so that tab selection and page scrolls
     * follow each other.
     */
    @BindView(R.id.id_stickynavlayout_magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.id_stickynavlayout_view_pager)
    ViewPager view_pager;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.smRefresh)
    SmartRefreshLayout smRefresh;
    /**
     * Page fragments in the same order as classList: page i is a DiscoverCenterFragment whose "id"
     * argument is classList.get(i).id. The success callback fills it before the adapter is
     * attached, because getItem reads from it.
     */
    List<Fragment> fragments = new ArrayList<>();
    DiscoverPagerAdapter pagerAdapter;

    @Override
    protected View createContentView() {
        return View.inflate(getActivity(), R.layout.fragment_discover, null);
    }

    @Override
    protected void loadData() {
        super.loadData();

        loadArticleClasses();

    }

    /**
     * The loading view is shown before the request. On failure the content view is shown again, and
     * a pull to refresh retries while no classes are loaded.
     */
    private void loadArticleClasses() {
        if (statusLayoutManager != null)
            statusLayoutManager.showLoading();
        // The callback hands back an untyped Object, so sucess casts it to the list model it
        // expects.
        ApiRequests.getArticleClassList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel<GetarticleclasslistModel> model = (GlobalListModel<GetarticleclasslistModel>) o;
                // A null data field skips all of the setup below, so classList, the tabs and the
                // pager stay as they were.
                if (model.data != null) {
                    if (statusLayoutManager != null)
                        statusLayoutManager.showContent();
                    // leading tab that shows every class
                    GetarticleclasslistModel allEntry = new GetarticleclasslistModel();
                    // This id reaches the catch-all tab's DiscoverCenterFragment as its "id"
                    // argument, because the loop below passes each entry's id.
                    allEntry.id = "0";
                    allEntry.classcname = "全部";
                    // Clearing first keeps the catch-all entry at index 0 on a repeat load.
                    // Example: a response of 3 classes gives a classList of size 4, tabs 0 to 3,
                    // and 4 pages.
                    classList.clear();
                    classList.add(allEntry);
                    classList.addAll(model.data);
                    // With no server classes only the catch-all tab would remain, so the strip is
                    // hidden and the single page is shown alone.
                    if (model.data.size() == 0) {
                        magic_indicator.setVisibility(View.GONE);
                    }
                    // Built after classList is filled, because the navigator adapter's getCount
                    // and getTitleView read it.
                    initMagicIndicator();

                    for (int i = 0; i < classList.size(); i++) {
                        Fragment fragment = new DiscoverCenterFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", classList.get(i).id);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }

                    // Attached only after fragments is filled, because getItem returns
                    // fragments.get(i) for each index up to classList.size() - 1.
                    initViewPager();
                    // cache the class list locally
                    if (SpUtil.hasKey("getarticleclasslist_discover")) {
                        SpUtil.removeKey("getarticleclasslist_discover");
                    }
                    SpUtil.putValue("getarticleclasslist_discover", new Gson().toJson(classList));
                }

            }

            @Override
            public void erro(Object o) {
                if (statusLayoutManager != null)
                    statusLayoutManager.showContent();
            }
        });
    }

    /**
     * Article classes shown as tabs, with the catch-all entry first. It stays empty until the
     * first successful load, and pull to refresh checks that before refetching.
     */
    private List<GetarticleclasslistModel> classList = new ArrayList<>();


    /**
     * Builds the scrolling tab strip from classList and binds it to view_pager, so that page
     * changes move the indicator.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // With adjust mode off the tabs keep their own widths and the strip scrolls, bringing the
        // selected tab toward 65% of the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return classList == null ? 0 : classList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 12dp width set below instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_19));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(classList.get(index).classcname);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.black_design));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.yellow_19));
                simplePagerTitleView.setTextSize(16);
                // Jumps straight to the page without smooth scrolling; the strip then follows
                // through the ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener(v -> view_pager.setCurrentItem(index, false));

                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    private void initViewPager() {
        pagerAdapter = new DiscoverPagerAdapter(getChildFragmentManager());
        view_pager.setAdapter(pagerAdapter);
        // Keeps every page alive. With 4 classes the limit is 4, so no page's view is torn down
        // when the user swipes away from it.
        view_pager.setOffscreenPageLimit(classList.size());

    }

    @Override
    public void initLeftIcon() {
        // Uses rootView, so createContentView must have run first.
        initStatusLayout(rootView, R.id.smRefresh);
        // Only pull to refresh is used; the class list is not paged.
        smRefresh.setEnableLoadMore(false);
        smRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh indicator finishes at once rather than after any request. The null
                // check covers a callback that arrives after unbind has cleared smRefresh.
                if (smRefresh != null) {
                    smRefresh.finishRefresh(true);
                }
                // Classes are fetched again only when none have loaded yet; once tabs exist they
                // are not rebuilt here.
                if (classList.isEmpty()) {
                    loadArticleClasses();
                }
                // Posted on every refresh, whether or not classes are loaded, on the default
                // EventBus. What a CodedValue carrying 2 triggers depends on its subscribers.
                EventBus.getDefault().post(new CodedValue(2));
            }

        });


    }

    /**
     * Serves the prebuilt fragments by position and takes titles from classList. getCount comes
     * from classList, so the two lists must stay the same length.
     */
    class DiscoverPagerAdapter extends FragmentPagerAdapter {

        public DiscoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);

        }


        @Override
        public int getCount() {
            return classList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return classList.get(position).classcname;
        }
    }

    @OnClick({R.id.iv_search_find})
    public void onViewClicked(View view) {
        // Only the search icon is routed to this handler.
        switch (view.getId()) {
            case R.id.iv_search_find:
                startActivity(HomeSearchActivity.createIntent(activity));
                break;
        }
    }
}
