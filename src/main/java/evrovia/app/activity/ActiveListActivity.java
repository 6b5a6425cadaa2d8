/*
 * Shows a paged list of activities of the kind given by the "type" extra. onCreate wires the
 * adapter's load-more callback and the pull-to-refresh, then fetches page 1. loadNextPage and
 * refreshList only change the inherited pageNum before calling loadActiveList. That method's
 * callback either replaces the items (page 1) or appends to them, and sets the adapter's footer
 * state. Tapping a row opens the detail screen for that row's id.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.ActiveListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;

public class ActiveListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    List<ActiveListModel> items = new ArrayList<>();
    ActiveListAdapter adapter;
    /**
     * Read from the intent once and sent unchanged with every page request. It is 0 if the extra
     * is missing.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_list);
        setTitleText("活动");
        type = getIntent().getIntExtra("type",0);
        adapter = new ActiveListAdapter(items);
        adapter.setOnLoadMoreListener(() -> loadNextPage(),recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        // The refresh layout's own load-more is off, so only the adapter's footer asks for further
        // pages.
        srl_refresh.setEnableLoadMore(false);
        // pull-to-refresh reloads the first page
        srl_refresh.setOnRefreshListener(refreshLayout -> refreshList(refreshLayout));
        loadActiveList();
    }

    private void loadActiveList() {
        ApiRequests.getActivityList(type, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object erro) {
                // finishRefresh runs on both outcomes, so the pull-to-refresh spinner stops
                // whether the request failed or not.
                srl_refresh.finishRefresh();
                // A failed later page steps pageNum back, so the next load-more asks for the same
                // page again: if page 3 fails, pageNum returns to 2 and loadNextPage requests 3
                // once more. A failed first page leaves the list as it was.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void sucess(Object result) {
                srl_refresh.finishRefresh();
                GlobalListModel listModel = (GlobalListModel) result;
                if (listModel.data != null) {
                    // Page 1 comes from onCreate or a refresh and replaces the list. Later pages
                    // append.
                    if (pageNum == 1) {
                        items.clear();
                    }
                    items.addAll(listModel.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无活动信息", R.mipmap.icon_empty));
                    // A short page is taken as the last one. If pageSize is 10 and 7 items arrive,
                    // the footer switches to its end state and no further load is triggered.
                    if (listModel.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // Null data is treated as no more pages. On page 1 the old items are dropped,
                    // so the empty view appears.
                    if (pageNum == 1) {
                        items.clear();
                    }
                    adapter.loadMoreComplete();
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无活动信息", R.mipmap.icon_empty));
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    class ActiveListAdapter extends BaseQuickAdapter<ActiveListModel, BaseViewHolder> {
        public ActiveListAdapter(@Nullable List<ActiveListModel> data) {
            super(R.layout.item_active_list, data);
            setOnItemClickListener((adapter1, view, position) -> {
                // data is the same list object as items, so position picks the tapped row's id.
                startActivity(AgentActiveDetailActivity.intentForId(mContext, data.get(position).id, 3));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ActiveListModel item) {
            ImageView iv_img_cover = helper.getView(R.id.iv_img);
            GlideImageLoader2.loadTopRoundedImage(activity,iv_img_cover,item.imgurl,ImageUtils.dpToPx(mContext, 5.0F));
            TextView tv_status = helper.getView(R.id.tv_status);
            // Only statuses 2, 3 and 4 set the label, and only 3 marks it selected, which lets the
            // layout style that state differently.
            switch(item.status){
                case 2:
                    tv_status.setText("未开始");
                    tv_status.setSelected(false);
                    break;
                case 3:
                    tv_status.setText("正在火热进行");
                    tv_status.setSelected(true);
                    break;
                case 4:
                    tv_status.setText("活动已结束");
                    tv_status.setSelected(false);
                    break;
            }
            // setGone takes a visible flag here: the address shows only when it is non-empty, and
            // the dot view only while isread is false. A money of 0 shows the free label. Any
            // other amount shows a yuan sign followed by the formatted value.
            helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_address, item.address)
                    .setGone(R.id.tv_address, !TextUtils.isEmpty(item.address))
                    .setText(R.id.tv_date, item.starttime)
                    .setGone(R.id.view_point, !item.isread)
                    .setText(R.id.tv_price, item.money==0? "免费":("￥"+ NumberFormatUtils.formatDecimal(item.money)));
        }
    }

    /**
     * Called by the adapter when the list reaches its footer. If the request fails, erro undoes
     * this increment.
     */
    private void loadNextPage() {
        pageNum++;
        loadActiveList();
    }

    private void refreshList(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success callback clear the items before it adds the fresh page.
        pageNum = 1;
        loadActiveList();
    }

    /**
     * Puts type under the same key that onCreate reads.
     */
    public static Intent createIntent(Context ctx, int type) {
        return new Intent(ctx, ActiveListActivity.class).putExtra("type", type);
    }
}
