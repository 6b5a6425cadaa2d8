/*
 * Lists the user's recharge records page by page in a RecyclerView. initLeftIcon sets up the
 * adapter over the shared records list and hooks load-more. loadData fetches page pageNum and
 * merges it into records. Reaching the list end calls loadMore, which advances pageNum and loads
 * again, while a failed later page rolls pageNum back. Tapping a row opens the detail screen for
 * that record.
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
import evrovia.app.model.InvestModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;

public class RechargeFragment extends BaseFragment {
    @BindView(R.id.rv_recharge)
    RecyclerView rv_recharge;

    /**
     * This is the adapter's backing list, changed in place by loadData and then announced with
     * notifyDataSetChanged. The adapter and the item-click lookup rely on this same instance.
     */
    private List<InvestModel> records = new ArrayList<>();
    private RecordAdapter adapter;

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_recharge, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        rv_recharge.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecordAdapter(records);
        // The empty view, which reads "no recharge records yet", shows while records is empty.
        adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无充值记录", 0));
        rv_recharge.setAdapter(adapter);
        adapter.setOnLoadMoreListener(()-> loadMore(), rv_recharge);
    }

    @Override
    protected void loadData() {
        super.loadData();
        ApiRequests.getInvestList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
                // A null activity means the fragment has been detached by the time the reply
                // arrives, so the result is dropped.
                if (activity == null) return;
                GlobalListModel model = (GlobalListModel) obj;
                if (model.data != null){
                    // Page 1 replaces the list, and later pages are appended. For example, with
                    // count 25 and pages of 10, 10 and 5 rows, size reaches 25 after the third
                    // page, so count <= size ends loading and no further page is requested.
                    if (pageNum == 1)
                        records.clear();
                    records.addAll(model.data);
                    if (model.count <= records.size())
                        adapter.loadMoreEnd(true);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(Object obj) {
                // When a later page fails, pageNum is stepped back so the next load-more asks for
                // the same page again. When page 1 fails, the list and pageNum stay as they were.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void loadMore(){
        // pageNum is advanced before the request, which is why the error path has to decrement it.
        pageNum++;
        loadData();
    }

    private class RecordAdapter extends BaseQuickAdapter<InvestModel, BaseViewHolder> {
        public RecordAdapter(@Nullable List<InvestModel> data) {
            super(R.layout.item_zb_record_default, data);
            setOnItemClickListener((adapter, view, position) -> {
                // position indexes the list given to the adapter, which is records, and the
                // record's id is passed on to the detail screen.
                startActivity(RechargeDetailActivity.createIntent(activity, data.get(position).id, 1));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, InvestModel item) {
            String amount = item.amount;
            // An amount that already starts with + or - is shown unchanged. Otherwise it is parsed
            // to pick a sign prefix, so "12.5" becomes "+￥12.5". A value that is not numeric
            // throws here.
            if (!item.amount.startsWith("+") && !item.amount.startsWith("-"))
                amount = (Double.parseDouble(item.amount) > 0 ? "+￥" : "-￥") + item.amount;
            helper.setText(R.id.tv_title, item.desc)
                    .setText(R.id.tv_desc, amount)
                    .setText(R.id.tv_date, item.time);
        }
    }
}
