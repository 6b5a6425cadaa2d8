/*
 * Lists the records from ApiRequests.getGoldAllList for one integer type in a RecyclerView,
 * loading them a page at a time. initLeftIcon reads the type, connects the adapter's load-more to
 * loadMore and requests the first page. refresh starts again from page 1. Each successful load
 * clears the list on page 1, appends the new page and ends paging when a page comes back short.
 * DetailAdapter draws one row per record.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.IntegralGoldListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;

public class IntegralDetailFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    List<IntegralGoldListModel> records = new ArrayList<>();
    DetailAdapter adapter;
    /**
     * Record type from the "type" argument, 0 when the key is absent. getArguments must not be
     * null; IntegralFragment always supplies the arguments.
     */
    int type;
    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_integral_detail, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();

        type=getArguments().getInt("type",0);

        adapter = new DetailAdapter(records);
        // The adapter calls loadMore when the list is scrolled to its end. Passing recycler_view
        // lets the adapter attach to that view.
        adapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        loadRecords();
    }

    public void refresh() {
        this.pageNum = 1;
        loadRecords();
    }

    private void loadRecords() {
        ApiRequests.getGoldAllList(type, pageNum, new ApiRequests.ResultCallback<GlobalListModel<IntegralGoldListModel>>() {
            @Override
            public void sucess(GlobalListModel<IntegralGoldListModel> response) {
                if (pageNum == 1) {
                    records.clear();
                }
                // A null page is treated as empty, so the size check below sees 0 and ends paging.
                if (response.data == null) {
                    response.data=new ArrayList<>();
                }
                records.addAll(response.data);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();

                // The empty view is set on every successful load. The adapter shows it only while
                // records is empty.
                adapter.setEmptyView(FileUtils.createEmptyView(activity,"暂无数据", R.mipmap.icon_empty));
                // Any page shorter than pageSize, including an empty one, marks the end, so no
                // further page is requested.
                if (response.data.size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(GlobalListModel<IntegralGoldListModel> response) {
                // A first-page failure changes nothing. A failed later page puts pageNum back one
                // step, for example from 3 to 2, and switches the adapter footer to its failed
                // state.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void loadMore() {
        this.pageNum++;
        loadRecords();
    }

    class DetailAdapter extends BaseQuickAdapter<IntegralGoldListModel, BaseViewHolder> {

        public DetailAdapter(@Nullable List<IntegralGoldListModel> data) {
            super(R.layout.item_integral_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralGoldListModel item) {
            // Rows with type 1 get a leading plus sign and red text, so an amount of 5 shows as
            // +5. Every other type shows the amount as stored, in green.
            helper.setText(R.id.tv_title, item.name)
                    .setText(R.id.tv_date, item.datetime)
                    .setText(R.id.tv_score, (item.type == 1 ? "+" : "") + item.amount);

            TextView textView = helper.getView(R.id.tv_score);
            textView.setTextColor(ContextCompat.getColor(mContext, item.type == 1 ? R.color.red_6 : R.color.green));
        }
    }

}
