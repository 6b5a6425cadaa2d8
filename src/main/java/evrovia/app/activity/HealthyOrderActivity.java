/*
 * Shows the user's health orders as a paged list that loads more rows as the user scrolls. The
 * adapter wraps the orders list directly, so each response changes that list in place and then
 * notifies the adapter. loadNextPage advances the page counter before it requests. A successful
 * page 1 replaces the list; a later page is appended to it. A page shorter than pageSize stops
 * further loading, and a failed request steps the counter back so the same page can be tried
 * again.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.DocOrderModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class HealthyOrderActivity extends BaseActivity {


    /**
     * The activity reads no extras, so the intent only names the class.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HealthyOrderActivity.class);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    OrderAdapter adapter;
    /**
     * The adapter shares this list, so it must be changed in place and never reassigned, or the
     * adapter would keep showing the old list.
     */
    List<DocOrderModel> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_healthy_order);

        setTitleText("我的订单");

        adapter = new OrderAdapter(orders);
        // The adapter calls this listener when the list scrolls near its end. Attaching it to
        // recycler_view lets the adapter watch that view's scrolling.
        adapter.setOnLoadMoreListener(() -> {
            loadNextPage();
        }, recycler_view);

        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);

        // The first request uses the starting value of pageNum; the clear on page 1 below expects
        // that value to be 1.
        loadOrders();
    }

    class OrderAdapter extends BaseQuickAdapter<DocOrderModel, BaseViewHolder> {

        public OrderAdapter(@Nullable List<DocOrderModel> data) {
            super(R.layout.item_healthy_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DocOrderModel item) {
            // The 8 dp corner radius is converted to pixels for the current screen density before
            // the cover image is loaded.
            GlideImageLoader2.loadObjectRounded(activity, helper.getView(R.id.iv_img), item.coverimgfileurl, ImageUtils.dpToPx(activity, 8));

            // The price is shown with a yuan sign added to the raw totalamount value and is not
            // formatted any further.
            helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_desc, item.introduction)
                    .setText(R.id.tv_date, item.addtime)
                    .setText(R.id.tv_status, item.poststatusname)
                    .setText(R.id.tv_money, "￥" + item.totalamount)
                    ;
        }
    }


    /**
     * The counter is raised before the request; the error callback lowers it again if the request
     * fails.
     */
    private void loadNextPage() {
        pageNum++;
        loadOrders();
    }

    private void loadOrders() {
        ApiRequests.getDocOrderList(pageNum, new ApiRequests.ResultCallback<GlobalListModel<DocOrderModel>>() {
            @Override
            public void sucess(GlobalListModel<DocOrderModel> result) {
                // When page 1 arrives, the old rows are replaced, which also covers a reload from
                // the start.
                if (pageNum == 1) {
                    orders.clear();
                }

                // A null page is replaced with an empty list, so that addAll and the size check
                // below do not fail.
                if (result.data == null) {
                    result.data = new ArrayList<>();
                }

                orders.addAll(result.data);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
                // The adapter shows this empty view only while the list has no rows.
                adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无健康订单", R.mipmap.icon_empty));


                // Compares the size of this page, not the accumulated total. For example, with
                // pageSize 10, a page of 4 ends loading; a page of 10 allows another
                // request.
                if (result.data.size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(GlobalListModel<DocOrderModel> result) {
                // Rolls back the page that failed. For example, if page 3 fails, pageNum goes back
                // to 2, and the next load-more asks for page 3 again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                adapter.loadMoreFail();
            }
        });
    }
}
