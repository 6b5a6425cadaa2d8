/*
 * Plays a user's videos full screen, one per vertically snapped page, starting from a list and
 * position handed over in the intent. More pages are fetched from the server through the adapter's
 * load-more callback. A single looping TXVodPlayer is created here and shared with the adapter,
 * which is told to play whenever the page listener reports a page. The paging counters pageNum and
 * pageSize are inherited from the base activity. The activity listens on EventBus to refresh a
 * changed video or its author's status, and it ties player pause, resume and stop to its own
 * lifecycle.
 */
package evrovia.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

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

import evrovia.app.R;
import evrovia.app.adapter.ShortVideoPlayAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.NewVideoModel;
import evrovia.app.model.UserVideoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.OnViewPagerListener;
import evrovia.app.utils.ViewPagerLayoutManager;

public class CenterPlayVideoActivity extends BaseActivity {
    private ViewPagerLayoutManager layoutManager;
    private TXVodPlayer mTXVodPlayer;
    private ShortVideoPlayAdapter playAdapter;
    /**
     * Index of the page to show. It is read from the intent at start and then updated on every
     * page change.
     */
    private int position;
    @BindView(R.id.rv_centerPlay)
    RecyclerView rv_centerPlay;
    private String userId;
    /**
     * Makes the initial jump to the handed-over position happen only once.
     */
    private boolean firstLoad = true;
    private List<NewVideoModel> videos = new ArrayList<>();

    /**
     * Fetches page pageNum of this user's videos and appends it to the list the adapter shows.
     */
    private void loadVideos() {
        ApiRequests.getUserVideoList(this.userId, this.pageNum, this.pageSize, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalBeanModel model = (GlobalBeanModel) response;
                if (model != null) {
                    CenterPlayVideoActivity.this.playAdapter.loadMoreComplete();
                    CenterPlayVideoActivity.this.videos.addAll(((UserVideoModel) model.data).list);
                    CenterPlayVideoActivity.this.playAdapter.notifyDataSetChanged();
                    // A page shorter than pageSize means there is nothing more to load, so
                    // load-more is ended. Example: with a pageSize of 10, a reply of 7 items ends
                    // paging, while a reply of 10 leaves it open.
                    if (((UserVideoModel) model.data).list.size() < CenterPlayVideoActivity.this.pageSize) {
                        CenterPlayVideoActivity.this.playAdapter.loadMoreEnd();
                        return;
                    }
                    return;
                }
                // A null model is treated as the end of the list.
                CenterPlayVideoActivity.this.playAdapter.loadMoreEnd();
            }

            @Override
            public void erro(Object response) {
                // Undoes the increment from loadNextPage, so the next attempt asks for the same
                // page again. Example: if pageNum 3 fails it returns to 2, and the retry
                // increments it back to 3.
                CenterPlayVideoActivity.this.pageNum--;
                CenterPlayVideoActivity.this.playAdapter.loadMoreFail();
            }
        });
    }

    private void setupPageListener() {
        this.layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageSelected(int postion, boolean hasTouch) {
                // Stores the settled page so onInitComplete can restart playback there.
                CenterPlayVideoActivity.this.position = postion;
                CenterPlayVideoActivity.this.playAdapter.playAt(postion);
            }

            @Override
            public void onPageRelease(boolean isInit, int postion) {
                CenterPlayVideoActivity.this.playAdapter.onVideoShown(postion);
            }

            @Override
            public void onInitComplete() {
                // Plays the last stored position, which before any page change is the one taken
                // from the intent.
                CenterPlayVideoActivity.this.playAdapter.playAt(CenterPlayVideoActivity.this.position);
            }
        });
    }

    private void setupPlayer() {
        // One player instance is shared with the adapter for every page.
        this.mTXVodPlayer = new TXVodPlayer(this);
        this.mTXVodPlayer.setLoop(true);
        this.mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        this.layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        this.rv_centerPlay.setLayoutManager(this.layoutManager);
        this.playAdapter = new ShortVideoPlayAdapter(this.activity, this.mTXVodPlayer, this.videos);
        // The adapter's load-more callback advances the page number and then fetches that page.
        this.playAdapter.setOnLoadMoreListener(() -> loadNextPage(), this.rv_centerPlay);
        this.rv_centerPlay.setAdapter(this.playAdapter);
        // Jumps to the handed-over position only when the list is not empty, so the position is
        // never applied to an empty adapter.
        if (this.videos.size() > 0 && this.firstLoad) {
            this.firstLoad = false;
            this.layoutManager.scrollToPositionWithOffset(this.position, 0);
        }
        // The listener is attached after the adapter exists, so its callbacks always find
        // playAdapter set.
        setupPageListener();
    }

    private void loadNextPage() {
        this.pageNum++;
        loadVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_play_video);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // translucent status bar, keep the screen on while playing
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        this.position = getIntent().getIntExtra("position", 0);
        // The caller passes the page it had already loaded, so the next load-more fetches the page
        // after it.
        this.pageNum = getIntent().getIntExtra("page", 1);
        this.userId = getIntent().getStringExtra("userid");
        // The intent must carry the list as JSON of NewVideoModel. Those entries become the first
        // items of the pager.
        List<NewVideoModel> list = (List) new Gson().fromJson(getIntent().getStringExtra("list"), new TypeToken<ArrayList<NewVideoModel>>() {
        }.getType());
        this.videos.addAll(list);
        setupPlayer();
        // Registered last, after the adapter exists, because onEvent notifies it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback before the adapter releases the player and the event subscription is
        // dropped.
        this.mTXVodPlayer.stopPlay(true);
        this.playAdapter.releasePlayer();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue value) {
        // Event code 48 carries an updated NewVideoModel in args[1]; other codes are ignored.
        if (value.code == 48) {
            NewVideoModel model = (NewVideoModel) value.args[1];
            for (int i = 0; i < this.videos.size(); i++) {
                if (TextUtils.equals(this.videos.get(i).id, model.id)) {
                    // Inserting at i and then removing i+1 swaps the entry in place without
                    // shifting the rest. Example: [A, B] with an update for B becomes [A, B', B]
                    // and then [A, B'].
                    this.videos.add(i, model);
                    this.videos.remove(i + 1);
                    this.playAdapter.notifyItemChanged(i);
                }
                // Every video by the same author also takes the new attestate value, so one update
                // refreshes all of that user's pages.
                if (TextUtils.equals(this.videos.get(i).userid, model.userid)) {
                    this.videos.get(i).attestate = model.attestate;
                    this.playAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle: it pauses when the activity leaves the
        // foreground and resumes when it returns.
        this.mTXVodPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mTXVodPlayer.resume();
    }
}
