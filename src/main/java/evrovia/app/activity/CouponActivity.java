/*
 * Shows the coupons the server returns for a given pid, lets the user tick one, and on confirm
 * posts the choice over EventBus under code 82 before closing. newIntent packs the collectionid
 * and pid extras that onCreate reads. onCreate then builds the adapter and starts the fetch;
 * initAdapter has to come first because the fetch callback calls adapter.notifyDataSetChanged.
 * couponList and selectedPosition are shared by the fetch callback, the adapter's child-click
 * handler and the confirm handler. The first two keep each item's isSelector flag in step with
 * selectedPosition, which the confirm handler reads.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ApiRequests;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.tv_sureUse)
    TextView tvSureUse;
    private CouponAdapter2 adapter;
    private View emptyView;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than reassigned; a new list here would leave the adapter showing the old one.
     */
    private List<GetMyCouponListModel> couponList = new ArrayList<>();
    private String collectionId, pid;
    /**
     * Only set to a real index together with that item's isSelector flag, so the confirm handler
     * can read couponList at this index without a further check.
     */
    private int selectedPosition = -1;  // -1 表示未选中

    private void initData() {
        // Fetches the coupon list for pid; both callbacks replace the loading indicator with
        // content, and only a non-empty result touches couponList.
        ApiRequests.getAvailableCouponList(pid, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object msg) {
                // On failure the list is left as it was, so with no data the adapter's empty view
                // is what shows.
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
            }

            @Override
            public void sucess(Object object) {
                if (CouponActivity.this == null) return;
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                GlobalListModel model = (GlobalListModel) object;
                // With no coupons the confirm button is hidden and the method returns before the
                // list is touched, leaving the adapter's empty view in place.
                if (model.data == null || model.data.isEmpty()) {
                    tvSureUse.setVisibility(View.GONE);
                    return;
                }
                couponList.clear();
                couponList.addAll(model.data);
                // 根据传入的 collectionid 恢复选中项
                for (int i = 0; i < couponList.size(); i++) {
                    // collectionid is turned into a string with "" + so it can be compared to the
                    // extra; the loop does not break, so if several items match the last one wins.
                    // Example: collectionId "15" and items with collectionid 7 and 15 give
                    // selectedPosition 1.
                    if (!TextUtils.isEmpty(collectionId) && TextUtils.equals(collectionId, "" + couponList.get(i).collectionid)) {
                        selectedPosition = i;
                    }
                }
                // The size check keeps the index inside the freshly loaded list before its flag is
                // set.
                if (selectedPosition != -1 && couponList.size() > selectedPosition) {
                    couponList.get(selectedPosition).isSelector = true;
                }
                // One full refresh after both the list contents and the restored flag are in
                // place.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        // Shown by the adapter whenever couponList is empty.
        emptyView = FileUtils.createEmptyView(activity, "暂无优惠券", R.mipmap.icon_empty_buy_record);
        rvCoupon.setLayoutManager(new LinearLayoutManager(activity));
        // Must run before initData, whose success callback refreshes this adapter.
        adapter = new CouponAdapter2(couponList);
        adapter.setEmptyView(emptyView);
        rvCoupon.setAdapter(adapter);
    }

    /**
     * The keys here must match the ones onCreate reads; a null or empty collectionid means no
     * coupon is preselected.
     */
    public static Intent newIntent(Context packageContext, String collectionid, String pid) {
        return new Intent(packageContext, CouponActivity.class)
                .putExtra("collectionid", collectionid)
                .putExtra("pid", pid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        setupStatusLayout(R.id.rv_coupon);
        // Stays in the loading state until one of the fetch callbacks calls showContent.
        statusLayoutManager.showLoading();
        setTitleText("优惠券");
        collectionId = getIntent().getStringExtra("collectionid");
        pid = getIntent().getStringExtra("pid");
        initAdapter();
        initData();
    }

    @OnClick(R.id.tv_sureUse)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sureUse) {
            // With a selection the chosen model rides along on the event; otherwise a bare code 82
            // is posted. The activity finishes either way.
            if (selectedPosition != -1) {
                EventBus.getDefault().post(new CodedValue(82, couponList.get(selectedPosition)));
            } else {
                EventBus.getDefault().post(new CodedValue(82));
            }
            finish();
        }
    }

    // RecyclerView Adapter
    private class CouponAdapter2 extends BaseQuickAdapter<GetMyCouponListModel, BaseViewHolder> {

        public CouponAdapter2(@Nullable List<GetMyCouponListModel> data) {
            super(R.layout.item_coupon_new, data);
            // Child clicks reach here only for the ids registered in convert; position indexes
            // couponList because it is the adapter's data list.
            setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.cons_to_use:
                        // Tapping the ticked coupon unticks it and clears selectedPosition.
                        // Tapping another first clears every flag, since data is couponList
                        // itself, and then ticks the new one, so at most one item is ticked after
                        // any click.
                        if (couponList.get(position).isSelector) {
                            couponList.get(position).isSelector = false;
                            selectedPosition = -1;
                            adapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                couponList.get(i).isSelector = false;
                            }
                            selectedPosition = position;
                            couponList.get(position).isSelector = true;
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.tv_detail_coupon:
                        // Flips the item's isOpen flag, which convert uses to show or hide the
                        // detail text.
                        if (couponList.get(position).isOpen) {
                            couponList.get(position).isOpen = false;
                            adapter.notifyDataSetChanged();
                        } else {
                            couponList.get(position).isOpen = true;
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, GetMyCouponListModel item) {
            // Without these registrations the child-click listener set in the constructor never
            // fires for these views.
            holder.addOnClickListener(R.id.tv_detail_coupon);
            holder.addOnClickListener(R.id.cons_to_use);
            CheckBox checkBox = holder.getView(R.id.checkbox);
            checkBox.setVisibility(View.VISIBLE);
            // Any exception while filling the row is swallowed, so the row keeps whatever was set
            // before the failure.
            try {
                ImageView ivSelector = holder.getView(R.id.iv_is_selector);
                TextView tvDetail = holder.getView(R.id.tv_detail);
                tvDetail.setText("适用范围:" + item.useconditions + "\n使用规则:" + item.userule + "\n券编号:" + item.couponcode);
                TextView tvDetailToggle = holder.getView(R.id.tv_detail_coupon);
                TextView tvMoney = holder.setText(R.id.tv_title_coupon, item.title)
                        .setText(R.id.tv_to_use, "立即使用")
                        .setText(R.id.tv_data_coupon, item.collectionstarttime + "-" + item.collectionendtime)
                        .getView(R.id.tv_money_coupon);
                TextView tvCouponType = holder.getView(R.id.tv_coupon_type);
                holder.setText(R.id.tv_des_coupon, item.doorsill);
                //优惠券 1. 满减 2. 打折 3. 立减
                if (item.ctype == 1) {
                    tvMoney.setText("￥" + SystemUtils.formatTwoDecimals(item.subtractamount));
                    tvCouponType.setText("满减券");
                }
                if (item.ctype == 2) {
                    tvMoney.setText(SystemUtils.formatTwoDecimals(item.discount) + "折");
                    tvCouponType.setText("折扣券");
                }
                if (item.ctype == 3) {
                    tvMoney.setText("￥" + SystemUtils.formatTwoDecimals(item.amount));
                    tvCouponType.setText("立减券");
                }


                // isOpen picks both the detail text visibility and the up or down arrow on the
                // toggle.
                if (item.isOpen) {
                    tvDetail.setVisibility(View.VISIBLE);
                    tvDetailToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.mipmap.icon_coupon_up_new, 0);
                } else {
                    tvDetail.setVisibility(View.GONE);
                    tvDetailToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.mipmap.icon_coupon_down_new, 0);
                }
                // The checkbox mirrors isSelector, which the click handler keeps to one item
                // across the list.
                checkBox.setChecked(item.isSelector);
            } catch (Exception ignored) {
            }
        }


    }
}
