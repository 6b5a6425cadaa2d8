/*
 * Shows the paged sign-ins for the event whose id comes in the "id" extra. onCreate sets up the
 * adapter with its load-more callback and loads page 1. loadNextPage bumps the inherited pageNum
 * and reloads, and the callback appends the items, or replaces them on page 1. Each row shows
 * avatar, name, mobile and a sign-in count. Tapping a row opens the agent sign-list screen for
 * that event and user.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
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
import evrovia.app.base.BaseActivity;
import evrovia.app.model.ActiveSignDataModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.view.SpanBuilder;

public class ActiveSignListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    List<ActiveSignDataModel> items = new ArrayList<>();
    ActiveSignListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_sign_list);
        setTitleText("签到列表");
        adapter = new ActiveSignListAdapter(items);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        loadSignList();
    }

    private void loadSignList() {
        // The id extra is read on each request rather than stored, and a missing extra sends 0.
        ApiRequests.getSignList(getIntent().getIntExtra("id", 0), pageNum, new ApiRequests.ResultCallback() {
            // Errors keep the list, step the page back and show the load-more failure footer.
            @Override
            public void erro(Object erro) {
                if (pageNum > 1) {
                    pageNum--;
                }
                adapter.loadMoreFail();
            }

            @Override
            public void sucess(Object result) {
                GlobalListModel listModel = (GlobalListModel) result;
                if (listModel.data != null) {
                    if (pageNum == 1) {
                        items.clear();
                    }
                    items.addAll(listModel.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    // BaseQuickAdapter shows the empty view only while items is empty, so setting
                    // it after every page is harmless once rows exist.
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无签到列表", R.mipmap.icon_empty));
                    // If pageSize is 10, a full page of 10 keeps load-more active, while a page of
                    // 4 ends it.
                    if (listModel.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // Null data ends paging. On page 1 the list is cleared and the empty view shows.
                    if (pageNum == 1) {
                        items.clear();
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无签到列表", R.mipmap.icon_empty));
                    }
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    class ActiveSignListAdapter extends BaseQuickAdapter<ActiveSignDataModel, BaseViewHolder> {
        public ActiveSignListAdapter(@Nullable List<ActiveSignDataModel> data) {
            super(R.layout.item_active_sign, data);
            setOnItemClickListener((adapter1, view, position) -> {
                // The event id is read from the intent again and paired with the tapped row's
                // userid. data is the same list as items.
                startActivity(AgentActiveSignListActivity.newIntent(activity, getIntent().getIntExtra("id", 0), data.get(position).userid));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ActiveSignDataModel item) {
            ImageView iv_avatar = helper.getView(R.id.iv_avatar);
            GlideImageLoader2.loadBoyAvatar(iv_avatar,item.headimg);
            helper.setText(R.id.tv_name, item.uname)
                    .setText(R.id.tv_mobile, item.mobile);
            // The count is joined to an empty string to make it text, and it sits between the two
            // fixed pieces. The red_6 colour call follows the count's append.
            SpanBuilder.of("").append("已签到").append(item.count + "").setForegroundColor(ContextCompat.getColor(mContext, R.color.red_6)).append("次").into((TextView) helper.getView(R.id.tv_sign_time));
        }
    }

    /**
     * Triggered from the adapter's footer. This screen has no pull-to-refresh, so pageNum is 1
     * only for the first load.
     */
    private void loadNextPage() {
        pageNum++;
        loadSignList();
    }

    public static Intent createIntent(Context ctx, int id) {
        return new Intent(ctx, ActiveSignListActivity.class).putExtra("id", id);
    }
}
