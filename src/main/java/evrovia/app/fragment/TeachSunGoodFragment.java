/*
 * Shows a paged vertical list of courses for the class id passed in the fragment arguments, with
 * optional filtering. initLeftIcon builds the adapter over the shared courseList, shows the
 * loading state and requests page 1 without a filter. The adapter's load-more callback calls
 * loadNextPage, which advances pageNum and repeats the unfiltered or the filtered request,
 * depending on whether filterId is still -1. filterAndReload stores the filter so later pages keep
 * using it, and restarts from page 1. Both loaders append results to courseList, notify the
 * adapter, and on failure show an error view whose retry button repeats the same request.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.ClassHorizontalAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.NewClassListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;

public class TeachSunGoodFragment extends BaseFragment {

    @BindView(R.id.rv_teachSunGood)
    RecyclerView rvTeachSunGood;
    private View rootView;
    private int classId;
    private View emptyView;
    private ClassHorizontalAdapter adapter;
    /**
     * The adapter holds this same list, so loaders change it in place and then call
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    List<NewClassListModel> courseList = new ArrayList<>();

    /**
     * -1 means no filter has been applied. Any other value sends loadNextPage to the filtered
     * request with the stored keyword and sort.
     */
    int filterId = -1;
    String keyword;
    String sortField;
    int sortType;

    @Override
    protected View createContentView() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_teach_sun_good, null);
        return rootView;
    }

    /**
     * Requests page pageNum for classId without a filter; the callback reads pageNum when the
     * response arrives to decide between replacing and appending.
     */
    private void loadClassList() {
        ApiRequests.getClassPagedList(classId, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel globalModel = (GlobalListModel) object;
                if (statusLayoutManager != null)
                    statusLayoutManager.showContent();

                // Ends the loading-more state on every success, including the empty-page return
                // just below.
                adapter.loadMoreComplete();
                // An empty or null page ends load-more and returns without touching courseList, so
                // rows already shown stay.
                if (globalModel == null || globalModel.data.isEmpty()) {
                    adapter.loadMoreEnd();
                    return;
                }
                // Page 1 replaces the list and later pages append; for example, with pageNum 3 the
                // rows come after those of pages 1 and 2.
                if (pageNum == 1) {
                    courseList.clear();
                }
                courseList.addAll(globalModel.data);
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object object) {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showError();
                    // Retry reuses the current pageNum and switches back to the content view at
                    // once, without waiting for the new response.
                    errorRefreshButton.setOnClickListener(v -> {
                        loadClassList();
                        statusLayoutManager.showContent();
                    });
                }
            }
        });
    }

    private void loadFilteredList(int category, String search, String sort, int dir) {
        ApiRequests.getClassPagedListFiltered(classId, category, search, sort, dir, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel globalModel = (GlobalListModel) object;
                if (statusLayoutManager != null)
                    statusLayoutManager.showContent();

                adapter.loadMoreComplete();
                // Page 1 clears the earlier results first, so a filter with no match shows the empty view.
                if (pageNum == 1) {
                    courseList.clear();
                }
                adapter.setEmptyView(emptyView);
                // An empty result still notifies, so a list cleared on page 1 redraws as the empty
                // view before load-more is ended.
                if (globalModel == null || globalModel.data.isEmpty()) {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreEnd();
                    return;
                }
                courseList.addAll(globalModel.data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object object) {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showError();
                    errorRefreshButton.setOnClickListener(v -> {
                        // Retry repeats the request with the same captured filter arguments and
                        // the current pageNum.
                        loadFilteredList(category, search, sort, dir);
                        statusLayoutManager.showContent();
                    });
                }
            }
        });
    }

    private void loadNextPage() {
        // pageNum advances before the request, so a failed page keeps the advanced number and the
        // retry asks for that same page.
        pageNum++;
        if (filterId == -1) {
            loadClassList();
        } else {
            loadFilteredList(filterId, keyword, sortField, sortType);
        }
    }

    /**
     * 按给定的过滤条件从第一页重新加载数据
     *
     * @param categoryId 分类ID
     */
    public void filterAndReload(int categoryId, String search, String sort, int dir) {
        // Must be set before the request, because the success callback clears courseList only when
        // pageNum is 1.
        pageNum = 1;
        filterId = categoryId;
        keyword = search;
        sortField = sort;
        sortType = dir;
        loadFilteredList(categoryId, search, sort, dir);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // Needs non-null arguments; Bundle.getInt yields 0 when "classid" is absent.
        classId = getArguments().getInt("classid");
        rvTeachSunGood.setLayoutManager(new LinearLayoutManager(activity));
        emptyView = FileUtils.createEmptyView(activity, "暂无数据", R.mipmap.icon_empty);
        adapter = new ClassHorizontalAdapter(courseList);
        rvTeachSunGood.setAdapter(adapter);
        // Reaching the end of the list calls loadNextPage, which continues whichever mode,
        // filtered or not, was last used.
        adapter.setOnLoadMoreListener(this::loadNextPage, rvTeachSunGood);
        initStatusLayout(rootView, R.id.ll_teachSunGood);
        // The loading view stays until the first response calls showContent or showError.
        statusLayoutManager.showLoading();
        loadClassList();
    }
}
