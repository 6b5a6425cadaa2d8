/*
 * Shows one user's profile (fans, follows, follow button) and a three-column grid of their videos,
 * driven by EventBus events rather than by its own arguments. Event 1 picks the user from a video,
 * resets to page 1 and loads; event 9 reloads; event 48 syncs an updated video and follow state
 * into the list and the button. Tapping the follow area toggles follow through UserManager, then
 * posts event 48 so ShortVideoFragment and this fragment update their entries. Pull-to-refresh and
 * load-more move pageNum and call loadUserVideos, which replaces the list on page 1 and appends
 * otherwise.
 */
package evrovia.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.activity.CenterPlayVideoActivity;
import evrovia.app.activity.PlayVideoActivity;
import evrovia.app.adapter.UserCenterVideoListAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.NewVideoModel;
import evrovia.app.model.UserVideoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.UserManager;

/**
 * 用户视频页
 */
public class ShortVideoUserCenterFragment extends BaseFragment {

    /**
     * Video whose author is shown; set by event 1 and replaced by event 48. loadUserVideos reads
     * its userid, so event 1 must arrive before any load.
     */
    NewVideoModel currentVideo;
    String userId;//用户id
    @BindView(R.id.tv_fenShi)
    TextView tv_fenShi;
    @BindView(R.id.tv_guanZhu)
    TextView tv_guanZhu;
    @BindView(R.id.ll_attention)
    LinearLayout ll_attention;
    @BindView(R.id.tv_guanZhu_my)
    TextView tv_guanZhu_my;

    @BindView(R.id.iv_header)
    ImageView iv_header;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    /**
     * Taken from event 1's first argument and sent back as the first argument of the event 48 this
     * fragment posts.
     */
    int sourceType = 0;
    public List<NewVideoModel> videoList = new ArrayList<>();
    UserCenterVideoListAdapter videoAdapter;
    /**
     * Built in initLeftIcon with its tip text set, then attached to the adapter after each
     * successful load.
     */
    View emptyView;
    /**
     * Sent to CenterPlayVideoActivity as "videotype"; nothing in this class changes it from 0.
     */
    int videoType = 0;

    @Override
    protected View createContentView() {
        return View.inflate(getActivity(), R.layout.fragment_my_work, null);
    }

    @Override
    protected void initLeftIcon() {
        EventBus.getDefault().register(this);

        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_small, null);
        TextView tv_tip = emptyView.findViewById(R.id.tv_tip);
        tv_tip.setText("暂无内容");

        setLeftIconListener(view -> onBackClicked(view));

        srl_refresh.setOnLoadMoreListener(refreshLayout -> loadMoreVideos(refreshLayout));//允许加载更多
        srl_refresh.setOnRefreshListener(refreshLayout -> refreshVideos(refreshLayout));
        videoAdapter = new UserCenterVideoListAdapter(videoList);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
        recycler_view.setLayoutManager(new GridLayoutManager(activity, 3));
        recycler_view.setAdapter(videoAdapter);
    }

    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), CenterPlayVideoActivity.class);
        intent.putExtra("position", position);
        // Unlike ShortVideoFragment, the page goes as an int and the whole list, unfiltered, as
        // Gson JSON.
        intent.putExtra("page", this.pageNum);
        intent.putExtra("userid", videoList.get(position).userid);
        intent.putExtra("list", new Gson().toJson(videoList));
        intent.putExtra("videotype", videoType);
        startActivity(intent);
    }

    @OnClick({R.id.ll_attention})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_attention:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    // likeVideo's callback hands back the new follow state, which drives the
                    // button and event 48.
                    UserManager.getInstance().likeVideo(userId, (state) -> {
                        onAttentionChanged(state);
                    });
                }
                break;
        }
    }

    private void onAttentionChanged(int state) {
        updateAttentionButton(state);
        currentVideo.attestate = state;
        // This fragment is itself subscribed, so the event 48 it posts also runs its own case 48,
        // copying the state onto every listed video by this user.
        EventBus.getDefault().post(new CodedValue(48, sourceType, currentVideo));
    }

    private void updateAttentionButton(int state) {
        // State 0 means not followed: the area is selected and shows "关注" with a white add icon;
        // any other value shows "已关注" in black with icon_right_black.
        ll_attention.setSelected(state == 0);
        tv_guanZhu_my.setText(state == 0 ? "关注" : "已关注");
        tv_guanZhu_my.setCompoundDrawablesWithIntrinsicBounds(state == 0 ? R.mipmap.icon_add_white : R.mipmap.icon_right_black, 0, 0, 0);
        tv_guanZhu_my.setTextColor(ContextCompat.getColor(activity, state == 0 ? R.color.white : R.color.black_design));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue event) {
        switch (event.code) {
            case 9:
                // Event 9 reloads the current pageNum without changing the user.
                loadUserVideos();
                break;
            case 1:
                // args[0] is the source type, args[1] the video whose author this page now shows.
                sourceType = (int) event.args[0];
                currentVideo = (NewVideoModel) event.args[1];
                userId = currentVideo.userid;

                updateAttentionFromVideo(currentVideo);

                GlideImageLoader2.loadBoyAvatar(iv_header, currentVideo.facefileurl);

                setTitleText(currentVideo.uname);

                pageNum = 1;
                loadUserVideos();
                break;
            case 48:
                // Also replaces currentVideo, so later loads ask for the posted video's author.
                currentVideo = (NewVideoModel) event.args[1];
                for (int i = 0; i < videoList.size(); i++) {
                    // replace the matching entry with the updated video
                    if (TextUtils.equals(videoList.get(i).id, currentVideo.id)) {
                        // Same in-place swap as in ShortVideoFragment: add at i, remove the old
                        // entry now at i+1, so size and indices stay the same.
                        videoList.add(i, currentVideo);
                        videoList.remove(i + 1);
                    }
                    if (TextUtils.equals(videoList.get(i).userid, currentVideo.userid)) {
                        videoList.get(i).attestate = currentVideo.attestate;
                    }
                }
                updateAttentionFromVideo(currentVideo);
                break;
        }
    }

    private void updateAttentionFromVideo(NewVideoModel video) {
        updateAttentionButton(video.attestate);
    }

    private void onBackClicked(View view) {
        // Only inside PlayVideoActivity does back do anything: it switches that activity to page
        // 0.
        if (activity instanceof PlayVideoActivity) {
            ((PlayVideoActivity) activity).setCurrentPage(0);
        }
    }

    private void loadUserVideos() {
        ApiRequests.getUserVideoList(currentVideo.userid, pageNum, pageSize, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalBeanModel<UserVideoModel> beanModel = (GlobalBeanModel<UserVideoModel>) result;
                if (beanModel != null) {
                    // Views are null once the binding is cleared, so a late reply stops here
                    // before touching them.
                    if (tv_fenShi == null) {
                        return;
                    }
                    if (srl_refresh == null) {
                        return;
                    }
                    if (beanModel.data.user != null) {
                        tv_fenShi.setText(beanModel.data.user.fans + "");
                        tv_guanZhu.setText(beanModel.data.user.attes + "");
                    }
                    srl_refresh.finishRefresh();
                    srl_refresh.finishLoadMore();

                    // Page 1 replaces the list; later pages append.
                    if (pageNum == 1) {
                        videoList.clear();
                    }
                    if (beanModel.data.list != null) {
                        videoList.addAll(beanModel.data.list);
                        // A short page ends paging, e.g. with a pageSize of 10 a reply of 7 videos
                        // calls finishLoadMoreWithNoMoreData.
                        if (beanModel.data.list.size() < pageSize) {
                            srl_refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    if (beanModel.data.user != null) {
                        // The server's follow state overrides what event 1 set from the video.
                        updateAttentionButton(beanModel.data.user.attestate);
                    }

                    // Set on each success; the adapter shows it only while videoList is empty.
                    videoAdapter.setEmptyView(emptyView);
                    videoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(Object result) {
                // Steps back a failed later page so the next load-more retries it; page 1 stays.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (srl_refresh == null) {
                    return;
                }
                // false marks both the refresh and the load-more as failed.
                srl_refresh.finishRefresh(false);
                srl_refresh.finishLoadMore(false);
            }
        });
    }

    private void loadMoreVideos(RefreshLayout refreshLayout) {
        // Advanced before the request; erro steps it back on failure.
        pageNum++;
        loadUserVideos();
    }

    private void refreshVideos(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadUserVideos();
    }
}
