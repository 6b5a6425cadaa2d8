/*
 * Lists card transfer records page by page. The "type" extra picks which records are shown: 1, the
 * default, shows cards given to friends, and any other value shows cards received. onCreate sets
 * up the adapter and loads the first page. The adapter's load-more hook calls loadNextPage, which
 * increments the shared pageNum before loadRecords sends the request for that type. Both branches
 * replace the rows on page 1, append them on later pages, and stop load-more when a page comes
 * back short or empty.
 */
package evrovia.app.activity;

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
import evrovia.app.model.TransferRecordModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;

public class AgentStudyCardRecordActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    List<TransferRecordModel> records = new ArrayList<>();
    RecordAdapter adapter;
    /**
     * Read once in onCreate; both the request choice in loadRecords and the row text in the
     * adapter branch on it.
     */
    int type;


    private void loadRecords() {
        if (type == 1) {
            ApiRequests.getTransferRecordList(pageNum, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object data) {
                    GlobalListModel<TransferRecordModel> rb = (GlobalListModel<TransferRecordModel>) data;
                    // The empty view is set on every success; its text depends on the branch.
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无赠送记录", R.mipmap.icon_empty));
                    if (rb.data != null) {
                        // Clearing on page 1 lets a reload start fresh instead of adding the same
                        // rows twice.
                        if (pageNum == 1) records.clear();
                        records.addAll(rb.data);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                        // A short page is treated as the last one. With a pageSize of 10, a page
                        // of 4 rows stops load-more. A full page of 10 keeps it on, so the end is
                        // only found when the next page comes back short or empty.
                        if (rb.data.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // Null data also ends load-more, the same as an empty final page.
                        adapter.loadMoreEnd();
                    }
                }


                @Override
                public void erro(Object data) {
                    // Undoes the increment made by loadNextPage so a retry asks for the same page
                    // again; page 1 never goes below 1.
                    if (pageNum > 1) pageNum--;
                    adapter.loadMoreFail();
                }
            });
        } else {
            ApiRequests.getReceiveCardRecords(pageNum, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object data) {
                    GlobalListModel<TransferRecordModel> rb = (GlobalListModel<TransferRecordModel>) data;
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无接收记录", R.mipmap.icon_empty));
                    if (rb.data != null) {
                        if (pageNum == 1) records.clear();
                        records.addAll(rb.data);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                        if (rb.data.size() < pageSize) {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                }


                @Override
                public void erro(Object data) {
                    if (pageNum > 1) pageNum--;
                    adapter.loadMoreFail();
                }
            });
        }
    }

    /**
     * The page number goes up before the request; the error callbacks roll it back.
     */
    private void loadNextPage() {
        pageNum++;
        loadRecords();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_study_card_record);
        type = getIntent().getIntExtra("type", 1);
        setTitleText(type == 1 ? "赠送记录" : "学习卡记录");
        adapter = new RecordAdapter(records);
        // Load-more is attached to recycler_view, and each trigger calls loadNextPage.
        adapter.setOnLoadMoreListener(() -> {loadNextPage();}, recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        loadRecords();
    }


    /**
     * An inner class, so convert can read the activity's type field and label each row to match
     * the list being shown.
     */
    class RecordAdapter extends BaseQuickAdapter<TransferRecordModel, BaseViewHolder> {


        public RecordAdapter(@Nullable List<TransferRecordModel> data) {
            super(R.layout.item_study_card_record, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TransferRecordModel item) {
            // Type 1 rows describe a gift to a friend with its send time. Other rows describe a
            // card received from someone with its receive time. Both show the account and the card
            // count, for example "3张".
            if (type == 1) {
                holder.setText(R.id.tv_title, "转赠给好友 " + item.uname)
                        .setText(R.id.tv_account, "账号：" + item.ucode)
                        .setText(R.id.tv_date, "赠送时间：" + item.addtime)
                        .setText(R.id.tv_num, item.number + "张");
            } else {
                holder.setText(R.id.tv_title, "收入-来自 " + item.uname)
                        .setText(R.id.tv_account, "账号：" + item.ucode)
                        .setText(R.id.tv_date, "接收时间：" + item.addtime)
                        .setText(R.id.tv_num, item.number + "张");

            }
        }
    }
}
