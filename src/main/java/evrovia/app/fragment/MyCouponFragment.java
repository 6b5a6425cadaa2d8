/*
 * Shows the user's coupons of one type as a paged list, with pull-to-refresh and loading on scroll
 * to the end. The type comes from the fragment arguments. initLeftIcon builds the adapter, the
 * empty view and the listeners. loadData fetches the page named by pageNum and merges it into
 * couponList, which the adapter shows. loadNextPage, onRefresh and onResume only set pageNum and
 * then call loadData, so every request goes through that one path. The success callback uses
 * couponAdapter and emptyView, so initLeftIcon must have run before a response arrives.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.CouponAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;

public class MyCouponFragment extends BaseFragment {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    private CouponAdapter couponAdapter;//优惠券适配器
    /**
     * Backing list handed to the adapter. It is changed in place and then notifyDataSetChanged is
     * called, so it must stay the same instance.
     */
    private List<GetMyCouponListModel> couponList = new ArrayList<>();
    /**
     * Read from the "type" argument in initLeftIcon. It is sent with each request and also passed
     * to the adapter.
     */
    private int couponType;//优惠券类型
    private View rootView;
    private View emptyView;//空的自定义空白View


    @Override
    protected View createContentView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_not_used_coupon, null);
        return rootView;
    }


    @Override
    protected void loadData() {
        super.loadData();
        initStatusLayout(rootView, R.id.srl_refresh);
        // The page requested is whatever pageNum holds; only loadNextPage raises it, and refresh
        // and onResume reset it to 1 first.
        ApiRequests.getMyCouponList(couponType, pageNum, new ApiRequests.ResultCallback() {

            @Override
            public void sucess(Object response) {
                // Stops the pull-to-refresh spinner on every success, whether the call came from a
                // pull, a page load or onResume.
                srl_refresh.finishRefresh();
                GlobalListModel<GetMyCouponListModel> listModel = (GlobalListModel<GetMyCouponListModel>) response;
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                couponAdapter.loadMoreComplete();
                // The empty view is attached before the data check, so a list that stays empty
                // shows it.
                couponAdapter.setEmptyView(emptyView);
                // Null or empty data ends load-more and returns before the list is cleared or
                // notified.
                if (listModel.data == null || listModel.data.isEmpty()) {
                    couponAdapter.loadMoreEnd();
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (pageNum == 1) {
                    couponList.clear();
                }
                couponList.addAll(listModel.data);
                couponAdapter.notifyDataSetChanged();
                // A short page means there are no more pages. With a page size of 10, a 7-item
                // page ends load-more at once.
                if (listModel.data.size() < pageSize) {
                    couponAdapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object failModel) {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showError();
                    // Retry reuses the current pageNum, so the page that failed is requested again
                    // rather than skipped.
                    errorRefreshButton.setOnClickListener(v -> loadData());
                }
            }
        });
    }


    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();

        rvCoupon.setLayoutManager(new LinearLayoutManager(activity));

        // Bundle.getInt returns 0 when no "type" argument was supplied.
        couponType = getArguments().getInt("type");
        couponAdapter = new CouponAdapter(couponList, CouponAdapter.TYPE_MINE, couponType);
        emptyView = FileUtils.createEmptyView(activity, "暂无优惠券", 0);
        rvCoupon.setAdapter(couponAdapter);
        //蒙层展示
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }

        //加载更多
        couponAdapter.setOnLoadMoreListener(this::loadNextPage, rvCoupon);

        // 上下拉刷新组件
        srl_refresh.setEnableLoadMore(false);
        // The refresh layout's own load-more was turned off, so paging comes only from the
        // adapter's listener, while pull-down refresh stays on.
        srl_refresh.setEnableRefresh(true);

        srl_refresh.setOnRefreshListener(this::onRefresh);
    }

    private void loadNextPage() {
        pageNum++;
        loadData();
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        loadData();
    }


    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        loadData();
    }
}
