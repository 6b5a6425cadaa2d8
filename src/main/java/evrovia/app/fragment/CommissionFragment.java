/*
 * Shows the user's three commission totals and a paged list of commission records, with buttons
 * for settlement and for a dialog explaining why withdrawal is blocked. onResume refreshes the
 * totals and turns load-more off. loadData fetches page pageNum and turns load-more back on only
 * when a full page arrives, and loadNextPage raises pageNum and reloads. onResume uses adapter,
 * which initLeftIcon creates.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.SettlementActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.dialog.CanNotWithdrawDialog;
import evrovia.app.model.CommisionListModel;
import evrovia.app.model.CommissionModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.TimeUtil;

public class CommissionFragment extends BaseFragment {
    @BindView(R.id.tv_commission)
    TextView tv_commission;
    @BindView(R.id.tv_withdrawal_all)
    TextView tv_withdrawal_all;
    @BindView(R.id.tv_withdrawal_not)
    TextView tv_withdrawal_not;
    @BindView(R.id.rv_commission)
    RecyclerView rv_commission;
    private CommissionAdapter adapter;
    private List<CommisionListModel> commissions = new ArrayList<>();
    private View emptyView;

    @BindView(R.id.tv_settlement)
    TextView tvSettlement;

    private void loadNextPage(){
        pageNum ++;
        loadData();
    }

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_commission,null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        ApiRequests.getCommissionList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalListModel<CommisionListModel> globalListModel = (GlobalListModel<CommisionListModel>) data;

                // Nothing changes if the adapter or the reply is missing. A null data list only
                // closes the loading footer and leaves the rows as they were.
                if (adapter!=null && globalListModel !=null) {
                    adapter.loadMoreComplete();
                    if (globalListModel.data!=null) {
                        if (pageNum == 1)//第一次加载 需要清空之前的数据
                            commissions.clear();
                        commissions.addAll(globalListModel.data);
                        adapter.notifyDataSetChanged();
                        //当前数据小于一页
                        if (globalListModel.data.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            // A full page means more may follow. Load-more is switched off in
                            // initLeftIcon and onResume and is switched back on only here.
                            adapter.setEnableLoadMore(true);
                        }
                    }
                }

            }
            @Override
            public void erro(Object erro) {

            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();

        emptyView = FileUtils.createSimpleEmptyView(activity,"暂无佣金",0);

        rv_commission.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommissionAdapter(commissions);
        adapter.setEmptyView(emptyView);
        rv_commission.setAdapter(adapter);
        // Load-more stays off until loadData has seen a full page, so an empty or short first list
        // never requests page 2.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this::loadNextPage, rv_commission);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Each resume turns load-more off again, and only loadData's full-page branch turns it
            // back on.
            adapter.setEnableLoadMore(false);

            ApiRequests.getCommission(new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object data) {
                    GlobalBeanModel<CommissionModel> lmodel = (GlobalBeanModel<CommissionModel>) data;
                    // Unbind nulls tv_commission together with the other two totals, so checking
                    // it alone keeps a late reply from writing to released views. Amounts at or
                    // below zero show as "0", and a positive 12 shows as "12".
                    if (lmodel != null&&lmodel.data!=null&&tv_commission!=null) {
                        tv_commission.setText(lmodel.data.canmoney <= 0 ? "0" : lmodel.data.canmoney + "");
                        tv_withdrawal_all.setText(lmodel.data.countmoney <= 0 ? "0" : lmodel.data.countmoney + "");

                        tv_withdrawal_not.setText(lmodel.data.lockmoney <= 0 ? "0" :  lmodel.data.lockmoney + "");
                    }
                }

                @Override
                public void erro(Object erro) {

                }
            });
        }catch (Exception e){

        }
    }

    public class CommissionAdapter extends BaseQuickAdapter<CommisionListModel, BaseViewHolder> {
        public CommissionAdapter(@Nullable List<CommisionListModel> data) {
            super(R.layout.item_commission, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommisionListModel item) {
            // setGone with false hides a view and with true shows it. Each row therefore shows
            // only the tv_money_commission2 amount, formatted by TimeUtil.formatDecimal, and hides
            // the other amount and the status.
            helper.setGone(R.id.tv_money_commission, false)
                    .setGone(R.id.tv_status_commission, false)
                    .setGone(R.id.tv_money_commission2, true)
                    .setText(R.id.tv_time_commission, item.time)
                    .setText(R.id.tv_title_commission, item.name)
                    .setText(R.id.tv_money_commission2, TimeUtil.formatDecimal(item.amount));
        }
    }


    @OnClick({R.id.tv_settlement, R.id.tv_reson})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_settlement://佣金结算
                navigateTo(activity, SettlementActivity.class);
                break;

            case R.id.tv_reson://不能提现原因
                new CanNotWithdrawDialog(activity, R.style.dialog_style)
                        .show();
                break;
        }
    }
}
