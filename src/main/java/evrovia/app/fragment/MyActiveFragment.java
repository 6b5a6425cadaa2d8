package evrovia.app.fragment;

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
import evrovia.app.activity.AgentActiveDetailActivity;
import evrovia.app.activity.AgentActiveSignListActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.AgentActiveModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.UserManager;

public class MyActiveFragment extends BaseFragment {

    ActiveAdapter adapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    int type;

    List<AgentActiveModel> activeList = new ArrayList<>();

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        pageNum++;
        if (type == 0) loadJoinedActivities();
        else loadCollectedActivities();
    }

    private void loadCollectedActivities() {
        ApiRequests.getActivityCollects(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel<AgentActiveModel> data = (GlobalListModel<AgentActiveModel>) o;
                if (data.data != null && !data.data.isEmpty()) {
                    if (pageNum == 1) {
                        activeList.clear();
                    }
                    activeList.addAll(data.data);
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无收藏活动", R.mipmap.icon_empty));
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    //判断当前页的数据量是否小于页量
                    if (data.data.size() < pageSize) adapter.loadMoreEnd();
                }
                else {
                    if (pageNum == 1) {
                        activeList.clear();
                    }
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无收藏活动", R.mipmap.icon_empty));
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(Object o) {
                if (pageNum > 1) pageNum--;
                adapter.loadMoreFail();
            }
        });
    }

    private void loadJoinedActivities() {
        ApiRequests.getUserParticipate(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object o) {
                GlobalListModel<AgentActiveModel> data = (GlobalListModel<AgentActiveModel>) o;
                if (data.data != null && !data.data.isEmpty()) {
                    if (pageNum == 1) {
                        activeList.clear();
                    }
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无参与活动", R.mipmap.icon_empty));
                    activeList.addAll(data.data);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    //判断当前页的数据量是否小于页量
                    if (data.data.size() < pageSize) adapter.loadMoreEnd();
                }
                else {
                    if (pageNum == 1) {
                        activeList.clear();
                    }
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无参与活动", R.mipmap.icon_empty));
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(Object o) {
                if (pageNum > 1) pageNum--;
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_comment_list, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        type = getArguments().getInt("type");
        adapter = new ActiveAdapter(activeList);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(activity));
        recycle_view.setAdapter(adapter);

        if (type == 0) loadJoinedActivities();
        else loadCollectedActivities();
    }


    class ActiveAdapter extends BaseQuickAdapter<AgentActiveModel, BaseViewHolder> {
        public ActiveAdapter(@Nullable List<AgentActiveModel> data) {
            super(R.layout.item_my_active_list, data);
            setOnItemClickListener((adapter, view, position) -> startActivity(AgentActiveDetailActivity.intentForId(mContext, data.get(position).id, 3)));
        }

        private void openSignList(AgentActiveModel item, View view) {
            startActivity(AgentActiveSignListActivity.newIntent(mContext, item.id, Integer.parseInt(UserManager.getInstance().getUserId())));
        }

        private void deleteActive(AgentActiveModel item, View view) {
            ApiRequests.collect(7, item.id, new ApiRequests.ResultCallback() {

                @Override
                public void sucess(Object o) {
                    pageNum = 1;
                    loadCollectedActivities();
                }

                @Override
                public void erro(Object o) {

                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentActiveModel item) {
            GlideImageLoader2.loadObjectRounded(activity, (ImageView) helper.getView(R.id.iv_img), item.imgurl, ImageUtils.dpToPx(mContext, 8));
            ImageView iv_status = helper.getView(R.id.iv_status);

            switch (item.status) {
                case 1:
                    iv_status.setImageResource(R.mipmap.icon_active_status_1);
                    break;
                case 2:
                    iv_status.setImageResource(R.mipmap.icon_active_status_2);
                    break;
                case 3:
                    iv_status.setImageResource(R.mipmap.icon_active_status_3);
                    break;
                case 4:
                    iv_status.setImageResource(R.mipmap.icon_active_status_4);
                    break;
                case 5:
                    iv_status.setImageResource(R.mipmap.icon_active_status_5);
                    break;
            }

            helper
                    .setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_address, item.address)
                    .setText(R.id.tv_date, item.starttime)
                    .setText(R.id.tv_status, item.aclass == 2 ? "报名预约" : "￥" + NumberFormatUtils.formatNumber(item.money))
                    .setGone(R.id.tv_status, type == 0)
                    .setGone(R.id.tv_sign_list, item.issign);

            helper.getView(R.id.tv_sign_list).setOnClickListener(v -> openSignList(item, v));

            ImageView iv_right_icon = (ImageView) helper.getView(R.id.iv_right_icon);

            if (type == 0) {
                switch (item.orderstatus) {
                    case 2:
                        iv_right_icon.setImageResource(R.mipmap.icon_my_active_status_2);
                        break;
                    case 6:
                        iv_right_icon.setImageResource(R.mipmap.icon_my_active_status_1);
                        break;
                    default:
                        iv_right_icon.setImageDrawable(null);
                        break;
                }

                iv_right_icon.setOnClickListener(v -> {

                });
            }
            else {
                iv_right_icon.setImageResource(R.mipmap.icon_record_del);
                iv_right_icon.setOnClickListener(v -> deleteActive(item, v));
            }

        }
    }
}
