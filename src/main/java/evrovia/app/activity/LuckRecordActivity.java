/*
 * Shows the user's award records in one list and lets each row open the matching prize screen.
 * onCreate builds the empty view and the adapter before calling getData, because the network
 * callback writes into the adapter's backing list and attaches the empty view. getData replaces
 * the whole list with one server page. Tapping a row's detail view passes that row's id to
 * check_Prize, which asks the server for the prize and routes by its type.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetMyPrizeModel;
import evrovia.app.model.LuckRecordModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.FileUtils;

public class LuckRecordActivity extends BaseActivity {

    @BindView(R.id.rv_luckRecord)
    RecyclerView rvLuckRecord;
    private LuckRecordAdapter adapter;

    /**
     * Backing list shared with the adapter. getData changes it in place, so the adapter and the
     * click lookup in LuckRecordAdapter always see the same rows.
     */
    private List<LuckRecordModel> records = new ArrayList<>();
    /**
     * Attached to the adapter only after the first response, so the "暂无记录" placeholder does not
     * appear while the loading state is showing.
     */
    private View emptyView;

    /**
     * 获取奖励记录
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("pageindex", pageNum, new boolean[0]);
        params.put("pagesize", 50);
        OkGo.<GlobalListModel<LuckRecordModel>>post(Contens.GETAWARDSLIST).params(params).execute(new JsonCallback<GlobalListModel<LuckRecordModel>>() {

            @Override
            public void onSuccess(Response<GlobalListModel<LuckRecordModel>> response) {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                // Clearing before adding makes each response replace the rows rather than append,
                // so a repeated call shows one page, not duplicates.
                records.clear();
                records.addAll(response.body().data);
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
                // Stops further paging once the pages seen cover the server total: for example,
                // pageNum 2 and pageSize 20 give 40, which is at least a count of 35, so
                // loadMoreEnd is called.
                if (pageNum * pageSize >= response.body().count) {
                    adapter.loadMoreEnd();
                }
            }
        });
    }
    /**
     * 查看奖励
     *
     */
    private void check_Prize(int winningrecordid) {
        HttpParams params = new HttpParams();
        params.put("winningrecordid", winningrecordid);
        OkGo.<GlobalBeanModel<GetMyPrizeModel>>post(Contens.GETMYPRIZE).params(params).execute(new JsonCallback<GlobalBeanModel<GetMyPrizeModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<GetMyPrizeModel>> response) {
                // Only two prize types lead anywhere: 305 opens the coupon list and 308 opens the
                // VIP card screen with the prize's viptype and addtime. Any other type does
                // nothing.
                if (response.body().data.prize.ptype == 305) {
                    navigateTo(activity, MyCouponActivity.class);
                }
                if (response.body().data.prize.ptype == 308) {


                    startActivity(new Intent(activity, VipCardActivity.class).putExtra("viptype",response.body().data.prize.viptype)
                            .putExtra("addtime",response.body().data.prize.addtime));
                }
            }
        });

    }

    private void initRecyclerView() {
        rvLuckRecord.setLayoutManager(new LinearLayoutManager(activity));
        adapter=new LuckRecordAdapter(records);
        rvLuckRecord.setAdapter(adapter);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_record);
        ButterKnife.bind(this);
        setTitleText("获奖记录");
        setupStatusLayout(R.id.rv_luckRecord);
        statusLayoutManager.showLoading();
        emptyView = FileUtils.createEmptyView(activity, "暂无记录", 0);
        initRecyclerView();
        getData();
    }

    public class LuckRecordAdapter extends BaseQuickAdapter<LuckRecordModel, BaseViewHolder> {
        public LuckRecordAdapter(@Nullable List<LuckRecordModel> data) {
            super(R.layout.item_rv_luckrecord, data);
            // data is the same list as records, so position indexes the row the user tapped, even
            // after a refresh.
            setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_detail_luck) {
                    check_Prize(data.get(position).id);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, LuckRecordModel item) {
            helper.setText(R.id.tv_title_luck,item.title)
                    .setText(R.id.tv_time_luck,item.addtime);
            // Registers the detail view for the child-click listener set in the constructor;
            // without it, taps on tv_detail_luck are not reported.
            helper.addOnClickListener(R.id.tv_detail_luck);
        }
    }

}
