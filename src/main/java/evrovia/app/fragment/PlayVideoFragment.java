/*
 * Plays short videos one per screen in a vertically paged RecyclerView that shares a single
 * looping TXVodPlayer with its adapter. initLeftIcon reads the start position and a JSON video
 * list from the arguments, scrolls to that item and wires page callbacks. Those callbacks play the
 * selected page and post a code 1 CodedValue with its position and model. Reaching the end loads
 * another random page and appends it, while code 48 events swap in a refreshed video and copy its
 * attestate to videos by the same user. The player pauses in onPause, resumes through the adapter
 * in onResume, and is stopped and released in onDestroy, where the EventBus registration is also
 * dropped.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.adapter.ShortVideoPlayAdapter;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.NewVideoModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.OnViewPagerListener;
import evrovia.app.utils.ViewPagerLayoutManager;

public class PlayVideoFragment extends BaseFragment {

    private ViewPagerLayoutManager layoutManager;
    private TXVodPlayer player;
    @BindView(R.id.rv_play)
    RecyclerView rv_play;
    private ShortVideoPlayAdapter adapter;
    public List<NewVideoModel> videos = new ArrayList<>();
    /**
     * 播放到哪一个了
     */
    private int currentPosition;
    private String videoType;
    /**
     * Ids of the videos in the list, appended whenever videos gains items.
     */
    List<String> videoIds = new ArrayList<>();

    private void postCurrentVideo() {
        // Posts the same code 1 event that a page selection posts, here for the start item.
        EventBus.getDefault().post(new CodedValue(1, currentPosition, adapter.getData().get(currentPosition)));
    }

    private void onBackClick(View view) {
        activity.finish();
    }

    private void onBackIconClick(View view) {
        activity.finish();
    }

    private void setPageListener() {
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onPageSelected(int lastPosition, boolean toBottom) {
                // The position is kept so onInitComplete can restart the same item.
                currentPosition = lastPosition;
                adapter.playAt(lastPosition);
                EventBus.getDefault().post(new CodedValue(1, lastPosition, adapter.getData().get(lastPosition)));
            }

            @Override
            public void onPageRelease(boolean videoPlayed, int position) {
                adapter.onVideoShown(position);
            }

            @Override
            public void onInitComplete() {
                // On first layout no page has been selected yet, so currentPosition still holds
                // the "position" argument, and that item starts playing.
                adapter.playAt(currentPosition);
            }
        });
    }

    private void loadNextPage() {
        // The page number advances before the request and is rolled back if the request fails.
        pageNum++;
        loadVideos();
    }

    @Override
    protected View createContentView() {
        return View.inflate(getActivity(), R.layout.fragment_play_video, null);
    }

    @Override
    protected void initLeftIcon() {
        EventBus.getDefault().register(this);
        // The start index defaults to 0 when the argument is missing.
        currentPosition = getArguments().getInt("position", 0);
        videoType = getArguments().getString("videotype");
        String json = getArguments().getString("list");
        Gson gson = new Gson();
        videos = gson.fromJson(json, new TypeToken<List<NewVideoModel>>() {
        }.getType());
        for (NewVideoModel videoModel : videos) {
            videoIds.add(videoModel.id);
        }
        player = new TXVodPlayer(getActivity());
        player.setLoop(true);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        //竖直viewPager控制
        layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        rv_play.setLayoutManager(layoutManager);
        // The adapter is given the parsed list itself, so whatever loadVideos appends to videos is
        // what the adapter then shows.
        adapter = new ShortVideoPlayAdapter(activity, player, videos);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), rv_play);
        rv_play.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The jump and the delayed announcement of the start item happen only when there is at
        // least one video, since the announcement reads the item at currentPosition.
        if (videos.size() > 0) {
            layoutManager.scrollToPositionWithOffset(currentPosition, 0);
            rv_play.postDelayed(() -> postCurrentVideo(), 500);
        }
        setPageListener();
        iv_left_icon.setOnClickListener(view -> onBackClick(view));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.stopPlay(true);
        adapter.releasePlayer();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue codedValue) {
        if (codedValue.code == 48) {
            NewVideoModel refreshModel = (NewVideoModel) codedValue.args[1];
            for (int i = 0; i < videos.size(); i++) {
                if (TextUtils.equals(videos.get(i).id, refreshModel.id)) {
                    // Inserting the refreshed model at i and then removing the old one, now at i +
                    // 1, replaces it in place: [A, B, C] with B' at i = 1 becomes [A, B', B, C]
                    // and then [A, B', C].
                    videos.add(i, refreshModel);
                    videos.remove(i + 1);
                    adapter.notifyItemChanged(i);
                }

                // This check runs after any replacement, so every video from the refreshed model's
                // user, including the replaced one, takes its attestate.
                if (TextUtils.equals(videos.get(i).userid, refreshModel.userid)) {
                    videos.get(i).attestate = refreshModel.attestate;
                    adapter.notifyItemChanged(i);
                }

            }
        }

    }

    public void onPageSelected(int position) {
        // Toggles pause on the item at position, using the shared player.
        adapter.toggleVideoPause(activity, player, position);
    }

    /**
     * Activity or Fragment 提供的回调，在 onPause 回调中暂停视频播放
     */
    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    /**
     * Activity or Fragment 提供的回调，在 onResume 回调中继续视频播放.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.resumePlay();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible while already shown posts a code 4 event. Becoming visible also
        // re-binds the back icon, and both back handlers finish the activity.
        if (isVisibleToUser && isVisible()) {
            EventBus.getDefault().post(new CodedValue(4, "2", true));
        }
        if (isVisibleToUser && iv_left_icon != null) {
            iv_left_icon.setOnClickListener(view -> onBackIconClick(view));
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void loadVideos() {
        ApiRequests.getShortVideoRandomList(pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel<NewVideoModel> listModel = (GlobalListModel<NewVideoModel>) object;
                if (listModel == null) {
                    return;
                }
                adapter.loadMoreComplete();
                videos.addAll(listModel.data);
                for (NewVideoModel videoModel : listModel.data) {
                    videoIds.add(videoModel.id);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object o) {
                pageNum--;
                // After the rollback above, loadMoreFail lets the adapter request the same page
                // again.
                adapter.loadMoreFail();
            }
        });
    }
}
