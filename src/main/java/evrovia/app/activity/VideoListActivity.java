/*
 * Shows one user's short videos in a three-column grid, fetched page by page and gathered into the
 * videoList that the adapter displays. onCreate compares the logged-in user's id with the intent's
 * id, and only a match shows the edit icon. Scrolling to the end raises the inherited pageNum
 * before loadVideos runs, and a failed later page lowers it again. In edit mode, taps toggle
 * selection and a second press of the icon deletes the picks after a confirm. Outside edit mode, a
 * tap opens the player with the whole loaded list.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.VideoDefaultAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.NewVideoModel;
import evrovia.app.model.UserVideoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.UserManager;

public class VideoListActivity extends BaseActivity {
    //传递进来的用户id
    String   userId;
    //作品列表数据适配器
    VideoDefaultAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    //是否是自己
    boolean isOwner = false;
    //是否是编辑模式
    boolean isEditMode = false;

    //作品列表
    List<NewVideoModel> videoList = new ArrayList<>();

    /**
     * Fetches page pageNum of userId's videos with the inherited pageSize. Page 1 replaces the
     * list and any later page is appended. A null response ends loading.
     */
    private void loadVideos() {

        ApiRequests.getUserVideoList(userId, pageNum, pageSize, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalBeanModel model = (GlobalBeanModel) data;
                if (model != null) {
                    // Clearing must come before addAll, or a reload from page 1 after a delete
                    // would show every item twice.
                    if (pageNum == 1) videoList.clear();
                    adapter.loadMoreComplete();
                    videoList.addAll(((UserVideoModel) model.data).list);
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无短视频", R.mipmap.icon_empty));
                    adapter.notifyDataSetChanged();
                    // A short page marks the end, e.g. pageSize 10 with 4 items returned stops
                    // further load-more calls.
                    if (((UserVideoModel) model.data).list.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            // A failed first page changes nothing: pageNum stays 1 and no load-more failure footer
            // appears.
            @Override
            public void erro(Object data) {
                // Step back so the failed page is requested again on retry.
                if (pageNum > 1) {
                    pageNum -= 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * The "userid" key must match the extra that onCreate reads.
     */
    public static Intent newIntent(Context context, String userId) {
        return new Intent(context, VideoListActivity.class).putExtra("userid", userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        userId = getIntent().getStringExtra("userid");
        if (UserManager.getInstance().isLoggedIn()) {
            isOwner = TextUtils.equals(UserManager.getInstance().getUserId(), userId);
        }
        //如果是自己的话显示编辑按钮
        if (isOwner) {
            setRightIcon(R.mipmap.icon_edit, this::onEditClick);
            setTitleText("我的作品");
        } else {
            setTitleText("视频作品");
        }

        // The adapter is given videoList itself, so it sees each change to that list after a
        // notify call. It must exist before loadVideos, whose callbacks use it.
        adapter = new VideoDefaultAdapter(videoList);
        adapter.setOnLoadMoreListener(this::onLoadMore, recycler_view);
        adapter.setOnItemClickListener(this::onItemClick);
        recycler_view.setLayoutManager(new GridLayoutManager(activity, 3));
        recycler_view.setAdapter(adapter);
        loadVideos();
    }

    /**
     * 编辑按钮的点击
     *
     * @param view
     */
    private void onEditClick(View view) {
        // The first press turns on checkboxes and swaps the icon to delete. A later press with
        // nothing selected does nothing and stays in edit mode.
        if (!isEditMode) {
            isEditMode = true;
            adapter.setCheckable(true);
            iv_right_icon.setImageResource(R.mipmap.icon_record_del);
        } else {
            List<String> selectedIds = new ArrayList<>();
            for (NewVideoModel model : videoList) {
                if (model.isSelected) {
                    selectedIds.add(model.id);
                }
            }
            if (!selectedIds.isEmpty()) {
                DialogUtils.showTitledTipDialog(activity, "温馨提示", "确定删除" + selectedIds.size() + "个作品", "取消", "确定", new DialogUtils.DualClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Cancel clears every selection but leaves edit mode on.
                        for (NewVideoModel model : videoList) {
                            model.isSelected = false;
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onRightClick() {
                        // Ids are joined with a trailing comma, e.g. "a,b,".
                        String ids = "";
                        for (String id : selectedIds) {
                            ids += id + ",";
                        }
                        ApiRequests.deleteShortVideos(ids, new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object data) {
                                //返回正常模式
                                isEditMode = false;
                                adapter.setCheckable(false);
                                iv_right_icon.setImageResource(R.mipmap.icon_edit);
                                // Resetting to page 1 makes loadVideos clear the list and fetch
                                // again, so deleted items drop out.
                                pageNum = 1;
                                loadVideos();
                            }

                            // On a failed delete, edit mode and the current selections stay as
                            // they were.
                            @Override
                            public void erro(Object data) {

                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * pageNum is raised first because loadVideos reads it, and a failure lowers it again.
     */
    private void onLoadMore() {
        pageNum += 1;
        loadVideos();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's checkable flag follows isEditMode, so taps toggle selection there instead
        // of opening the player.
        if (this.adapter.getCheckable()) {
            videoList.get(position).isSelected = !videoList.get(position).isSelected;
            this.adapter.notifyItemChanged(position);
        } else {
            Intent intent = new Intent(activity, CenterPlayVideoActivity.class);
            intent.putExtra("position", position);
            // The player gets the tapped index, the last loaded page number, the video's user id
            // and the whole loaded list as JSON.
            intent.putExtra("page", pageNum);
            intent.putExtra("userid", videoList.get(position).userid);
            intent.putExtra("list", new Gson().toJson(videoList));
            startActivity(intent);
        }
    }
}
