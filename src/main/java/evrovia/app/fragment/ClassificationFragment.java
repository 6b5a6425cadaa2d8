/*
 * Shows one category page for classId by loading its banners, sub-menu, recommendation grid and
 * product sections through ApiRequests.getSecondClassList. initLeftIcon must run first: it
 * registers with EventBus, reads the arguments, builds the adapters over the shared lists and
 * starts the first load. Pull-to-refresh resets pageNum to 1, and load-more advances it; each
 * reply either replaces or extends the shared lists and then notifies the adapters. Banner page
 * changes blend the host ClassificationActivity's header colour from colorList. An EventBus code
 * 115 decides which fragment's banner plays, and onDestroy unregisters from EventBus.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.activity.ClassDetailActivity;
import evrovia.app.activity.ClassificationActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.SmartFamilyDetailActivity;
import evrovia.app.adapter.ClassHorizontalAdapter;
import evrovia.app.adapter.ClassficationSecondMenuAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.BannerModel;
import evrovia.app.model.NewClassListModel;
import evrovia.app.model.SecondClassListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SystemUtils;

public class ClassificationFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.rv_second_Menu)
    RecyclerView rv_second_Menu;
    @BindView(R.id.rv_classfication)
    RecyclerView rv_classfication;
    @BindView(R.id.con_big_coffee)
    ConstraintLayout con_big_coffee;
    @BindView(R.id.rv_big_recommend)
    RecyclerView rv_big_recommend;
    @BindView(R.id.smRefresh)
    SmartRefreshLayout smRefresh;

    /**
     * Backs secondMenuAdapter, and is refilled only on a page-1 reply that has navs.
     */
    private List<SecondClassListModel.NavsBean> navList = new ArrayList<>();
    /**
     * Backs parentAdapter; openProductDetail and the row click serialize the whole list to JSON.
     */
    private List<SecondClassListModel.ProductsBean> productList = new ArrayList<>();
    private ClassficationSecondMenuAdapter secondMenuAdapter;
    private ParentClassAdapter parentAdapter;
    private GrowUpAdapter growUpAdapter;
    private List<NewClassListModel> bigCoffeeList = new ArrayList<>();
    private int classId;
    @BindView(R.id.banner_classification)
    Banner banner_classification;
    private List<BannerModel> bannerList = new ArrayList<>();
    private List<String> colorList = new ArrayList<>();
    /**
     * When true, a page-1 load starts the banner and tints the header; onEvent sets it for the
     * fragment whose id matches.
     */
    private boolean isFirst;
    /**
     * Banner index from the last onPageSelected, used to choose colorList entries.
     */
    private int currentPage;
    /**
     * Last state from onPageScrollStateChanged, which onPageScrolled reads to pick its blending
     * branch.
     */
    private int scrollState;
    private ClassificationActivity classificationActivity;

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_classification, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();

        EventBus.getDefault().register(this);

        // getArguments() must carry "id" and "isFirst", or this line throws a
        // NullPointerException.
        classId = getArguments().getInt("id");
        isFirst = getArguments().getBoolean("isFirst");
        // The cast assumes the host is a ClassificationActivity, because every header tint goes
        // through its setTopBackground.
        classificationActivity = (ClassificationActivity) getActivity();

        secondMenuAdapter = new ClassficationSecondMenuAdapter(activity, navList);
        rv_second_Menu.setAdapter(secondMenuAdapter);

        rv_classfication.setLayoutManager(new LinearLayoutManager(activity));
        secondMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            openProductDetail(adapter, view, position);
        });
        parentAdapter = new ParentClassAdapter(productList);
        rv_classfication.setAdapter(parentAdapter);

        rv_big_recommend.setLayoutManager(new GridLayoutManager(activity, 2));
        growUpAdapter = new GrowUpAdapter(bigCoffeeList);
        rv_big_recommend.setAdapter(growUpAdapter);

        //分类刷新s

        smRefresh.setEnableRefresh(true);

        smRefresh.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        smRefresh.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

        // Class 5 is the only one that skips setEnableLoadMore(false). It is also the only class whose product
        // items build up across pages in childList.
        if (classId != 5) {
            smRefresh.setEnableLoadMore(false);
        }
        //分类刷新e

        banner_classification.setOnPageChangeListener(this);

        loadClassPage();

    }

    /**
     * Indexes productList by the tapped position and passes that index, its classname and the full
     * list as JSON to SmartFamilyDetailActivity.
     */
    private void openProductDetail(BaseQuickAdapter adapter, View view, int position) {
            startActivity(SmartFamilyDetailActivity.createIntent(activity,position, productList.get(position).classname,
                    new Gson().toJson(productList)));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes loadClassPage replace the banners, navs, recommendations and products rather
        // than append.
        pageNum = 1;
        loadClassPage();
    }

    /**
     * On failure, the erro callback in loadClassPage rolls this increment back, so the next
     * load-more asks for the same page again.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadClassPage();
    }

    /**
     * Page 1 replaces banners, navs, recommendations and products. Later pages only touch
     * products, and only for class 5.
     */
    private void loadClassPage() {
        ApiRequests.getSecondClassList(classId, pageNum, new ApiRequests.ResultCallback() {

            @Override
            public void erro(Object result) {
                smRefresh.finishRefresh();
                // Rolls back the failed page so pageNum stays at the last page loaded; page 1 is
                // never taken below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                smRefresh.finishLoadMore(false);
            }

            @Override
            public void sucess(Object result) {
                smRefresh.finishRefresh();
                GlobalBeanModel<SecondClassListModel> global = (GlobalBeanModel<SecondClassListModel>) result;
                // The refresh spinner has already been stopped above, so leaving here when
                // activity is null still ends the refresh state.
                if (activity == null) {
                    return;
                }
                smRefresh.finishLoadMore(true);
                if (pageNum == 1) {
                    if (global.data.banners != null && !global.data.banners.isEmpty()) {
                        bannerList.clear();
                        bannerList.addAll(global.data.banners);

                        colorList.clear();
                        for (int i = 0; i < bannerList.size(); i++) {
                            colorList.add(bannerList.get(i).backcolor);
                        }
                        if (banner_classification == null) {
                            return;
                        }
                        banner_classification.setImageLoader(new GlideImageLoader());
                        banner_classification.isAutoPlay(true);
                        banner_classification.setDelayTime(5000);
                        banner_classification.setIndicatorGravity(BannerConfig.CENTER);
                        // Auto-play is configured but held here; only a fragment with isFirst set
                        // calls start(), while the others keep their images idle until onEvent
                        // selects them.
                        banner_classification.stopAutoPlay();
                        banner_classification.setImages(bannerList);

                        BannerLinkHelper.bindBannerClick(activity, banner_classification, bannerList);

                        if (isFirst) {
                            banner_classification.start();

                            // colorList is non-empty here because the banners were checked to be
                            // non-empty before it was filled.
                            classificationActivity.setTopBackground(colorList.get(0),1.0F);
                        }

                    }
                    if (global.data.navs != null && !global.data.navs.isEmpty()) {
                        rv_second_Menu.setVisibility(View.VISIBLE);
                        navList.clear();
                        navList.addAll(global.data.navs);

                        // Five or fewer navs share one row as equal grid columns (4 navs give 4
                        // spans); more than five scroll horizontally.
                        if (navList.size() <= 5) {
                            GridLayoutManager layoutManager = new GridLayoutManager(activity, navList.size());
                            rv_second_Menu.setLayoutManager(layoutManager);
                            secondMenuAdapter.notifyDataSetChanged();
                        } else {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_second_Menu.setLayoutManager(layoutManager);
                            secondMenuAdapter.notifyDataSetChanged();
                        }
                        secondMenuAdapter.notifyDataSetChanged();
                    } else {
                        rv_second_Menu.setVisibility(View.GONE);
                    }
                    if (global.data.bigcoffeerecommendlist != null && !global.data.bigcoffeerecommendlist.isEmpty()) {
                        bigCoffeeList.clear();
                        bigCoffeeList.addAll(global.data.bigcoffeerecommendlist);
                        growUpAdapter.notifyDataSetChanged();
                        con_big_coffee.setVisibility(View.VISIBLE);
                    } else {
                        con_big_coffee.setVisibility(View.GONE);
                    }
                }
                if (global.data.products != null && !global.data.products.isEmpty()) {
                    if (pageNum == 1) {
                        // A fresh page 1 clears childList so class 5 starts its accumulated items
                        // over.
                        childList.clear();
                        productList.clear();
                        productList.addAll(global.data.products);
                        parentAdapter.notifyDataSetChanged();
                    }

                    if (classId == 5) {
                        // Only the first product section's list is appended, so for class 5 each
                        // page is expected to carry its items in products[0].
                        childList.addAll(global.data.products.get(0).list);
                        if (horizontalAdapter != null) {
                            horizontalAdapter.notifyDataSetChanged();
                        }

                    }
                    // A short page ends paging. For example, 7 items in products[0].list is below
                    // 10, so no further load-more is offered.
                    if (global.data.products.get(0).list.size() < 10) {
                        smRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    smRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Each row is one product section whose child list is shown vertically in a nested
     * RecyclerView.
     */
    private class ParentClassAdapter extends BaseQuickAdapter<SecondClassListModel.ProductsBean, BaseViewHolder> {
        public ParentClassAdapter(@Nullable List<SecondClassListModel.ProductsBean> data) {
            super(R.layout.item_parent_classification, data);

            // Only a tap on rl_classification_container opens the detail screen, and it passes the
            // row index, classname and all sections as JSON.
            setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.rl_classification_container:
                        startActivity(SmartFamilyDetailActivity.createIntent(mContext,position, data.get(position).classname,
                                new Gson().toJson(productList)));
                        break;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, SecondClassListModel.ProductsBean item) {
            // Under BaseViewHolder.setGone semantics, the header row shows only when classname is
            // non-empty, and tv_more_data shows only when classId is not 5.
            helper.setGone(R.id.rl_classification_container, !TextUtils.isEmpty(item.classname))
                    .setText(R.id.tv_title_classficatin, TextUtils.isEmpty(item.classname) ? "" : item.classname)
                    .setGone(R.id.tv_more_data, classId != 5)
                    .addOnClickListener(R.id.rl_classification_container);
            RecyclerView rv_child_chassification = helper.getView(R.id.rv_child_chassification);
            rv_child_chassification.setLayoutManager(new LinearLayoutManager(activity));

            // horizontalAdapter is replaced on every bind, so it holds the adapter of the last row
            // bound. That is the one loadClassPage notifies for class 5.
            horizontalAdapter = new ClassHorizontalAdapter(classId == 5 ? childList : item.list);
            rv_child_chassification.setAdapter(horizontalAdapter);
            horizontalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Grid cards for the recommendation block, two per row as set in initLeftIcon.
     */
    private class GrowUpAdapter extends BaseQuickAdapter<NewClassListModel, BaseViewHolder> {
        public GrowUpAdapter(@Nullable List<NewClassListModel> data) {
            super(R.layout.item_grow_up, data);

            setOnItemClickListener((adapter, view, position) -> {
                // ptype 1 or 2 opens ClassDetailActivity with the id given for both arguments, and
                // ptype 5 or 6 opens MiddleClassDetailActivity. Any other ptype does nothing on
                // tap.
                if (data.get(position).ptype == 1 || data.get(position).ptype == 2) {
                    startActivity(ClassDetailActivity.createIntent(activity, data.get(position).id, data.get(position).id));
                } else if (data.get(position).ptype == 5 || data.get(position).ptype == 6) {
                    startActivity(MiddleClassDetailActivity.newIntent(activity, data.get(position).id));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, NewClassListModel item) {
            helper.setText(R.id.tv_title_grow_up, TextUtils.isEmpty(item.title) ? "" : item.title);
            if (!TextUtils.isEmpty(item.coverimgfileurl)) {
                GlideImageLoader2.loadRoundedCorners16x9(activity, ((ImageView) helper.getView(R.id.iv_cover_grow_up)), item.coverimgfileurl, ImageUtils.dpToPx(activity, 5.0F));
            } else {
                ((ImageView) helper.getView(R.id.iv_cover_grow_up)).setImageDrawable(null);
            }

            if (item.relationinfo != null) {
                // The shown count is viewsx plus viewsr, so 120 and 30 are passed to formatCount
                // as 150.
                helper.setText(R.id.rv_watch_num, SystemUtils.formatCount(item.relationinfo.viewsx + item.relationinfo.viewsr));
                helper.setGone(R.id.rv_watch_num, true);
                // Without an author, only the lesson count is shown; with one, the author's name
                // is placed before it.
                if (item.author == null) {
                    helper.setText(R.id.tv_teacher_chapter, "共" + item.relationinfo.childsr + "课时");
                } else {
                    helper.setText(R.id.tv_teacher_chapter, item.author.name + " | " + "共" + item.relationinfo.childsr + "课时");
                }


            } else {
                helper.setGone(R.id.rv_watch_num, false);
                helper.setText(R.id.tv_teacher_chapter, "");
            }
        }
    }

     /**
      * Holds the adapter from the most recent ParentClassAdapter.convert call, and is null until a
      * row has been bound.
      */
     ClassHorizontalAdapter horizontalAdapter;

    /**
     * Accumulates class 5 items across pages, and every class 5 row binds to this same list.
     */
    List<NewClassListModel> childList = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Code 115 carries a class id in data, and it must be an Integer for the cast. Every fragment
     * calls isAutoPlay(false) and stopAutoPlay(). Only the one with the matching classId marks itself first, restarts
     * the banner and retints the header.
     */
    @Subscribe
    public void onEvent(CodedValue event) {
        if (event.code == 115) {
            // Unboxes event.data, so a null or non-Integer payload throws here.
            int id = (int) event.data;

            // Every subscribed fragment stops its banner first, which leaves at most the matching
            // one playing.
            banner_classification.isAutoPlay(false);
            banner_classification.stopAutoPlay();

            if (id == classId) {
                isFirst = true;
                banner_classification.isAutoPlay(true);
                banner_classification.start();

                // The size check guards against currentPage pointing past a colorList that was
                // reloaded shorter.
                if (colorList != null && colorList.size() > currentPage) {
                    classificationActivity.setTopBackground(colorList.get(currentPage),1.0F);

                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (colorList.isEmpty()) {
            return;
        }
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            classificationActivity.setTopBackground(colorList.get(currentPage),1.0F);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (colorList.isEmpty()) {
            return;
        }

        // Zero pixels means no partial scroll, so the header keeps its last colour.
        if (positionOffsetPixels== 0) {
            return;
        }
        String color;
        if (scrollState == ViewPager.SCROLL_STATE_SETTLING) {
            color = colorList.get(currentPage);
            positionOffset = 1;
        } else if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            // Dragging back past the midpoint goes to the previous colour. For example, with 3
            // banners, currentPage 1, position 0 and offset 0.3, position becomes 3, so
            // colorList.get(2) is used with weight 0.7.
            if (position < currentPage) {
                if (positionOffset > .5) {
                    color = colorList.get(currentPage);
                } else {
                    if (currentPage == 1) {
                        position = bannerList.size();
                    }
                    color = colorList.get(position - 1);
                    positionOffset = 1 - positionOffset;
                }
            } else {
                if (positionOffset > .5) {

                    // Dragging forward past the midpoint goes to the next colour and wraps. With 3
                    // banners, position 2 and offset 0.6, position becomes 0 and colorList.get(0)
                    // is used with weight 0.6.
                    if (position == bannerList.size() - 1) {
                        position = 0;
                    } else {
                        position = position + 1;
                    }
                    color = colorList.get(position);
                } else {
                    color = colorList.get(position);
                    positionOffset = 1 - positionOffset;
                }
            }
        } else {
            color = colorList.get(currentPage);
            positionOffset = 1;
        }
        classificationActivity.setTopBackground(color, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Records the selected index, which the scroll callbacks and onEvent use to pick colours.
        currentPage = position;
    }

}
