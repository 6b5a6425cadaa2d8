/*
 * Lets the user withdraw pending revenue. onCreate starts paging revenueList into WithdrawAdapter,
 * onResume shows either the bound WeChat account or the bind button, and onClick handles the three
 * buttons. Selection lives on each item's isSelected flag, and updateSelectedTotal recomputes
 * selectedTotal and the shown amount after each load, toggle and mode switch. Withdraw sends the
 * ids of the selected items as one comma-separated string.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.AwaitRevenueModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.UserManager;

/**
 * Withdraws chosen pending revenue to the bound WeChat account. pickingItems switches the list into
 * per-item picking mode with checkboxes.
 */
public class HealthyWithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_bind_wechat)
    TextView tv_bind_wechat;

    @BindView(R.id.ll_wechat_info)
    LinearLayoutCompat ll_wechat_info;

    @BindView(R.id.tv_wechat_info)
    TextView tv_wechat_info;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_all_money)
    TextView tv_all_money;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    WithdrawAdapter adapter;

    List<AwaitRevenueModel> revenueList = new ArrayList<>();

    /**
     * Read by both convert and the row click listener, so it is flipped before
     * notifyDataSetChanged redraws the rows.
     */
    boolean pickingItems = false;
    /**
     * Sum of money over the selected items, rebuilt by updateSelectedTotal; withdraw is refused
     * while it is 0.
     */
    double selectedTotal = 0;

    public static Intent createIntent(Context context) {
        return new Intent(context, HealthyWithdrawActivity.class);
    }


    /**
     * Recomputes from scratch instead of adding deltas, so the total stays right after paging or
     * bulk selection. For example, selected items of 10.5 and 2 give 12.5, shown after a currency
     * sign.
     */
    private void updateSelectedTotal(List<AwaitRevenueModel> data){
        selectedTotal = 0;
        for (AwaitRevenueModel item:data){
            if (item.isSelected){
                selectedTotal+=item.money;
            }
        }
        tv_money.setText("￥"+ NumberFormatUtils.formatDecimal(selectedTotal));
    }

    private void loadRevenueList(){
        ApiRequests.getAwaitRevenueList(pageNum, new ApiRequests.ResultCallback<GlobalListModel<AwaitRevenueModel>>() {
            @Override
            public void sucess(GlobalListModel<AwaitRevenueModel> data) {
                // Page 1 replaces the list; later pages append.
                if (pageNum==1){
                    revenueList.clear();
                }
                if (data.data != null){
                    revenueList.addAll(data.data);
                }
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无数据", R.mipmap.icon_empty));
                // Load-more ends when a page is null or holds fewer than 20 items, so a page size
                // of 20 is assumed here.
                if (data.data == null || data.data.size() < 20) {
                    adapter.loadMoreEnd();
                }

                // The total is recounted over the whole list after each page so that it matches
                // the current flags.
                updateSelectedTotal(revenueList);
            }

            @Override
            public void erro(GlobalListModel<AwaitRevenueModel> data) {
                // Only a failed later page is rolled back and marked failed for retry; a failed
                // first load leaves the adapter state as it is.
                if (pageNum > 1){
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void loadNextPage() {
        pageNum++;
        loadRevenueList();
    }

    @OnClick({R.id.tv_withdraw,R.id.tv_bind_wechat,R.id.tv_all_money})
    public void onClick(View v){
        if (isFastClick())return;

        switch (v.getId()){
            case R.id.tv_withdraw:
                if (!UserManager.getInstance().isBindingWeixin()){
                    ToastUtils.show("请绑定微信");
                    return;
                }
                // Checked before ids are built, so an empty selection never reaches the server; a
                // selection that sums to exactly 0 is refused too.
                if (selectedTotal==0){
                    ToastUtils.show("请选择金额");
                    return;
                }
                // Builds, for example, "5,9," from selected ids 5 and 9, then drops the trailing
                // comma to send "5,9".
                String ids = "";
                for (AwaitRevenueModel item:revenueList){
                    if (item.isSelected){
                        ids = ids + item.id + ",";
                    }
                }
                if (ids.length() > 0){
                    ids = ids.substring(0,ids.length()-1);
                }

                ApiRequests.withdrawByIds(ids, new ApiRequests.ResultCallback<GlobalBeanModel>() {
                    @Override
                    public void sucess(GlobalBeanModel data) {
                        ToastUtils.show("提现成功，待审核");
                        // The screen closes on success; a failed request leaves it open with the
                        // selection unchanged.
                        finish();
                    }

                    @Override
                    public void erro(GlobalBeanModel data) {

                    }
                });
                break;
            case R.id.tv_bind_wechat:
                navigateTo(activity, AccountSafeActivity.class);
                break;
            case R.id.tv_all_money:
                // When not picking, the button enters picking mode and keeps the current flags.
                // When picking, it marks every loaded item selected and leaves picking mode, so
                // the total then covers the whole loaded list.
                if (pickingItems==false){
                    tv_all_money.setText("全部金额");
                    updateSelectedTotal(revenueList);
                }else {
                    tv_all_money.setText("其他金额");
                    for (AwaitRevenueModel item:revenueList){
                        item.isSelected=true;
                    }
                    updateSelectedTotal(revenueList);
                }

                pickingItems = !pickingItems;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_withdraw);
        setTitleText("提现");
        adapter = new WithdrawAdapter(revenueList);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        loadRevenueList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so the screen reflects a binding made in AccountSafeActivity,
        // which tv_bind_wechat opens.
        if (UserManager.getInstance().isBindingWeixin()){
            tv_bind_wechat.setVisibility(View.GONE);
            ll_wechat_info.setVisibility(View.VISIBLE);
            tv_wechat_info.setText("已绑定微信：" + UserManager.getInstance().getWeixinNickname());
        }else {
            tv_bind_wechat.setVisibility(View.VISIBLE);
            ll_wechat_info.setVisibility(View.GONE);
        }
    }

    class WithdrawAdapter extends BaseQuickAdapter<AwaitRevenueModel, BaseViewHolder>{
        public WithdrawAdapter(@Nullable List<AwaitRevenueModel> data) {
            super(R.layout.item_healthy_withdraw, data);

            // Rows toggle only in picking mode; taps outside it are ignored.
            setOnItemClickListener((adapter, view, position) -> {
                if (pickingItems){
                    getData().get(position).isSelected = !getData().get(position).isSelected;
                    notifyItemChanged(position);
                    updateSelectedTotal(getData());
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, AwaitRevenueModel item) {
            // The checkbox is visible only while picking, but its checked state always mirrors
            // isSelected.
            helper.setGone(R.id.cb_checked,pickingItems)
                    .setText(R.id.tv_title,item.typename)
                    .setText(R.id.tv_date,item.addtime)
                    .setText(R.id.tv_money, NumberFormatUtils.formatNumber(item.money))
                    .setChecked(R.id.cb_checked,item.isSelected);
        }
    }
}
