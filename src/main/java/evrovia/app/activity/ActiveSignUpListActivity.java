/*
 * Shows the paged list of people signed up for the event named by the "id" extra, reusing the
 * sign-in list's layout. onCreate wires the adapter's load-more to loadNextPage and loads page 1.
 * The request callback appends each page, replacing the list on page 1, and sets the footer to
 * complete, failed or ended. Rows show name, mobile and add time.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import evrovia.app.model.ActiveSignDataModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;

public class ActiveSignUpListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    List<ActiveSignDataModel> items = new ArrayList<>();
    ActiveSignUpListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with ActiveSignListActivity and must contain the recycler_view id
        // that the binding requires.
        setContentView(R.layout.activity_active_sign_list);
        setTitleText("报名人数");
        adapter = new ActiveSignUpListAdapter(items);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        loadSignUpList();
    }

    private void loadSignUpList() {
        ApiRequests.getSignUpList(getIntent().getIntExtra("id", 0), pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object erro) {
                // A failed later page steps pageNum back, so the next load-more retries that page.
                // Page 1 stays at 1.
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
                    // The empty text is the same one the sign-in list uses.
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无签到列表", R.mipmap.icon_empty));
                    // Fewer than pageSize rows marks this as the last page, so the footer stops
                    // asking for more.
                    if (listModel.data.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // Null data ends paging. Page 1 is not cleared.
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    class ActiveSignUpListAdapter extends BaseQuickAdapter<ActiveSignDataModel, BaseViewHolder> {
        public ActiveSignUpListAdapter(@Nullable List<ActiveSignDataModel> data) {
            super(R.layout.item_active_signup, data);
            setOnItemClickListener((adapter1, view, position) -> {

            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ActiveSignDataModel item) {
            // Uses the model's name and addtime fields, where the sign-in list uses uname and
            // count.
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_mobile, item.mobile)
                    .setText(R.id.tv_sign_time, item.addtime);
        }
    }

    /**
     * Bumped before the request. erro undoes the increment if the page fails.
     */
    private void loadNextPage() {
        pageNum++;
        loadSignUpList();
    }

    public static Intent createIntent(Context ctx, int id) {
        return new Intent(ctx, ActiveSignUpListActivity.class).putExtra("id", id);
    }
}
