/*
 * Shows a paged list of coin or point log entries. onCreate reads the coin type and log category
 * from the intent, builds the filter popup and the adapter, and calls loadRecords, which posts the
 * page request and appends the results to items for LogAdapter to render. logType selects the
 * request's otype, the titles and the row type. The filter popup can be reached only when the
 * screen opens on category 3, and picking a filter restarts from page 1.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.ZBLogModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.ImageUtils;

public class ZBRecordActivity extends BaseActivity {


    /**
     * Category index from 0 to 5, sent as otype and used as an index into categoryTitles and
     * filterNames.
     */
    int logType;
    /**
     * 2000 selects the 卓币 log endpoint and unit; any other value, including the default 1000,
     * selects the gold log endpoint and the 积分 unit.
     */
    int coinType;
    LogAdapter adapter;
    View filterView;
    PopupWindow filterPopup;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    String[] categoryTitles = new String[]{"积分记录", "购买记录", "提现记录", "消费记录", "充值记录", "转赠记录"};
    /**
     * Runs parallel to categoryTitles; entry 0 is empty, so an empty list in category 0 reads
     * 暂无记录.
     */
    String[] filterNames = new String[]{"", "购买", "提现", "消费", "充值", "转赠"};


    private void loadRecords() {
        HttpParams params = new HttpParams();
        params.put("otype", logType);
        params.put("pageindex", pageNum);
        params.put("pagesize", pageSize);
        String url = coinType == 2000 ? Contens.GETZBLOGLIST : Contens.GETGOLDLOGLIST;
        PostRequest<GlobalListModel<ZBLogModel>> postRequest = OkGo.<GlobalListModel<ZBLogModel>>post(url).params(params);
        postRequest.execute(new JsonCallback<GlobalListModel<ZBLogModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<ZBLogModel>> response) {
                // Skips all view updates when the activity reference is null.
                if (activity == null) {
                    return;
                }

                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                // Ends the adapter's loading state so the next scroll to the bottom can trigger
                // another page.
                adapter.loadMoreComplete();
                // Page 1 replaces the list and later pages append to it. With a page size of 20, a
                // first response of 20 entries and a second of 7 leave 27 rows, and the short
                // second page then ends load-more.
                if (pageNum == 1) {
                    items.clear();
                }
                for (ZBLogModel model : response.body().data) {
                    // Rows from the withdrawal category (logType 2) become type 1 and all others
                    // become type 2, which decides the fields convert fills.
                    items.add(new LogItem(logType == 2 ? 1 : 2, model));
                }
                adapter.notifyDataSetChanged();
                // The empty view is rebuilt on every response so its tip names the current
                // category, for example 暂无消费记录 for logType 3.
                View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty, null);
                ((TextView) emptyView.findViewById(R.id.tv_tip)).setText("暂无" + filterNames[logType] + "记录");
                adapter.setEmptyView(emptyView);

                if (response.body().data.size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    private void initFilterPopup() {
        filterPopup = new PopupWindow(activity);
        filterView = LayoutInflater.from(activity).inflate(R.layout.pop_filter, null);
        // Pre-selected to match category 3, the default that onCreate falls back to.
        filterView.findViewById(R.id.tv_consume).setSelected(true);
        filterView.findViewById(R.id.tv_consume).setOnClickListener(filterClickListener);
        filterView.findViewById(R.id.tv_recharge).setOnClickListener(filterClickListener);
        filterView.findViewById(R.id.tv_withdraw).setOnClickListener(filterClickListener);
        filterView.findViewById(R.id.tv_donation).setOnClickListener(filterClickListener);
        filterPopup.setContentView(filterView);
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        filterPopup.setFocusable(true);
    }

    public static Intent createIntent(Context context, int coinType, int otype) {
        Intent intent = new Intent(context, ZBRecordActivity.class);
        intent.putExtra("coinType", coinType).putExtra("otype", otype);
        return intent;
    }

    View.OnClickListener filterClickListener = view -> onFilterClick(view);

    private void onFilterClick(View view) {
        // Only one filter option stays selected, because all four are cleared before the tapped
        // one is marked.
        clearFilterSelection();
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.tv_consume:
                logType = 3;
                setRightText(filterNames[3]);
                break;
            case R.id.tv_donation:
                logType = 5;
                setRightText(filterNames[5]);
                break;
            case R.id.tv_recharge:
                logType = 4;
                setRightText(filterNames[4]);
                break;
            case R.id.tv_withdraw:
                logType = 2;
                setRightText(filterNames[2]);
                break;
        }
        // For example, tapping tv_recharge sets logType 4, so the right text becomes 充值 and the
        // title becomes 充值记录.
        setTitleText(categoryTitles[logType]);
        filterPopup.dismiss();
        // Resetting the page and clearing the rows before the request keeps entries of the
        // previous category from staying on screen or mixing with the new ones.
        pageNum = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadRecords();
    }

    private void clearFilterSelection() {
        filterView.findViewById(R.id.tv_consume).setSelected(false);
        filterView.findViewById(R.id.tv_recharge).setSelected(false);
        filterView.findViewById(R.id.tv_withdraw).setSelected(false);
        filterView.findViewById(R.id.tv_donation).setSelected(false);
    }

    private void showFilterPopup(View view) {
        if (!filterPopup.isShowing()) {
            // Anchored to the window's top-right corner, 15dp in from the right edge and 70dp
            // down, and skipped while the popup is already showing.
            filterPopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, ImageUtils.dpToPx(activity, 15.0F), ImageUtils.dpToPx(activity, 70.0F));
        }
    }

    private void loadNextPage() {
        pageNum++;
        loadRecords();
    }

    /**
     * Backing list shared with LogAdapter; loadRecords and onFilterClick change it and then notify
     * the adapter.
     */
    List<LogItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_zb_record);
        requireLogin = true;
        initFilterPopup();
        // Both extras have defaults, so an intent without them opens category 3 with coin type
        // 1000.
        logType = getIntent().getIntExtra("otype", 3);
        coinType = getIntent().getIntExtra("coinType", 1000);
        setTitleText(categoryTitles[logType]);
        // Only category 3 gets the filter entry in the title bar, a yellow label with a dropdown
        // icon that opens the popup.
        if (logType == 3) {
            tv_right_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_filter_down, 0);
            tv_right_text.setCompoundDrawablePadding(ImageUtils.dpToPx(activity, 5.0F));
            tv_right_text.setTextColor(ContextCompat.getColor(activity, R.color.yellow_19));
            setRightTextClick(filterNames[logType], view -> showFilterPopup(view));
        }
        recycle_view.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LogAdapter(items);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycle_view);
        recycle_view.setAdapter(adapter);
        setupStatusLayout(R.id.recycle_view);
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }
        loadRecords();
    }

    public class LogItem implements MultiItemEntity {
        private int itemType; //1 提现记录  2 其他记录
        private ZBLogModel logModel;

        public LogItem(int type, ZBLogModel model) {
            itemType = type;
            logModel = model;
        }

        public ZBLogModel getLogModel() {
            return logModel;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Both row types use the same layout. Type 1 puts otype in the title, while type 2 uses
     * objectname as the title, shows otype in tv_des and hides tv_desc.
     */
    class LogAdapter extends BaseMultiItemQuickAdapter<LogItem, BaseViewHolder> {

        public LogAdapter(List<LogItem> data) {
            super(data);
            addItemType(1, R.layout.item_zb_record_default);
            addItemType(2, R.layout.item_zb_record_default);
        }


        @Override
        protected void convert(BaseViewHolder holder, LogItem item) {
            // The amount is the formatted value plus the unit. If the formatter adds no sign, a
            // positive value gets + and anything else, zero included, gets -, so a value formatted
            // as 12.5 in points becomes +12.5积分.
            String money = NumberFormatUtils.formatDecimal(item.getLogModel().money) + (coinType == 2000 ? "卓币" : "积分");
            if (!money.startsWith("+") && !money.startsWith("-")) {
                money = (item.getLogModel().money > 0 ? "+" : "-") + money;
            }

            if (item.itemType == 1) {
                holder.setText(R.id.tv_title, item.getLogModel().otype)
                        .setText(R.id.tv_desc, money)
                        .setText(R.id.tv_date, item.getLogModel().addtime);
            } else if (item.itemType == 2) {
                holder.setText(R.id.tv_title, item.getLogModel().objectname)
                        .setText(R.id.tv_desc, money)
                        .setText(R.id.tv_date, item.getLogModel().addtime)
                        .setText(R.id.tv_des, item.logModel.otype)
                        .setGone(R.id.tv_desc, true);
            }
        }
    }
}
