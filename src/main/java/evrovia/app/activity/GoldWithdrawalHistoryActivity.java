/*
 * Shows one of two paged record lists, withdrawals or exchanges, chosen by the integer "type"
 * extra. onCreate reads the type, builds the list and loads page pageNum. Each successful response
 * fills the shared records list that the adapter displays. Scrolling to the end calls
 * loadNextPage, which raises pageNum and loads again. The adapter reads the same type to choose
 * the row text and to decide whether a tap opens a detail screen. The paging fields and status
 * layout come from the base activity.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.StudyCardRecordModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.FileUtils;

public class GoldWithdrawalHistoryActivity extends BaseActivity {

    /**
     * Type code for withdrawal records; every comparison in this class is against this value, so
     * any other type is handled as exchange records.
     */
    public static int withdrawType = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    WithdrawalHistoryAdapter adapter;

    /**
     * The adapter is built around this same list, and the callbacks change it in place and then
     * notify the adapter. Assigning a new list here would leave the adapter showing the old one.
     */
    List<StudyCardRecordModel> records = new ArrayList<>();

    int type;

    /**
     * Callers pass withdrawType for withdrawal history and any other integer for exchange history.
     */
    public static Intent createIntent(Context mContext, int type) {
        return new Intent(mContext, GoldWithdrawalHistoryActivity.class).putExtra("type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_with_drawal_history);
        // A missing extra falls back to withdrawType, so the withdrawal list is shown.
        type = getIntent().getIntExtra("type", withdrawType);
        setTitleText(type == withdrawType ? "提现记录" : "兑换记录");
        // initRecyclerView must run before loadData, because both response callbacks use the
        // adapter it creates.
        initRecyclerView();
        loadData();
    }

    /**
     * Posts the current page index and page size to one of two endpoints. The two branches handle
     * the response in the same way and differ only in the URL.
     */
    private void loadData() {
        HttpParams params = new HttpParams();
        params.put("pageindex", pageNum);
        params.put("pagesize", pageSize);

        if (type == withdrawType) {
            //加载提现记录
            OkGo.<GlobalListModel<StudyCardRecordModel>>post(Contens.WITHDRAWRECORD).params(params).execute(new JsonCallback<GlobalListModel<StudyCardRecordModel>>() {

                @Override
                public void onError(Response<GlobalListModel<StudyCardRecordModel>> response) {
                    super.onError(response);
                    // On failure the error view's button reloads the same page, since pageNum is
                    // not changed here.
                    if (statusLayoutManager != null) {
                        statusLayoutManager.showError();
                        errorRefreshButton.setOnClickListener(view -> {
                            loadData();
                            GoldWithdrawalHistoryActivity.this.statusLayoutManager.showContent();
                        });
                    }
                }

                @Override
                public void onSuccess(Response<GlobalListModel<StudyCardRecordModel>> response) {
                    if (statusLayoutManager != null) {
                        statusLayoutManager.showContent();
                    }
                    // Page 1 replaces the list, which covers the first load and any retry of it.
                    // Later pages append, so page 2 adds its rows after page 1's.
                    if (pageNum == 1) {
                        records.clear();
                    }
                    records.addAll(response.body().data);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    // A short page marks the end of the data. With a pageSize of 10 and 7 rows
                    // returned, loadMoreEnd stops further loading. With exactly 10 rows, loading
                    // stays enabled and the next page is requested.
                    if (response.body().data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                }
            });

        } else {
            //加载兑换记录
            OkGo.<GlobalListModel<StudyCardRecordModel>>post(Contens.GOLDEXCHANGERECORD).params(params).execute(new JsonCallback<GlobalListModel<StudyCardRecordModel>>() {

                @Override
                public void onError(Response<GlobalListModel<StudyCardRecordModel>> response) {
                    super.onError(response);
                    if (statusLayoutManager != null) {
                        statusLayoutManager.showError();
                        errorRefreshButton.setOnClickListener(view -> {
                            loadData();
                            GoldWithdrawalHistoryActivity.this.statusLayoutManager.showContent();
                        });
                    }
                }

                @Override
                public void onSuccess(Response<GlobalListModel<StudyCardRecordModel>> response) {
                    if (statusLayoutManager != null) {
                        statusLayoutManager.showContent();
                    }
                    if (pageNum == 1) {
                        records.clear();
                    }
                    records.addAll(response.body().data);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    if (response.body().data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                }
            });
        }

    }

    private void initRecyclerView() {
        setupStatusLayout(R.id.recycler_view);
        // The loading state shows until the first response switches to content or error.
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }

        adapter = new WithdrawalHistoryAdapter(records);
        // Reaching the bottom of the list calls loadNextPage on this recycler_view.
        adapter.setOnLoadMoreListener(this::loadNextPage, recycler_view);
        // The empty view's text matches the list type.
        adapter.setEmptyView(FileUtils.createEmptyView(activity, type == withdrawType ? "暂无提现记录" : "暂无兑换记录", R.mipmap.icon_empty_withdraw_record));
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
    }

    private void loadNextPage() {
        // pageNum is raised before the request so that loadData asks for the following page.
        pageNum++;
        loadData();
    }

    /**
     * Inner class, so it reads the activity's type, activity and startActivity directly.
     */
    class WithdrawalHistoryAdapter extends BaseQuickAdapter<StudyCardRecordModel, BaseViewHolder> {

        public WithdrawalHistoryAdapter(@Nullable List<StudyCardRecordModel> data) {
            super(R.layout.item_gold_withdrawal_history, data);
            // Only withdrawal rows respond to taps. The tapped record is serialized to JSON with
            // Gson and passed to the detail screen. data is the records list passed in by
            // initRecyclerView.
            setOnItemClickListener((adapter, view, position) -> {
                if (type == withdrawType) {
                    //跳转到提现详情页
                    startActivity(WithdrawalDetailActivity.createIntent(activity, new Gson().toJson(data.get(position))));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, StudyCardRecordModel item) {
            // Withdrawal rows show status, amount, method, user and apply time. wstatus "1" shows
            // the arrival time from modifiedon in green, "2" shows a placeholder time, and "3"
            // shows the failure remark in red. Exchange rows show only the amount, name and
            // expected time.
            if (type == withdrawType) {
                TextView tv_status = helper.getView(R.id.tv_status);
                tv_status.setText(item.withdrawstatus);
                helper.setText(R.id.tv_money, item.money + "元")
                        .setText(R.id.tv_title, item.withdrawtype + "(" + item.username + ")")
                        .setText(R.id.tv_apply_time, "申请时间：" + item.createdon);

                switch (item.wstatus) {
                    case "1":
                        //成功
                        helper.setText(R.id.tv_time, "到账时间：" + item.modifiedon);
                        tv_status.setTextColor(ContextCompat.getColor(activity, R.color.green));
                        break;
                    case "2":
                        //提现申请中
                        helper.setText(R.id.tv_time, "到账时间：--");
                        tv_status.setTextColor(ContextCompat.getColor(activity, R.color.textcolor_00));
                        break;
                    case "3":
                        //失败
                        helper.setText(R.id.tv_time, "失败原因：" + item.remark);
                        tv_status.setTextColor(ContextCompat.getColor(activity, R.color.red_8));
                        break;
                }

            } else {
                //兑换记录
                helper.setText(R.id.tv_money, item.exchangemoney + "")
                        .setText(R.id.tv_title, item.name)
                        .setText(R.id.tv_time, "预计到帐：" + item.time);
            }
        }
    }
}
