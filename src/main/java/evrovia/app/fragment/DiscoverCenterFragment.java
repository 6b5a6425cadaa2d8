/*
 * Shows the articles of one category, whose id comes from the fragment arguments, as a list inside
 * a SmartRefreshLayout. Pull-to-refresh is off and only load-more is on. Each load-more advances
 * pageNum and calls loadData. loadData replaces the list on page 1 and appends on later pages, and
 * a status layout switches between loading, content and error with a retry button. The fragment
 * listens on EventBus from onCreate to onDestroy. A CodedValue with code 2 reloads from page 1,
 * but only while setUserVisibleHint last reported the fragment as visible. Tapping an article
 * opens RichNewsActivity and records a browse.
 */
package evrovia.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.adapter.NewCenterAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.NewsCenterModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;

/**
 * 发现页面 类型列表页面
 */
public class DiscoverCenterFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.smRefresh_discover)
    SmartRefreshLayout smRefresh_discover;

    /**
     * Read from the "id" argument in onCreate and sent with every page request.
     */
    String categoryId;

    List<NewsCenterModel> newsList = new ArrayList<>();

    NewCenterAdapter adapter;

    /**
     * Built once in onCreate and attached to the adapter again after each successful load.
     */
    View emptyView;

    /**
     * Keeps the last value passed to setUserVisibleHint, so onEvent can ignore refreshes while the
     * fragment is hidden.
     */
    private boolean userVisible;

    private void reportRead(String id) {
        // Records the browse with no callback, so its result is not used.
        ApiRequests.recordBrowse(3, id);
    }

    private void openNews(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes newsList, which is the list the adapter draws. The article that
        // opens is therefore the one tapped.
        startActivity(RichNewsActivity.newIntent(activity, newsList.get(position).id));
        reportRead(newsList.get(position).id);
    }

    /**
     * Despite its name, this is the load-more handler. It asks for the next page, and the layout
     * argument is not used.
     */
    private void onRefreshLoad(RefreshLayout refreshLayout) {
        pageNum++;
        loadData();
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_discover_center, null);
    }

    @Override
    protected void loadData() {
        super.loadData();

        ApiRequests.getArticlePagedList(categoryId, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel model = (GlobalListModel) o;
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                if (smRefresh_discover != null) {
                    smRefresh_discover.finishRefresh(true);
                }
                // Page 1 replaces the articles already shown. Later pages are appended.
                if (pageNum == 1) {
                    newsList.clear();
                }
                if (activity == null) {
                    return;
                }
                if (model == null) {
                    return;
                }
                if (model.data != null) {
                    newsList.addAll(model.data);
                }
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();

                // The end of the list is judged by a fixed 10, not by pageSize. A page of 7 rows
                // ends load-more with no more data, while a page of 10 keeps it open.
                if (model.data != null && model.data.size() >= 10) {
                    smRefresh_discover.finishLoadMore(true);
                } else {
                    smRefresh_discover.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void erro(Object o) {
                // Marks this load-more as failed on both the refresh layout and the adapter.
                if (smRefresh_discover != null) {
                    smRefresh_discover.finishLoadMore(false);
                    adapter.loadMoreFail();
                }
                if (statusLayoutManager != null) {
                    statusLayoutManager.showError();

                    // Retry shows the loading state and asks again for the same pageNum.
                    errorRefreshButton.setOnClickListener(view -> {
                        statusLayoutManager.showLoading();
                        DiscoverCenterFragment.this.loadData();
                    });
                }

            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();

        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NewCenterAdapter(activity, newsList);
        adapter.setOnItemClickListener((adapter, view, position) -> openNews(adapter, view, position));
        recycler_view.setAdapter(adapter);

        // Refresh is off, so page 1 is reloaded only by onEvent or the retry button.
        smRefresh_discover.setEnableRefresh(false);
        smRefresh_discover.setOnLoadMoreListener(refreshlayout -> onRefreshLoad(refreshlayout));

        // The status layout takes over the recycler_view area and starts in the loading state
        // until the first response.
        initStatusLayout(rootView, R.id.recycler_view);
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getArguments().getString("id");
        // Registering here pairs with the unregister in onDestroy, which keeps onEvent active for
        // the fragment's whole life.
        EventBus.getDefault().register(this);
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty, null);
        TextView tv_tip = emptyView.findViewById(R.id.tv_tip);
        tv_tip.setText("暂无数据");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue value) {
        // Any code other than 2 is ignored.
        if (value.code == 2) {
            //刷新选中的数据
            if (!userVisible) {
                return;
            }
            // Resets to page 1 so loadData replaces the list rather than appending to it.
            pageNum = 1;
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }
}
