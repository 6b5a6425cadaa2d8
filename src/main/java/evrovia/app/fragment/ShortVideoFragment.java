/*
 * Shows a two-column staggered grid of short videos fetched page by page, and opens a tapped item
 * either in a live room or in the video player. initLeftIcon wires pull-to-refresh (back to page
 * 1) and the adapter's load-more (next page) into loadVideos, which clears the list on page 1 and
 * appends otherwise. Dragging the list hides the record button, and a delayed runnable brings it
 * back, gated by two flags that EventBus event 99 re-arms. Events 5 and 48 patch follow state and
 * video entries in videoList in place. The record button checks login and permissions before
 * opening the recorder.
 */
package evrovia.app.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.LiveDetailPortraitActivity;
import evrovia.app.activity.LiveTransitActivity;
import evrovia.app.activity.LuZhiVideoActivity;
import evrovia.app.activity.PlayVideoActivity;
import evrovia.app.adapter.NewVideoAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.model.NewVideoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.EventReporter;
import evrovia.app.utils.Logger;
import evrovia.app.utils.SlideAnimator;
import evrovia.app.utils.UserManager;

public class ShortVideoFragment extends BaseFragment {

    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;
    @BindView(R.id.iv_record)
    ImageView iv_record;
    NewVideoAdapter videoAdapter;

    /**
     * Kept so loadVideos can build the status layout inside it while firstLoad holds.
     */
    View rootView;

    /**
     * Holds every loaded page in order, live entries included; item click positions index into it
     * directly.
     */
    List<NewVideoModel> videoList = new ArrayList<>();
    /**
     * Cleared only by a successful load, so after a failed first load each retry sets up the
     * status layout again.
     */
    boolean firstLoad = true;
    private SlideAnimator guideHelper;
    /**
     * Ids of loaded videos in the same order as videoList, reset together with it on page 1.
     */
    List<String> videoIds = new ArrayList<>();
    /**
     * True until the first drag slides the record button out; only event 99 sets it back, so later
     * drags leave the button where it is.
     */
    private boolean guideArmed = true;
    /**
     * True until showRecordButtonRunnable first runs; event 99 sets it again. Together with
     * guideArmed this limits each arming to one slide-out and one slide-in.
     */
    private boolean hintPending = true;
    /**
     * Bound to the looper of the thread that constructs the fragment; the runnable below touches
     * views through it.
     */
    Handler handler = new Handler();
    /**
     * Posted 1500 ms after scrolling stops; a new drag removes any pending run, so it only fires
     * after a full 1.5 s pause.
     */
    Runnable showRecordButtonRunnable = new Runnable() {
        @Override
        public void run() {
            // iv_record is nulled when the view binding is cleared, so a run after that skips the
            // animation.
            if (hintPending && iv_record != null) {
                guideHelper.slideIn(iv_record);
            }
            // Cleared even when the slide-in was skipped, so the button comes back at most once
            // per arming.
            hintPending = false;
        }
    };

    @Override
    protected View createContentView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_short_video, null);

        return rootView;
    }

    @Override
    protected void initLeftIcon() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        guideHelper = new SlideAnimator(activity);
        // SmartRefreshLayout only handles pull-to-refresh; paging comes from the adapter's own
        // load-more listener below.
        sRefreshLayout.setEnableLoadMore(false);
        sRefreshLayout.setOnRefreshListener(refreshLayout -> refreshVideos(refreshLayout));

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off the layout manager does not repair gaps on its own; the scroll
        // listener calls invalidateSpanAssignments on every scroll state change so spans are
        // recalculated on the next layout.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycle_view.setLayoutManager(layoutManager);
        videoAdapter = new NewVideoAdapter(activity, videoList);
        videoAdapter.setHeaderAndEmpty(true);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
        // The adapter calls loadNextPage near the end of the list; loadVideos answers with
        // loadMoreComplete or loadMoreFail.
        videoAdapter.setOnLoadMoreListener(() -> loadNextPage(), recycle_view);
        recycle_view.setAdapter(videoAdapter);

        recycle_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // bring the record button back a while after scrolling stops
                        Logger.debug("ShortVideoFragment", "onScrollStateChanged: 滑动停止");
                        handler.postDelayed(showRecordButtonRunnable, 1500);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Logger.debug("ShortVideoFragment", "onScrollStateChanged: 正在拖拽");
                        // Cancels the pending slide-in so the button doesn't reappear mid-drag.
                        handler.removeCallbacks(showRecordButtonRunnable);
                        // Only the first drag after arming hides the button: drag hides it,
                        // stopping shows it 1.5 s later, and a second drag moves nothing until
                        // event 99.
                        if (guideArmed) {
                            guideHelper.slideOut(iv_record);
                            guideArmed = false;
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Logger.debug("ShortVideoFragment", "onScrollStateChanged: 惯性滑动中");
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Loads whatever page pageNum holds; only refreshVideos sets it to 1 explicitly.
        loadVideos();
    }

    @OnClick({R.id.ll_guide, R.id.iv_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_guide:
                // The guide overlay hides on tap; nothing in this class shows it again.
                ll_guide.setVisibility(View.GONE);
                break;
            case R.id.iv_record:
                onRecordClick();
                break;
        }
    }

    /**
     * Page 1 makes loadVideos' success branch clear videoList before appending.
     */
    private void refreshVideos(RefreshLayout refreshLayout) {
        this.pageNum = 1;
        loadVideos();
    }

    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewVideoModel video = videoList.get(position);
        // Live entries (videotype 2 with a room id above 0) first ask the server for the room's
        // state; every other entry goes to the player.
        if (video.videotype == 2 && video.roomid > 0) {
            // Only status 1 (live now) opens a room and status 3 shows an "ended" toast; other
            // statuses and request errors do nothing.
            ApiRequests.getLiveStatus(video.id + "", new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object result) {
                    GlobalBeanModel<LiveStatusModel> liveStatusModel = (GlobalBeanModel<LiveStatusModel>) result;
                    if (liveStatusModel.data != null) {
                        if (liveStatusModel.data.status == 1) {//如果当前直播中
                            // paytype 1 opens the room directly; paytypes 2 and 3 need
                            // ensureLoggedIn to return true, then send viewers who haven't bought
                            // to LiveTransitActivity. screentype 1 picks LiveDetailActivity, which
                            // takes the id as an int, and any other value the portrait screen.
                            if (video.paytype == 1) {
                                if (liveStatusModel.data.screentype == 1) {
                                    startActivity(LiveDetailActivity.newIntent(activity, Integer.parseInt(video.id)));
                                } else {
                                    startActivity(LiveDetailPortraitActivity.createIntent(activity, video.id + ""));
                                }
                            } else if (video.paytype == 2 || video.paytype == 3) {
                                if (UserManager.getInstance().ensureLoggedIn()) {
                                    if (!liveStatusModel.data.isbuy) {//如果还没购买
                                        startActivity(LiveTransitActivity.newIntent(activity, video.id + ""));
                                    } else {
                                        if (liveStatusModel.data.screentype == 1) {
                                            startActivity(LiveDetailActivity.newIntent(activity, Integer.parseInt(video.id)));
                                        } else {
                                            startActivity(LiveDetailPortraitActivity.createIntent(activity, video.id + ""));
                                        }
                                    }
                                }
                            }
                        } else if (liveStatusModel.data.status == 3) {
                            ToastUtils.show("该直播已结束");
                        }
                    }
                }

                @Override
                public void erro(Object result) {

                }
            });
        } else {
            // Builds the player's list without live entries and counts how many live entries sit
            // before the tapped one, so the index can be shifted into that list.
            List<NewVideoModel> playableVideos = new ArrayList<>();
            int liveCount = 0;
            for (int i = 0; i < videoList.size(); i++) {
                NewVideoModel entry = videoList.get(i);
                if (entry.videotype == 2 && entry.roomid > 0) {
                    if (i < position) {
                        liveCount++;
                    }
                } else {
                    playableVideos.add(entry);
                }
            }
            // liveCount only counts entries before position, so it never exceeds position and the
            // subtraction always applies.
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            // The count of live entries before the tapped position is subtracted from the
            // position. For example, with 2 live entries before it, position 3 becomes 1.
            intent.putExtra("position", position >= liveCount ? position - liveCount : position);
            // The page goes as a string holding the current pageNum, the filtered list as Gson
            // JSON.
            intent.putExtra("page", this.pageNum + "");
            intent.putExtra("list", new Gson().toJson(playableVideos));
            intent.putExtra("from", "0");
            startActivity(intent);
        }
    }

    private void loadNextPage() {
        // Advanced before the request; loadVideos' error path steps it back when a page above 1
        // fails.
        this.pageNum++;
        loadVideos();
    }

    private void onRecordClick() {
        // Nothing happens unless ensureLoggedIn returns true.
        if (UserManager.getInstance().ensureLoggedIn()) {
            // With all three permissions already granted the explanation dialog is skipped.
            if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                navigateTo(activity, LuZhiVideoActivity.class);
            } else {
                // Only the dialog's right button starts the system permission request; the left
                // button does nothing further.
                DialogUtils.showTitledTipDialog(activity, "温馨提示", "存储、相机、录音权限使用说明：用于保存录制视频、保存视频，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        XXPermissions.with(activity)
                                .permission(Manifest.permission.CAMERA)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                        navigateTo(activity, LuZhiVideoActivity.class);
                                    }

                                    @Override
                                    public void onDenied(@NonNull List<String> permissions, boolean neverAskAgain) {
                                        // Denial only shows a toast; the next record tap finds the
                                        // permissions missing and shows the dialog again.
                                        ToastUtils.show("请赋予相机和存储权限");
                                    }
                                });
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so destruction before initLeftIcon ran is handled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue event) {
        switch (event.code) {
            // Event 5 carries a user id and a follow state; every entry by that user takes the
            // state. Bad casts or too few args end in the empty catch.
            case 5:
                try {
                    String userid = (String) event.args[0];
                    int attestate = (int) event.args[1];
                    for (int j = 0; j < videoList.size(); j++) {
                        if (TextUtils.equals(videoList.get(j).userid, userid)) {
                            videoList.get(j).attestate = attestate;
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 48:
                // Posted by ShortVideoUserCenterFragment's follow action with args (sourceType,
                // video); only the video in args[1] is used here.
                NewVideoModel currentVideo = (NewVideoModel) event.args[1];
                for (int i = 0; i < videoList.size(); i++) {
                    // replace the matching entry with the updated video
                    if (TextUtils.equals(videoList.get(i).id, currentVideo.id)) {
                        // Inserting at i and removing i+1 swaps the entry without changing size or
                        // indices, e.g. [a, b, c] with b updated becomes [a, b', c] and the loop
                        // continues at the same i.
                        videoList.add(i, currentVideo);
                        videoList.remove(i + 1);
                    }
                    // Runs after the swap too, so the replaced entry and every other video by the
                    // same user take the new follow state.
                    if (TextUtils.equals(videoList.get(i).userid, currentVideo.userid)) {
                        videoList.get(i).attestate = currentVideo.attestate;
                    }
                }
                break;
            case 99:
                // Re-arms both flags, so the next drag hides the record button and the next stop
                // shows it once more.
                guideArmed = true;
                hintPending = true;
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reported every time the fragment becomes visible to the user, not just once.
            EventReporter.reportEvent("click_video");
        }
    }

    protected void loadVideos() {
        if (firstLoad) {//用于实现第一次进入显示进度框
            initStatusLayout(rootView, R.id.ll_container);
            if (statusLayoutManager != null) {
                statusLayoutManager.showContent();
            }
        }
        // The callback reads pageNum again when the reply arrives, so a page change made before
        // then decides whether the reply replaces or appends.
        ApiRequests.getShortVideoRandomList(this.pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                firstLoad = false;
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                // Null once the view binding is cleared, so a late reply skips the refresh
                // spinner.
                if (sRefreshLayout != null) {
                    sRefreshLayout.finishRefresh();
                }
                GlobalListModel<NewVideoModel> globalListModel = (GlobalListModel<NewVideoModel>) result;
                if (globalListModel != null) {
                    if (pageNum == 1) {//等于1不追加
                        videoList.clear();
                        videoIds.clear();
                    }
                    // Ids and entries are appended in the same order, keeping videoIds aligned
                    // with videoList.
                    for (NewVideoModel newVideoModel : globalListModel.data) {
                        videoIds.add(newVideoModel.id);
                    }
                    videoList.addAll(globalListModel.data);
                    videoAdapter.notifyDataSetChanged();
                    // Lets the adapter trigger load-more again; this also runs after page 1.
                    videoAdapter.loadMoreComplete();
                }
            }

            @Override
            public void erro(Object result) {
                // A failed page above 1 steps pageNum back so the next load-more asks for it
                // again, e.g. page 3 fails, pageNum becomes 2, the next scroll requests 3. A
                // failed page 1 leaves pageNum unchanged.
                if (pageNum > 1) {
                    pageNum--;
                    videoAdapter.loadMoreFail();
                }
                if (sRefreshLayout != null) {
                    sRefreshLayout.finishRefresh();
                }
                // The error screen only replaces an empty list; with items already shown, a
                // failure just ends the spinners.
                if (videoList.size() == 0 && statusLayoutManager != null) {
                    statusLayoutManager.showError();
                    errorRefreshButton.setOnClickListener(view -> retry(view));
                }
            }

            // Shows the content pane again and repeats the request for the current pageNum.
            private void retry(View view) {
                statusLayoutManager.showContent();
                loadVideos();
            }
        });
    }

}
