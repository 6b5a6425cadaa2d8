/*
 * Lists home managers in a RecyclerView through a BaseQuickAdapter over an in-memory list of
 * strings, and shows an empty-state view whose button opens AddHomeManagerActivity. onCreate must
 * call initRecyclerView before showEmptyView, because showEmptyView works on the adapter that
 * initRecyclerView creates.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.utils.FileUtils;

public class MyHomeManagerActivity extends BaseActivity {

    @BindView(R.id.rv_homeManager)
    RecyclerView rvHomeManager;
    /**
     * Row data for the adapter; it starts empty, so the empty view is what shows.
     */
    private List<String> items = new ArrayList<>();
    private HomeManagerAdapter adapter;
    private View emptyView;

    private void showEmptyView() {
        adapter.notifyDataSetChanged();
        // Builds the empty-state view with a message telling the user they have no home managers
        // yet, plus an icon.
        emptyView = FileUtils.createEmptyView(activity, "您没有房管哦，快去添加吧~", R.mipmap.icon_no_manager);
        // The layout's tv_refresh button is made visible and used to open the add screen.
        emptyView.findViewById(R.id.tv_refresh).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(activity, AddHomeManagerActivity.class);
            }
        });
        // BaseQuickAdapter shows this view in place of rows while its data list is empty.
        adapter.setEmptyView(emptyView);
    }

    private void initRecyclerView() {
        rvHomeManager.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeManagerAdapter(items);
        rvHomeManager.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home_manager);
        ButterKnife.bind(this);
        initRecyclerView();
        showEmptyView();
    }

    /**
     * Taps on both the edit and the add labels arrive here, and the view id picks the branch.
     */
    @OnClick({R.id.tv_edit_homeManager, R.id.tv_add_homeManager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_homeManager:
                break;
            case R.id.tv_add_homeManager:
                break;
        }
    }

    class HomeManagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HomeManagerAdapter(List<String> items) {
            // Each row is inflated from item_rv_homemanager.
            super(R.layout.item_rv_homemanager, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
