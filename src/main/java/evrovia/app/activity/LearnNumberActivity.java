/*
 * Shows the learners linked to an id passed in the "id" extra, in a list that loads page by page
 * and has an empty view and a fixed footer. onCreate shows the loading state, builds the list, and
 * then asks for data. The order matters, because loadData's callback uses the adapter and the
 * timestamp that setupRecyclerView creates. learnerList is the same list the adapter shows, so the
 * callback adds to it and notifies the adapter. Tapping a row opens an author's homepage or a
 * user's center, depending on the row's isauthor flag.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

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
import evrovia.app.model.GetLearnPageListModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;

public class LearnNumberActivity extends BaseActivity {
    @BindView(R.id.rv_learn_num)
    RecyclerView rv_learn_num;
    /**
     * The adapter gets this same list instance, so changes here show up after
     * notifyDataSetChanged.
     */
    private List<GetLearnPageListModel> learnerList = new ArrayList<>();

    private LearnNumberAdapter adapter;
    /**
     * Set once in setupRecyclerView and sent with every page request.
     */
    private long loadStartTime;

    public static Intent createIntent(Context context, String id) {
        return new Intent(context, LearnNumberActivity.class).putExtra("id", id);
    }

    private void loadData() {
        // Reads back the id string that createIntent stored under the "id" extra.
        ApiRequests.getLearnerPageList(getIntent().getStringExtra("id"), pageNum, loadStartTime, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object obj) {
                // Replaces the loading view shown in onCreate with the list.
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                    adapter.loadMoreComplete();
                }
                GlobalListModel<GetLearnPageListModel> model = (GlobalListModel<GetLearnPageListModel>) obj;
                // A null model or an empty page means there is nothing more to load, so
                // loadMoreEnd is called and the rows already shown stay as they are.
                if (model != null && !model.data.isEmpty()) {
                    // Page 1 replaces the current rows; any later page is added after them.
                    if (pageNum == 1) {
                        learnerList.clear();
                    }
                    learnerList.addAll(model.data);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object obj) {
                // On error the loading view is closed and the list is left unchanged.
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
            }
        });
    }

    private void setupRecyclerView() {
        loadStartTime = System.currentTimeMillis();

        rv_learn_num.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LearnNumberAdapter(learnerList);
        // Shown by the adapter while the list has no rows.
        adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无数据", R.mipmap.icon_empty));
        rv_learn_num.setAdapter(adapter);
        adapter.addFooterView(LayoutInflater.from(activity).inflate(R.layout.footer_lately_study, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_number);
        setTitleText("最新加入的同学");
        setupStatusLayout(R.id.rv_learn_num);

        // Guarded because the status layout may not have been created.
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }

        setupRecyclerView();
        loadData();
    }

    private class LearnNumberAdapter extends BaseQuickAdapter<GetLearnPageListModel, BaseViewHolder> {

        public LearnNumberAdapter(@Nullable List<GetLearnPageListModel> list) {
            super(R.layout.item_learn_number, list);

            // position indexes the shared list. Authors open PersonalHomepageActivity with
            // authorid and id; everyone else opens UserCenterActivity with id.
            setOnItemClickListener((adapter, view, position) -> {
                //跳转个人主页
                if (list.get(position).isauthor) {
                    startActivity(PersonalHomepageActivity.createIntent(mContext, list.get(position).authorid + "", list.get(position).id));
                } else {
                    //跳转用户中心
                    startActivity(UserCenterActivity.createIntent(mContext, list.get(position).id + ""));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GetLearnPageListModel item) {
            helper.setText(R.id.tv_name_number, item.uname)
                    .setText(R.id.tv_learn_time, item.duration + "");

            ImageView imageView = helper.getView(R.id.iv_header);
            GlideImageLoader2.loadBoyAvatar(imageView, item.facefileurl);
        }
    }
}
