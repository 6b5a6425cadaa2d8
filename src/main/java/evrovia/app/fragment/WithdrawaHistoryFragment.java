/*
 * Shows one of two paged histories in a single RecyclerView, chosen by the "type" argument: type 1
 * loads withdrawal records into the inner WithdrawAdapter, and any other type loads commission
 * records into a CommissionAdapter. initLeftIcon reads the type and creates only the matching
 * adapter, so loadData must run after it. Each loadData call fetches page pageNum, replaces the
 * list on page 1 or appends otherwise, and ends load-more once pageNum * pageSize reaches the
 * server count. Scrolling to the end bumps pageNum and calls loadData again. A failed request
 * shows the error state, whose button retries the same page.
 */
package evrovia.app.fragment;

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
import evrovia.app.activity.SettlementWithdrawalDetailActivity;
import evrovia.app.adapter.CommissionAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.CommisionListModel;
import evrovia.app.model.GetWithdrawPageListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.TimeUtil;

public class WithdrawaHistoryFragment extends BaseFragment {

    @BindView(R.id.rv_withdrawal_history)
    RecyclerView rv_withdrawal_history;


    /**
     * Backing list shared with commissionAdapter; loadData mutates it and then notifies the
     * adapter.
     */
    private List<CommisionListModel> commissionList = new ArrayList<>();
    /**
     * Created only when historyType is 1 and null otherwise, so the type 1 branch of loadData
     * depends on it.
     */
    private WithdrawAdapter withdrawAdapter;
    /**
     * Same list object that WithdrawAdapter receives, so item clicks index the rows loadData has
     * loaded.
     */
    private List<GetWithdrawPageListModel> withdrawList = new ArrayList<>();




    /**
     * Read from the "type" argument in initLeftIcon; 1 selects withdrawals and anything else
     * selects commissions.
     */
    private int historyType;

    private View emptyView;

    /**
     * Advances to the next page before fetching, so the callback appends because pageNum is no
     * longer 1. Both load-more methods share the same pageNum.
     */
    private void loadMoreCommission() {
        pageNum++;
        loadData();
    }

    private void loadMoreWithdraw() {
        pageNum++;
        loadData();
    }

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_withdrawa_history, null);

    }

    /**
     * Uses the current pageNum, so callers set the page before calling; the callback decides
     * between replacing and appending from that same value when the response arrives.
     */
    @Override
    protected void loadData() {
        super.loadData();

        try {
            // type 1 lists withdrawal records, any other type lists commission records
            if (historyType == 1) {

                ApiRequests.getCommissionTakeoutList(pageNum, new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object object) {

                        // Guarded because statusLayoutManager can be null; content is shown before
                        // the response data is checked.
                        if(statusLayoutManager!=null){
                            statusLayoutManager.showContent();
                        }

                        GlobalListModel<GetWithdrawPageListModel> rb = (GlobalListModel<GetWithdrawPageListModel>) object;
                        if (rb != null) {
                            // Stops the load-more spinner for every non-null response, even one
                            // with no data.
                            withdrawAdapter.loadMoreComplete();
                            if (rb.data != null) {
                                // Page 1 means a fresh load or a retry from the start, so old rows
                                // are dropped instead of duplicated.
                                if (pageNum == 1) {
                                    withdrawList.clear();
                                }
                                withdrawList.addAll(rb.data);
                                withdrawAdapter.notifyDataSetChanged();

                                // Example: with a page size of 10 and a count of 25, page 2 gives
                                // 20 and keeps loading open, while page 3 gives 30 and marks the
                                // end.
                                if (pageNum * pageSize >= rb.count) {
                                    withdrawAdapter.loadMoreEnd();
                                }
                            }

                        }
                    }

                    @Override
                    public void erro(Object object) {
                        if(statusLayoutManager!=null){
                            statusLayoutManager.showError();
                            // The listener is set on each error; the retry reuses pageNum, so a
                            // failed later page is requested again rather than page 1.
                            errorRefreshButton.setOnClickListener(v -> reload(v));
                        }
                    }

                    private void reload(View v) {
                        loadData();
                    }
                });


            } else {

                ApiRequests.getGoldLog(pageNum, new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object object) {
                        
                        if(statusLayoutManager!=null){
                            statusLayoutManager.showContent();
                        }
                        
                        GlobalListModel<CommisionListModel> rb = (GlobalListModel<CommisionListModel>) object;
                        commissionAdapter.loadMoreComplete();
                        if (rb.data != null) {
                            if (pageNum == 1) {
                                commissionList.clear();
                            }
                            commissionList.addAll(rb.data);
                            commissionAdapter.notifyDataSetChanged();

                            // Same end-of-list test as the withdrawal branch, against this
                            // response's count.
                            if (pageNum * pageSize >= rb.count) {
                                commissionAdapter.loadMoreEnd();
                            }
                        }

                    }

                    @Override
                    public void erro(Object object) {
                        if(statusLayoutManager!=null){
                            statusLayoutManager.showError();
                            errorRefreshButton.setOnClickListener(v -> reload(v));
                        }
                    }

                    private void reload(View v) {
                        loadData();
                    }
                });
            }
        } catch (Exception e) {
        }


    }

    /**
     * Created only for non-1 types; the commission branch of loadData uses it.
     */
    private CommissionAdapter commissionAdapter;

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();


        // The status layout wraps the RecyclerView and starts in the loading state until the first
        // response arrives.
        initStatusLayout(rootView,R.id.rv_withdrawal_history);
        if(statusLayoutManager!=null){
            statusLayoutManager.showLoading();
        }

        // The fragment must be created with arguments, since getArguments() is dereferenced
        // directly.
        historyType = getArguments().getInt("type");
        // One empty view is shared by whichever adapter is chosen and is shown when its list has
        // no rows.
        emptyView = FileUtils.createEmptyView(activity, "暂无数据", 0);
        if (historyType == 1) {
            withdrawAdapter = new WithdrawAdapter(withdrawList);
            rv_withdrawal_history.setLayoutManager(new LinearLayoutManager(activity));
            withdrawAdapter.setEmptyView(emptyView);
            rv_withdrawal_history.setAdapter(withdrawAdapter);
            // Reaching the list end calls loadMoreWithdraw, which bumps pageNum and reloads.
            withdrawAdapter.setOnLoadMoreListener(() -> loadMoreWithdraw(), rv_withdrawal_history);
        } else {
            commissionAdapter = new CommissionAdapter(commissionList);
            rv_withdrawal_history.setLayoutManager(new LinearLayoutManager(activity));
            commissionAdapter.setEmptyView(emptyView);
            rv_withdrawal_history.setAdapter(commissionAdapter);
            commissionAdapter.setOnLoadMoreListener(() -> loadMoreCommission(), rv_withdrawal_history);
        }

    }


    public class WithdrawAdapter extends BaseQuickAdapter<GetWithdrawPageListModel, BaseViewHolder> {

        public WithdrawAdapter(@Nullable List<GetWithdrawPageListModel> data) {
            super(R.layout.item_commission, data);
            // Maps the row status to the detail screen's mode argument: 3 gives 1, 4 gives 2 and 9
            // gives 3, while other statuses open nothing.
            setOnItemClickListener((adapter, view, position) -> {

                // status 3: under review, 4: withdrawn, 9: failed
                switch (data.get(position).status) {

                    case 3:

                        startActivity(SettlementWithdrawalDetailActivity.createIntent(mContext, data.get(position).id, 1));
                        break;

                    case 4:
                        startActivity(SettlementWithdrawalDetailActivity.createIntent(mContext, data.get(position).id, 2));

                        break;
                    case 9:

                        startActivity(SettlementWithdrawalDetailActivity.createIntent(mContext, data.get(position).id, 3));

                        break;


                }
            });
        }

        /**
         * Title and description are fixed texts for every withdrawal row; only amount, time and
         * status vary.
         */
        @Override
        protected void convert(BaseViewHolder helper, GetWithdrawPageListModel item) {


            helper.setText(R.id.tv_money_commission, TimeUtil.formatDecimal(item.amount))
                    .setText(R.id.tv_time_commission, item.time)
                    .setText(R.id.tv_title_commission, "提现微信")
                    .setText(R.id.tv_des, "佣金提现");

            TextView tv_status_commission = helper.getView(R.id.tv_status_commission);
            // Each branch sets both text and colour because holders are recycled; the default
            // clears the text so an unknown status never shows a previous row's label.
            switch (item.status) {

                case 3:


                    tv_status_commission.setText("审核中");
                    tv_status_commission.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_00));

                    break;

                case 4:


                    tv_status_commission.setText("已提现");
                    tv_status_commission.setTextColor(ContextCompat.getColor(mContext, R.color.green_2));

                    break;
                case 9:

                    tv_status_commission.setText("提现失败");
                    tv_status_commission.setTextColor(ContextCompat.getColor(mContext, R.color.red_8));

                    break;
                default:
                    tv_status_commission.setText("");
                    tv_status_commission.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_00));
                    break;


            }


        }


    }


}
