/*
 * Shows the user's consumption records as a paged list, requested one page at a time through
 * ApiRequests.getPayList. initLeftIcon builds the adapter over payList and registers loadNextPage
 * as its load-more handler. loadNextPage advances the inherited pageNum and calls loadData. The
 * callback then empties payList for page 1, or appends to it for later pages, and redraws. Tapping
 * a row opens RechargeDetailActivity for that record.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.RechargeDetailActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.PayListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;

public class ConsumeFragment extends BaseFragment {
    @BindView(R.id.rv_consume)
    RecyclerView rv_consume;
    /**
     * The adapter is built over this same list. The load callback changes it in place and then
     * calls notifyDataSetChanged, so the rows follow its contents.
     */
    private List<PayListModel> payList = new ArrayList<>();
    private ConsumeAdapter adapter;

    /**
     * Runs when the adapter asks for more rows. pageNum must be advanced before loadData, because
     * loadData sends pageNum as the page to fetch.
     */
    private void loadNextPage() {
        pageNum++;
        loadData();
    }

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_consume, null);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The callback reads pageNum when it runs, not when the request was sent. So page 1 is
        // judged by the value pageNum holds at that time.
        ApiRequests.getPayList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                // If activity is null the fragment is detached, and the result is dropped without
                // touching the list or the adapter.
                if (activity == null)
                    return;
                GlobalListModel model = (GlobalListModel) o;

                if (model.data != null) {
                    // Page 1 replaces any rows already shown. Every later page is added to the end
                    // of the list.
                    if (pageNum == 1) {
                        payList.clear();
                    }
                    payList.addAll(model.data);
                    // This compares the size of this page, not the size of the whole accumulated
                    // list. For example, a first page of 7 rows with a pageSize of 10 ends
                    // load-more.
                    if (model.data.size() < pageSize) {
                        adapter.loadMoreEnd(true);
                    }
                    // Runs after the possible loadMoreEnd(true), so both a full page and a short
                    // page clear the adapter's loading state.
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                } else {
                    // A response with no data list ends load-more and leaves the rows already
                    // shown unchanged.
                    adapter.loadMoreEnd();
                }

            }

            @Override
            public void erro(Object msg) {

            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        rv_consume.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ConsumeAdapter(payList);
        // The adapter shows this view whenever payList is empty.
        adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无消费记录", 0));
        rv_consume.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::loadNextPage, rv_consume);

    }

    private class ConsumeAdapter extends BaseQuickAdapter<PayListModel, BaseViewHolder> {

        public ConsumeAdapter(@Nullable List<PayListModel> data) {
            super(R.layout.item_zb_consume, data);
            this.setOnItemClickListener((adapter, view, position) -> {
                // The position indexes the same list the adapter draws from, so the id belongs to
                // the row that was tapped.
                startActivity(RechargeDetailActivity.createIntent(activity, data.get(position).id, 2));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, PayListModel item) {
            helper.setText(R.id.tv_money_consume, item.amount + "卓币")
                    .setText(R.id.tv_date_consume, item.time);
            // A status of 1 or 2 has its own title. Every other value, including 0, gets the
            // payment-failed title.
            if (item.status == 1) {
                helper.setText(R.id.tv_title_consume, "待支付");
            } else if (item.status == 2) {
                helper.setText(R.id.tv_title_consume, "支付成功");
            } else {
                helper.setText(R.id.tv_title_consume, "支付失败");
            }

            GlideImageLoader2.loadObjectRounded(activity, helper.getView(R.id.iv_cover_consume), item.picurl, 5);
        }
    }
}
