/*
 * Shows a user's study history as two tabs that page through the same records from
 * ApiRequests.getHistoricalRecords. initLeftIcon builds the two child fragments, a ViewPager
 * adapter and a MagicIndicator tab strip, and sets up SmartRefreshLayout so that only pulling up
 * for more is enabled. Every successful response is passed to both children, so the two tabs page
 * through the same records. The first page also decides whether the edit action appears in the
 * title bar. onResume and reset restart from page 1, and toggleEditMode moves both children into
 * or out of edit mode together.
 */
package evrovia.app.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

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
import evrovia.app.activity.MainActivity;
import evrovia.app.adapter.FragmentStateAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.HistoryRecordModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.UserManager;

public class HomeStudyFragment extends BaseFragment {
    @BindView(R.id.smRefresh)
    SmartRefreshLayout smRefresh;
    /**
     * Holds only the latest response. Each successful load replaces it rather than adding to it.
     */
    GlobalListModel<HistoryRecordModel> historyList;

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    /**
     * Tab labels are indexed like fragments: index 0 is timeFragment and index 1 is
     * richTextFragment, and onPageSelected relies on that order.
     */
    String[] tabTitles = new String[]{"时间", "图文"};
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept as fields as well as in fragments, so the load callback, the page listener and the edit
     * toggle can call them directly. Both are null until initLeftIcon runs.
     */
    StudyRecordTimeFragment timeFragment;
    StudyRecordRichTextFragment richTextFragment;
    /**
     * True while both children are in edit mode. toggleEditMode flips it and reset clears it.
     */
    private boolean isEditing;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.activity_study_record, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        setTitleText("学习记录");

        // Inside MainActivity the back icon is hidden. In any other host it is left as
        // super.initLeftIcon() configured it.
        if (activity instanceof MainActivity) {
            hideLeftIcon();
        }

        timeFragment = new StudyRecordTimeFragment();
        fragments.add(timeFragment);
        richTextFragment = new StudyRecordRichTextFragment();
        fragments.add(richTextFragment);
        // The pages are nested in this fragment, so their adapter uses getChildFragmentManager.
        // The order of the fragments list fixes the page order.
        FragmentStateAdapter adapter = new FragmentStateAdapter(getChildFragmentManager(), fragments);
        view_pager.setAdapter(adapter);

        initIndicator();

        // Only load-more is enabled. The first page comes from onResume or reset, and each pull-up
        // asks for the next page.
        smRefresh.setEnableRefresh(false);
        smRefresh.setEnableLoadMore(true);
        smRefresh.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
    }

    /**
     * Builds the tab strip and ties it to the pager. ViewPagerHelper.bind forwards pager scrolling
     * to the indicator, and a title click jumps the pager, which then moves the indicator.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // tabTitles is assigned where it is declared, so this returns 2.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below instead of the
                // title's width. dip2px converts dp to pixels for the screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.red_6));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabTitles[index]);

                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.textcolor_98));
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.red_6));
                titleView.setTextSize(18f);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setOnClickListener(v -> {
                    // Passing false jumps to the page without a scroll animation. onPageSelected
                    // still fires for the new page.
                    view_pager.setCurrentItem(index,false);
                });

                return titleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With exactly two pages, any position other than 0 is the rich-text tab. The
                // selected child's refreshAdapter runs each time its page comes into view.
                if(position==0){
                    if (timeFragment != null) {
                        timeFragment.refreshAdapter();
                    }
                }else {
                    if (richTextFragment != null) {
                        richTextFragment.refreshAdapter();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * pageNum is raised before the request and is lowered again if the request fails.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        this.pageNum++;
        loadHistory();
    }

    private void loadHistory() {
        // The callback reads pageNum when the response arrives, not the value that was sent with
        // the request.
        ApiRequests.getHistoricalRecords(this.pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                if (smRefresh != null) {
                    smRefresh.finishLoadMore();
                }
                // Null data returns here after finishLoadMore(), so the children keep whatever records they
                // already had.
                historyList = (GlobalListModel<HistoryRecordModel>) o;
                if (historyList.data == null) return;
                // Only the first page sets the title bar action, so later pages never add it or
                // remove it.
                if (pageNum == 1) {
                    //有数据并且处于登录状态才可以进行编辑操作.
                    if (UserManager.getInstance().isLoggedIn() && !historyList.data.isEmpty()) {
                        setRightTextClick("编辑", v -> toggleEditMode(v));
                    } else {
                        // An empty label with a null listener removes the edit action when the
                        // user is logged out or when there are no records.
                        setRightTextClick("", null);
                    }
                }

                // Both children receive the same list. The flag is true only for page 1, as after
                // onResume, and false for each page that load-more adds.
                timeFragment.loadRecords(pageNum == 1, historyList.data);
                richTextFragment.loadRecords(pageNum == 1, historyList.data);
                // A short page means there are no more records. For example, with a pageSize of
                // 10, a page of 7 records stops further load-more until setNoMoreData(false) in
                // onResume or reset turns it back on.
                if (historyList.data.size() < pageSize && smRefresh != null) {
                    smRefresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void erro(Object o) {
                // Only a failed load-more is rolled back. If page 3 fails, pageNum goes back to 2
                // and the next pull-up asks for page 3 again. A failed first page stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (smRefresh != null) {
                    smRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Runs from the title bar action. It flips isEditing, swaps the label between the edit text
     * and the cancel text, and puts both children into the matching mode.
     */
    private void toggleEditMode(View v) {
        if (isEditing) {
            isEditing = false;
            setRightText("编辑");
            richTextFragment.hideEditMode();
            timeFragment.hideEditMode();
        } else {
            isEditing = true;
            setRightText("取消");
            richTextFragment.showEditMode();
            timeFragment.showEditMode();
        }
    }

    /**
     * Restarts the list from page 1 and leaves edit mode. setNoMoreData(false) runs before the
     * load so that a list that had reached its end can page again. The title label is set back to
     * the edit text directly.
     */
    public void reset() {
        this.pageNum = 1;
        smRefresh.setNoMoreData(false);
        loadHistory();
        isEditing = false;
        setRightText("编辑");
        timeFragment.hideEditMode();
        richTextFragment.hideEditMode();
    }

    @Override
    public void onResume() {
        // Reloads from the first page each time the fragment resumes. pageNum is reset to
        // 1 here.
        super.onResume();
        this.pageNum = 1;
        smRefresh.setNoMoreData(false);
        loadHistory();
    }
}
