/*
 * Shows the point-coupon history as a paged list, filtered by one of three tabs. tabType and
 * pageNum decide which page loadPointCoupons requests. Its callback clears pointList on page 1,
 * appends later pages to it, and moves the adapter's load-more state forward. Choosing a tab
 * resets paging to page 1 and reloads. Scrolling to the end advances pageNum, and a failed later
 * page moves it back. setPointValue lets outside code fill in the header value.
 */
package evrovia.app.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.WebActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.PointCouponModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.SpUtil;

public class CouponPointFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;

    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;

    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;

    @BindView(R.id.tv_coupon_point_value)
    TextView tv_coupon_point_value;

    /**
     * This list is handed to the adapter and changed in place by the load callback.
     */
    List<PointCouponModel> pointList = new ArrayList<>();
    CouponPointAdapter adapter;

    /**
     * Holds 0, 1 or 2 for tabs 1, 2 and 3, and is sent as the list type with each request.
     */
    private int tabType = 0;

    private void loadPointCoupons() {
        ApiRequests.getPointCouponList(tabType, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel model = (GlobalListModel) o;
                List list = model.data;
                // A missing or empty page still clears the old rows on page 1, so switching to an
                // empty tab shows the empty view rather than the previous tab's rows.
                if (list == null || list.isEmpty()) {
                    if (pageNum == 1) {
                        pointList.clear();
                    }
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreEnd();
                } else {
                    if (pageNum == 1) {
                        pointList.clear();
                    }
                    pointList.addAll(model.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    // A page shorter than pageSize is the last one. With a pageSize of 10, a page
                    // of 4 rows ends load-more.
                    if (model.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                }
                // The empty view is set again after every success, once the list has been updated.
                adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无点券明细", R.mipmap.icon_empty));
            }

            @Override
            public void erro(Object msg) {
                // This moves back the increment made by loadNextPage. For example, a failed
                // request for page 3 returns pageNum to 2, so the next load-more asks for page 3
                // again. A failure on page 1 leaves the list as it was.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void loadNextPage() {
        pageNum++;
        loadPointCoupons();
    }

    /**
     * Clears all three tabs. Each caller then selects exactly one, so only one tab is ever
     * selected.
     */
    private void resetTabs() {
        tv_tab_1.setSelected(false);
        tv_tab_2.setSelected(false);
        tv_tab_3.setSelected(false);
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.iv_question})
    public void onClick(View view) {
        // The click is dropped when BaseFragment's doubleClick reports true.
        if (doubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_tab_1:
                // Tapping the tab that is already selected does not reload the list.
                if (view.isSelected()) {
                    return;
                }
                resetTabs();
                view.setSelected(true);
                // Paging is reset to page 1 before the load, so loadPointCoupons clears the rows
                // from the old tab.
                pageNum = 1;
                tabType = 0;
                loadPointCoupons();
                break;
            case R.id.tv_tab_2:
                if (view.isSelected()) {
                    return;
                }
                resetTabs();
                view.setSelected(true);
                pageNum = 1;
                tabType = 1;
                loadPointCoupons();
                break;
            case R.id.tv_tab_3:
                if (view.isSelected()) {
                    return;
                }
                resetTabs();
                view.setSelected(true);
                pageNum = 1;
                tabType = 2;
                loadPointCoupons();
                break;
            case R.id.iv_question:
                startActivity(new Intent(activity, WebActivity.class)
                        .putExtra("url",SpUtil.getValue("des_rules","").toString()+"&id=105"));
                break;
        }
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_coupon_point, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // Tab 1 starts selected to match the starting tabType of 0.
        tv_tab_1.setSelected(true);
        adapter = new CouponPointAdapter(pointList);
        adapter.setOnLoadMoreListener(this::loadNextPage, recycler_view);

        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        // The first load asks for tabType 0 at the current pageNum.
        loadPointCoupons();
    }

    /**
     * tv_coupon_point_value is null before binding and after unbind; the value is then not shown.
     */
    public void setPointValue(String pointValue) {
        if (tv_coupon_point_value != null) {
            tv_coupon_point_value.setText(pointValue);
        }
    }

    private class CouponPointAdapter extends BaseQuickAdapter<PointCouponModel, BaseViewHolder> {

        public CouponPointAdapter(@Nullable List<PointCouponModel> data) {
            super(R.layout.item_coupon_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointCouponModel item) {
            helper.setText(R.id.tv_title, item.objecttype)
                    .setText(R.id.tv_desc, item.objectname)
                    .setText(R.id.tv_date, item.time)
                    .setText(R.id.tv_money, item.amount);
            TextView tv_money = helper.getView(R.id.tv_money);
            // The amount is read as a number. A value of zero or above is shown in red_6 and a
            // negative one in green_1, so "-20" turns green. Text that is not a number makes
            // parseDouble throw.
            tv_money.setTextColor(ContextCompat.getColor(mContext, Double.parseDouble(item.amount) >= 0 ? R.color.red_6 : R.color.green_1));
        }
    }
}
