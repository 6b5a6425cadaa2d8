/*
 * Shows a gold total passed in by intent and a list of sign-in records loaded by a remote request.
 * onCreate sets up the adapter over the shared clockInList before making the request. The success
 * callback then refills that same list and refreshes the adapter.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import evrovia.app.base.BaseActivity;
import evrovia.app.model.ClockInListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;

public class ClockDetailActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_gold)
    TextView tv_gold;

    /**
     * The gold value is shown as-is in tv_gold; when the extra is missing, it reads 0.
     */
    public static Intent createIntent(Context context, int gold) {
        return new Intent(context, ClockDetailActivity.class).putExtra("gold", gold);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_detail);
        setTitleText("签到详情");
        tv_gold.setText(getIntent().getIntExtra("gold", 0) + "");
        adapter = new ClockDetailAdapter(clockInList);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        loadClockList();
    }
    ClockDetailAdapter adapter;
    /**
     * Initialized when the activity is constructed, so it is non-null before onCreate hands it to
     * the adapter.
     */
    List<ClockInListModel> clockInList = new ArrayList<>();

    private void loadClockList() {
        ApiRequests.getClockInList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel data = (GlobalListModel) o;
                // A null list only sets the empty view; an empty non-null list also ends up
                // showing the empty view after the refresh.
                if (data.data == null) {
                    adapter.setEmptyView(FileUtils.createSimpleEmptyView(activity, "暂无签到数据", R.mipmap.icon_empty));
                    return;
                }
                // Refills the same list instance that was handed to the adapter, in place rather
                // than replacing it, and then notifies the adapter.
                clockInList.clear();
                clockInList.addAll(data.data);
                adapter.setEmptyView(FileUtils.createSimpleEmptyView(activity, "暂无签到数据", R.mipmap.icon_empty));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object data) {

            }
        });
    }

    class ClockDetailAdapter extends BaseQuickAdapter<ClockInListModel, BaseViewHolder> {

        public ClockDetailAdapter(@Nullable List<ClockInListModel> data) {
            super(R.layout.item_clock_detail, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, ClockInListModel item) {
            // Each row shows a fixed label, the record date, and the gold with a plus sign; e.g.
            // gold 5 shows "+5".
            helper.setText(R.id.tv_desc, "签到")
                    .setText(R.id.tv_date, item.date)
                    .setText(R.id.tv_gold, "+" + item.gold);
        }
    }
}
