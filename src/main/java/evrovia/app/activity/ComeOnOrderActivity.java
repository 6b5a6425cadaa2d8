/*
 * Shows the user's fuel orders as a paged list: onCreate shows a loading state, sets up the
 * adapter over the shared orders list and fetches page pageNum. The load-more listener increments
 * pageNum and fetches again; each reply either replaces the list on page 1 or appends to it, and a
 * reply shorter than 20 items ends paging. A failure on page 1 switches the status layout to its
 * error view with a retry button, while a failure on a later page steps pageNum back. Tapping a
 * row serializes that order to JSON and opens the detail screen.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetOrderLogListModel;
import evrovia.app.net.Contens;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.UserManager;

/**
 * 加油订单
 */

public class ComeOnOrderActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The adapter and orders share one list, so the adapter shows whatever orders holds once
     * notifyDataSetChanged runs.
     */
    private OrderAdapter adapter;
    List<GetOrderLogListModel.ResultBean> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_on_order);
        setTitleText("我的订单");
        // The right-hand title text opens the invoice screen.
        setRightTextClick("开发票", view -> openInvoice(view));
        initRecyclerView();
        loadOrders();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ComeOnOrderActivity.class);
    }

    private void initRecyclerView() {
        // The status layout wraps the recycler view, so showLoading covers the list until the
        // first reply switches it to content or error.
        setupStatusLayout(R.id.recycler_view);
        statusLayoutManager.showLoading();

        adapter = new OrderAdapter(orders);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        // loadNextPage runs when the list is scrolled to its end while load-more is still open.
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycler_view);
    }

    private void loadNextPage() {
        // pageNum is held by the base class and is read by loadOrders when it builds the request,
        // so it must be incremented before the call.
        pageNum++;
        loadOrders();
    }

    private void openInvoice(View view) {
        navigateTo(activity, OrderInvoiceActivity.class);
    }

    /**
     * Set to the full request URL each time loadOrders builds a request.
     */
    private String requestUrl;

    /**
     * The query carries phone, uid and page; e.g. pageNum 3 sends "&page=3".
     */
    private void loadOrders() {
        HttpParams params = new HttpParams();
        PostRequest<GetOrderLogListModel> request = OkGo.<GetOrderLogListModel>post(requestUrl = Contens.GETORDERLOGLIST +
                "?phone=" + UserManager.getInstance().getMobile() + "&uid=" +
                UserManager.getInstance().getUserId() + "&page=" + pageNum)
                .params(params);
        request.execute(new JsonCallback<GetOrderLogListModel>() {
            @Override
            public void onError(Response<GetOrderLogListModel> response) {
                super.onError(response);
                showFailure();
            }

            private void showFailure() {
                // A later page marks load-more failed and steps pageNum back, so its retry
                // fetches the same page again.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                    return;
                }
                // The retry button reloads the current page, which on this path is page 1 or
                // lower.
                if (statusLayoutManager != null) {
                    statusLayoutManager.showError();
                    errorRefreshButton.setOnClickListener(view -> retry(view));
                }
            }

            @Override
            public void onSuccess(Response<GetOrderLogListModel> response) {
                // Content is shown for any reply, even one with a non-200 code; showFailure may
                // then switch page 1 back to the error view.
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                if (response.body().code == 200) {
                    // loadMoreComplete resets the footer first, so the loadMoreEnd below can still
                    // mark the end of paging.
                    adapter.loadMoreComplete();
                    // Only page 1 clears the list, so a retry of page 1 replaces old rows instead
                    // of appending duplicates.
                    if (pageNum == 1) {
                        orders.clear();
                    }
                    if (response.body().result != null) {
                        orders.addAll(response.body().result);
                        // Twenty is taken as a full page: 7 items end paging, while exactly 20
                        // keep it open and the next page may come back empty. A null result adds
                        // nothing and leaves load-more open.
                        if (response.body().result.size() < 20) {
                            adapter.loadMoreEnd();
                        }
                    }
                    // The empty view is set again on every successful reply and shows only while
                    // the list has no rows.
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无订单", 0));
                    adapter.notifyDataSetChanged();
                } else {
                    showFailure();
                }
            }

            // Reloads with the current pageNum, which the page-1 failure path leaves unchanged.
            private void retry(View view) {
                loadOrders();
            }
        });
    }

    class OrderAdapter extends BaseQuickAdapter<GetOrderLogListModel.ResultBean, BaseViewHolder> {

        public OrderAdapter(@Nullable List<GetOrderLogListModel.ResultBean> data) {
            super(R.layout.item_order_list, data);

            // data is the same list as orders, so the position lookup still matches rows appended
            // later; the JSON is what ComeOnOrderDetailActivity parses back.
            setOnItemClickListener((adapter, view, position) ->
                    startActivity(ComeOnOrderDetailActivity.createIntent(activity,new Gson().toJson(data.get(position)))));
        }

        @Override
        protected void convert(BaseViewHolder helper, GetOrderLogListModel.ResultBean item) {
            // The litre value gets the 升 unit suffix, and the discount and paid amounts get a
            // fullwidth yuan sign, e.g. amountPay 300 shows "实付￥300".
            helper
                    .setText(R.id.tv_name, item.gasName)
                    .setText(R.id.tv_order_status, item.orderStatusName)
                    .setText(R.id.tv_unit, item.litre + "升")
                    .setText(R.id.tv_save_money, "优惠\uffe5" + item.amountDiscounts)
                    .setText(R.id.tv_oil_numbre, item.oilNo)
                    .setText(R.id.tv_money, "实付\uffe5" + item.amountPay)
                    .setText(R.id.tv_date, item.payTime);
        }
    }
}
