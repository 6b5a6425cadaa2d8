/*
 * Lists income or withdrawal records, chosen by the "type" argument, in a RecyclerView with
 * load-more. initLeftIcon reads the type and attaches RecordAdapter over records. loadData then
 * requests the inherited pageNum from the income or the withdrawal endpoint and adds the results
 * to records. The adapter reads the same type field to decide which fields and labels each row
 * shows.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.WithdrawRecordModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.view.SpanBuilder;

public class HealthyRecordFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Values of type: loadData compares against the literals 1 and 2, and convert compares against
     * these fields, so they must keep those numbers.
     */
    public static int TYPE_INCOME = 1;
    public static int TYPE_WITHDRAW = 2;
    int type;
    /**
     * Backing list shared with the adapter; each callback changes it and then calls
     * notifyDataSetChanged.
     */
    List<WithdrawRecordModel> records = new ArrayList<>();
    RecordAdapter adapter;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_healthy_record, null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (type == 1) {
            ApiRequests.getChannelComList(pageNum, new ApiRequests.ResultCallback<GlobalListModel<WithdrawRecordModel>>() {
                @Override
                public void sucess(GlobalListModel<WithdrawRecordModel> globalListModel) {
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNum == 1) {
                        records.clear();
                    }
                    // A null page counts as empty, so the size check below still runs: 0 rows is
                    // under pageSize, which ends loading more.
                    if (globalListModel.data == null) {
                        globalListModel.data = new ArrayList<>();
                    }
                    records.addAll(globalListModel.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    // Set after each response; the adapter shows it only while records is empty.
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无营收记录", R.mipmap.icon_empty));
                    // A page shorter than pageSize is treated as the last one. Example: with
                    // pageSize 10, a page of 4 rows calls loadMoreEnd.
                    if (globalListModel.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }

                }

                @Override
                public void erro(GlobalListModel<WithdrawRecordModel> globalListModel) {

                }
            });
        } else if (type == 2) {

            ApiRequests.getWithdrawRecords(pageNum, new ApiRequests.ResultCallback<GlobalListModel<WithdrawRecordModel>>() {
                @Override
                public void sucess(GlobalListModel<WithdrawRecordModel> globalListModel) {
                    if (globalListModel.data == null) {
                        globalListModel.data = new ArrayList<>();
                    }
                    // This branch appends each page's rows to records.
                    records.addAll(globalListModel.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无提现记录", R.mipmap.icon_empty));
                    if (globalListModel.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }

                }

                @Override
                public void erro(GlobalListModel<WithdrawRecordModel> globalListModel) {

                }
            });
        }
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // Must be read before loadData, which BaseFragment calls right after this method.
        // Arguments are required.
        type = getArguments().getInt("type");
        adapter = new RecordAdapter(records);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        // No loadData here: BaseFragment's call after this method is page 1's only load, and
        // comes once the adapter exists, which both callbacks dereference.
    }

    class RecordAdapter extends BaseQuickAdapter<WithdrawRecordModel, BaseViewHolder> {

        public RecordAdapter(@Nullable List<WithdrawRecordModel> data) {
            super(R.layout.item_healthy_money_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WithdrawRecordModel item) {
            // Income rows show name, time and amount. Withdrawal rows show objectname and time,
            // with the amount and a status label together in tv_money.
            if (type == TYPE_INCOME) {
                helper.setText(R.id.tv_title, item.name)
                        .setText(R.id.tv_date, item.time)
                        .setText(R.id.tv_money, item.amount + "");

            } else if (type == TYPE_WITHDRAW) {
                helper.setText(R.id.tv_title, item.objectname)
                        .setText(R.id.tv_date, item.time);
                String status = "";
                // Statuses 1 and 4 share one label. Any other value leaves status empty, so
                // tv_money shows the amount followed by an empty line.
                switch (item.status) {
                    case 1:
                        status = "待审核";
                        break;
                    case 2:
                        status = "已通过";
                        break;
                    case 3:
                        status = "已驳回";
                        break;
                    case 4:
                        status = "待审核";
                        break;
                }
                TextView tvMoney = helper.getView(R.id.tv_money);
                // The "\r\n" puts the status label on a second line under the amount.
                SpanBuilder.of("")
                        .append(item.amount + "\r\n" + status)
                        .into(tvMoney);
            }
        }
    }
}
