/*
 * Runs the home search screen: an edit box, a recent-history list, a hot-words grid and a tabbed
 * result pager. initViews wires the two adapters to the shared historyList and hotWords lists,
 * then loads both from the server; the callbacks refill those same lists in place and notify the
 * adapters. A search can start from the cancel/search button, the keyboard search key or a tap on
 * a history or hot item, and each goes through performSearch. performSearch rebuilds tabPages and
 * then calls setupTabs, which rebuilds one fragment per tab. The button label, switched by the
 * text watcher, decides whether that button searches or closes the screen.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import evrovia.app.R;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.fragment.SearchResultAllFragment;
import evrovia.app.fragment.SearchResultFragment;
import evrovia.app.model.HotAndHistorySearchModel;
import evrovia.app.model.SearchPageModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.view.viewpager.BoldSimplePagerTitleView;

public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.ll_search_history)
    LinearLayout ll_search_history;
    @BindView(R.id.ll_thin_course)
    LinearLayout ll_thin_course;
    @BindView(R.id.ll_hot_search)
    LinearLayout ll_hot_search;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.rv_search_history)
    RecyclerView rv_search_history;
    @BindView(R.id.rv_hot_search)
    RecyclerView rv_hot_search;
    @BindView(R.id.vp_search_result)
    ViewPager vp_search_result;//搜索结果
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * Tab titles: a leading entry with id -1 named "全部", followed by the server pages, so tab i
     * lines up with pageFragments entry i.
     */
    List<SearchPageModel> tabPages = new ArrayList<>();
    /**
     * Latest server result pages; null until a search succeeds, and null again whenever a search
     * returns no data.
     */
    List<SearchPageModel> searchResultPages;
    /**
     * Same list instance the history adapter displays, so every change here must be followed by a
     * notify on historyAdapter or by hiding the section.
     */
    List<HotAndHistorySearchModel> historyList = new ArrayList<>();
    HistorySearchAdapter historyAdapter;
    HotSearchAdapter hotAdapter;
    /**
     * Backing list of hotAdapter, refilled in place by loadHotSearch.
     */
    List<String> hotWords = new ArrayList<>();
    /**
     * Rebuilt on each search: the all-results fragment first, then one SearchResultFragment per
     * result page.
     */
    List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Keeps the indicator's selected tab in step when a tab is chosen by a title tap or by
     * selectTab rather than by swiping.
     */
    FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();
    SearchResultAllFragment allResultFragment;

    /**
     * Plain intent with no extras; the screen starts empty and loads history and hot words itself.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HomeSearchActivity.class);
    }

    @OnClick({R.id.tv_cancel, R.id.iv_back, R.id.iv_del})
    public void onClick(View view) {
        // tv_cancel's label is set by the text watcher: "取消" while the trimmed text is empty, "搜索"
        // otherwise. So the same view either closes the screen or runs a search on the trimmed
        // text.
        switch (view.getId()) {
            case R.id.tv_cancel:
                //按钮是搜索->执行搜索
                //按钮是取消->直接返回
                if (TextUtils.equals(tv_cancel.getText().toString(), "取消")) {
                    finish();
                } else {
                    ll_search_history.setVisibility(View.GONE);
                    performSearch(et_search.getText().toString().trim());
                    //收起键盘
                    KeyboardUtils.hideKeyboard(activity);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Passes "-1" instead of an item id; the local list is cleared and the section
                // hidden only on success, and a failed call leaves the list as shown.
                ApiRequests.removeSearchHistory("-1", new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object response) {
                        //如果删除成功->重置list,并且隐藏历史搜索模块
                        historyList.clear();
                        if (historyList.isEmpty()) {
                            ll_search_history.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void erro(Object response) {
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        initViews();
    }

    /**
     * Needs tabPages and searchResultPages filled first, as performSearch does. Example: two
     * result pages give three tabs and three fragments, index 0 being the all-results fragment.
     */
    private void setupTabs() {
        //重置frament集合
        pageFragments.clear();
        //全部的fragment特殊处理
        allResultFragment = new SearchResultAllFragment();
        Bundle bundle = new Bundle();
        // The all-results fragment gets the whole page list serialized as JSON, while each other
        // fragment gets only its page id under "type".
        bundle.putString("json", new Gson().toJson(searchResultPages));
        allResultFragment.setArguments(bundle);
        pageFragments.add(allResultFragment);
        for (int i = 0; i < searchResultPages.size(); i++) {
            SearchResultFragment fragment = new SearchResultFragment();
            Bundle args = new Bundle();
            args.putInt("type", searchResultPages.get(i).id);
            fragment.setArguments(args);
            pageFragments.add(fragment);
        }
        // With 4 offscreen pages kept on each side, result sets of up to five tabs keep every
        // fragment alive while swiping.
        vp_search_result.setOffscreenPageLimit(4);
        // A new adapter over the rebuilt list replaces the previous search's pages.
        vp_search_result.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), pageFragments));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the tab titles over the indicator width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts tabPages, which holds the same number of entries as pageFragments.
                return tabPages.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 30dp line under the selected title rather than one
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 30.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.yellow_1));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldSimplePagerTitleView simplePagerTitleView = new BoldSimplePagerTitleView(context);
                simplePagerTitleView.setText(tabPages.get(index).name);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.grey_1));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.yellow_1));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Jumps without animation and tells indicatorHelper directly, so the
                        // indicator follows the tap at once.
                        vp_search_result.setCurrentItem(index, false);
                        indicatorHelper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // bind keeps the indicator in step with swipes; attachMagicIndicator lets indicatorHelper
        // drive it for selections made in code.
        ViewPagerHelper.bind(magic_indicator, vp_search_result);
        indicatorHelper.attachMagicIndicator(magic_indicator);
    }

    /**
     * Switches tabs with animation; position uses tab numbering, so 0 is the all-results tab.
     */
    public void selectTab(int position) {
        indicatorHelper.handlePageSelected(position, true);
        vp_search_result.setCurrentItem(position, true);
    }

    //搜索历史
    class HistorySearchAdapter extends BaseQuickAdapter<HotAndHistorySearchModel, BaseViewHolder> {
        /**
         * data is the activity's historyList, so lookups by position and the remove in the delete
         * callback act on the displayed list.
         */
        public HistorySearchAdapter(@Nullable List<HotAndHistorySearchModel> data) {
            super(R.layout.item_search_history, data);
            setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // The item is captured now and removed by identity when the server
                        // answers, so a position that has shifted by then does not drop the wrong
                        // entry.
                        HotAndHistorySearchModel item = data.get(position);
                        ApiRequests.removeSearchHistory(item.id, new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object response) {
                                //删除成功->移除该条,为空时隐藏历史搜索模块
                                historyList.remove(item);
                                if (historyList.isEmpty()) {
                                    ll_search_history.setVisibility(View.GONE);
                                } else {
                                    // Notify only when something is left; an empty list hides the
                                    // whole section instead.
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void erro(Object response) {

                            }
                        });
                        break;
                }
            });
            setOnItemClickListener((baseQuickAdapter, view, position) -> {
                //收起键盘
                KeyboardUtils.hideKeyboard(activity);
                // setText fires the text watcher, which flips the button label to "搜索" for
                // non-empty keywords; the selection then puts the caret at the end.
                et_search.setText(data.get(position).keywords);
                et_search.setSelection(data.get(position).keywords.length());
                ll_search_history.setVisibility(View.GONE);
                performSearch(data.get(position).keywords);
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, HotAndHistorySearchModel item) {
            helper.setText(R.id.tv_text, item.keywords);
            // Registers the delete icon as a child view, so taps on it reach the child click
            // listener rather than the item click listener.
            helper.addOnClickListener(R.id.iv_del);
        }
    }

    //热门搜索
    class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HotSearchAdapter(@Nullable List<String> data) {
            super(R.layout.item_hot_search, data);
            setOnItemClickListener((baseQuickAdapter, view, position) -> {
                //收起键盘
                KeyboardUtils.hideKeyboard(activity);
                et_search.setText(data.get(position));
                et_search.setSelection(data.get(position).length());
                // Hides both the hot and history sections before the search runs.
                ll_hot_search.setVisibility(View.GONE);
                ll_search_history.setVisibility(View.GONE);
                performSearch(data.get(position));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // 前三名使用单独的序号背景
            int resId = R.drawable.shape_search_default;
            // Positions 0, 1 and 2 get their own badge shapes and every later row gets the
            // default. For example, position 4 shows "5" on shape_search_default.
            switch (helper.getAdapterPosition()) {
                case 0:
                    resId = R.drawable.shape_search_1;
                    break;
                case 1:
                    resId = R.drawable.shape_search_2;
                    break;
                case 2:
                    resId = R.drawable.shape_search_3;
                    break;
            }
            ((TextView) helper.getView(R.id.tv_index)).setBackgroundResource(resId);
            // Rank shown is one-based: adapter position 0 displays "1".
            helper.setText(R.id.tv_index, "" + (helper.getAdapterPosition() + 1));
            helper.setText(R.id.tv_content, item);
        }
    }

    /**
     * 获取热门搜索词
     */
    private void loadHotSearch() {
        ApiRequests.getSearchHotList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                //成功后加载热门搜索词内容
                GlobalListModel<String> result = (GlobalListModel<String>) response;
                // Refilled in place because hotAdapter holds this same list.
                hotWords.clear();
                if (result.data != null) {
                    hotWords.addAll(result.data);
                }
                //无数据隐藏模块
                if (hotWords.isEmpty()) {
                    ll_hot_search.setVisibility(View.GONE);
                } else {
                    hotAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(Object response) {

            }
        });
    }

    /**
     * Only the keyboard's search action triggers a search; both branches return true, so the event
     * is consumed for any action.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ll_search_history.setVisibility(View.GONE);
            performSearch(v.getText().toString().trim());
            return true;
        }
        return true;
    }

    /**
     * 执行网络搜索流程
     */
    private void performSearch(String text) {
        // Sends -1, the keyword, 1 and 100 as fixed arguments; a failed call changes nothing on
        // screen.
        ApiRequests.searchPage(-1, text, 1, 100, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalListModel<SearchPageModel> result = (GlobalListModel<SearchPageModel>) response;
                searchResultPages = result.data;
                //判断是否有搜索结果
                if (searchResultPages == null) {
                    ll_empty.setVisibility(View.VISIBLE);
                    tv_tip.setText("暂无搜索结果");
                    ll_hot_search.setVisibility(View.GONE);
                    return;
                }
                // Built before setupTabs because the navigator adapter reads tabPages for its
                // count and titles.
                tabPages.clear();
                tabPages.add(new SearchPageModel(-1, "全部"));
                tabPages.addAll(searchResultPages);
                //加载tabs
                setupTabs();
                //收起键盘
                KeyboardUtils.hideKeyboard(activity);

                //界面调整
                ll_empty.setVisibility(View.GONE);
                magic_indicator.setVisibility(View.VISIBLE);
                ll_thin_course.setVisibility(View.VISIBLE);

                //调用fragment的接口传入关键字
                for (int i = 0; i < pageFragments.size(); i++) {
                    // Runs after setupTabs so the keyword reaches the fresh fragment instances;
                    // fragments that are not SearchResultFragment instances are skipped by the
                    // check below.
                    Fragment fragment = pageFragments.get(i);
                    if (fragment instanceof SearchResultFragment) {
                        ((SearchResultFragment) fragment).search(text);
                    }
                }
            }

            @Override
            public void erro(Object response) {

            }
        });
    }

    /**
     * 获取搜索历史数据
     */
    private void loadSearchHistory() {
        ApiRequests.getSearchHistoryList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                // Cast from the untyped callback response to a list model of history entries.
                GlobalListModel<HotAndHistorySearchModel> result = (GlobalListModel<HotAndHistorySearchModel>) response;
                historyList.clear();
                // The footer is removed first so a reload never stacks a second "view all" footer.
                historyAdapter.removeAllFooterView();
                if (result.data != null && !result.data.isEmpty()) {
                    //判断是否超过三条数据
                    if (result.data.size() > 3) {
                        // With more than three entries, the first three are shown plus a footer
                        // whose tv_all tap expands to the full list. For example, five entries
                        // show three plus the footer, and the tap shows all five.
                        View footerView = LayoutInflater.from(activity).inflate(R.layout.footer_search_history, null);
                        footerView.findViewById(R.id.tv_all).setOnClickListener((view) -> {
                            //展开全部搜索记录
                            reloadHistory(result, view);
                        });
                        historyList.add(result.data.get(0));
                        historyList.add(result.data.get(1));
                        historyList.add(result.data.get(2));
                        historyAdapter.removeAllFooterView();
                        historyAdapter.addFooterView(footerView);
                    } else {
                        historyList.addAll(result.data);
                    }
                }
                //有数据时显示搜索记录区域
                if (!historyList.isEmpty()) {
                    // This callback only ever shows the section; an empty result leaves its
                    // visibility as it was.
                    ll_search_history.setVisibility(View.VISIBLE);
                }
                historyAdapter.notifyDataSetChanged();
            }

            // Swaps in the full list kept from this response and drops the footer, so the
            // expansion lasts until the next load.
            private void reloadHistory(GlobalListModel<HotAndHistorySearchModel> result, View view) {
                historyList.clear();
                historyList.addAll(result.data);
                historyAdapter.removeAllFooterView();
                historyAdapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object response) {

            }
        });
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        //历史搜索列表初始化
        rv_search_history.setLayoutManager(new LinearLayoutManager(activity));
        // Adapters are created over the shared lists before the loads at the end start, since
        // their callbacks notify these adapters.
        historyAdapter = new HistorySearchAdapter(historyList);
        rv_search_history.setAdapter(historyAdapter);

        //热门搜索列表初始化
        hotAdapter = new HotSearchAdapter(hotWords);
        // Hot words are laid out in a two-column grid.
        rv_hot_search.setLayoutManager(new GridLayoutManager(activity, 2));
        rv_hot_search.setAdapter(hotAdapter);
        et_search.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box resets the screen: the empty view is hidden, the hot section is
                // shown again, history is reloaded from the server and the button is set to close
                // the screen.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    ll_empty.setVisibility(View.GONE);
                    ll_hot_search.setVisibility(View.VISIBLE);
                    loadSearchHistory();
                    tv_cancel.setText("取消");
                } else {
                    tv_cancel.setText("搜索");
                }
            }
        });
        // Initial load of both sections; each callback refills its own list independently of the
        // other.
        loadSearchHistory();
        loadHotSearch();
    }
}
