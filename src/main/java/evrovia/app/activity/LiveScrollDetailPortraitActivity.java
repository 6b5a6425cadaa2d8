/*
 * Shows live rooms as a vertical pager in which every page is an item of LiveDetailPlayAdapter.
 * All pages share one TXLivePlayer. onCreate requests the list of rooms for the intent's roomid;
 * when that list is empty or the request fails, it falls back to a single page for that room. When
 * a page is selected, its details are fetched and handed to the adapter, but only if that page is
 * still the current one. Releasing a page stops the shared player. currentPosition and roomDetails
 * are shared by those callbacks, by the gift EventBus handler and by refreshRoomAt. The gift list
 * is fetched after the first room's details load and is handed to the adapter.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.adapter.LiveDetailPlayAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.LivingRoomModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.ContentResizer;
import evrovia.app.utils.OnViewPagerListener;
import evrovia.app.utils.ViewPagerLayoutManager;

/**
 * 竖屏直播
 */
public class LiveScrollDetailPortraitActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Replaced in place by the room-list callback. The adapter is created with this same list, so
     * notifyDataSetChanged is enough to show new rooms.
     */
    List<LivingRoomModel> roomList = new ArrayList<>();
    private boolean firstLoad = true;
    /**
     * Index of the page most recently selected. Detail responses compare against it to discard
     * results for pages the user has already left.
     */
    private int currentPosition;
    /**
     * The one player passed to the adapter for every page. Releasing a page stops it before the
     * next page plays.
     */
    private TXLivePlayer livePlayer;
    private ViewPagerLayoutManager layoutManager;
    private List<GetLiveGifTallListModel> gifList = new ArrayList<>();
    private GetRoomDetailsModel roomDetails;
    LiveDetailPlayAdapter playAdapter;

    /**
     * Fetches details for the intent's room and applies them at currentPosition, which is 0 on
     * first load, unless the user has moved to another page meanwhile. The gift list is fetched
     * only after that.
     */
    private void loadRoomDetails() {
        // Captures the index at request time so the callback can tell whether the user has moved
        // on meanwhile.
        final int position = currentPosition;
        ApiRequests.getLiveDetails(getIntent().getStringExtra("roomid"), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object success) {
                GlobalBeanModel<GetRoomDetailsModel> data = (GlobalBeanModel<GetRoomDetailsModel>) success;
                if (position == currentPosition) {
                    roomDetails = data.data;
                    playAdapter.initLivingPlayer(currentPosition, roomDetails);
                }
                // This runs even when the details were discarded as stale.
                loadGifList();
            }

            @Override
            public void erro(Object erro) {

            }
        });
    }

    public static Intent createIntent(Context context, String roomid) {
        return new Intent(context, LiveScrollDetailPortraitActivity.class)
                .putExtra("roomid", roomid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_scroll_detail_portrait);
        setStatusBarTransparent();
        EventBus.getDefault().register(this);
        ContentResizer.attach(activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  // 增加常亮
        ApiRequests.getLivingRoomList(getIntent().getStringExtra("roomid"), new ApiRequests.ResultCallback<GlobalListModel<LivingRoomModel>>() {
            @Override
            public void sucess(GlobalListModel<LivingRoomModel> success) {
                List<LivingRoomModel> list = success.data;
                // The fallback page carries only the intent's roomid, so the pager still has one
                // page to show.
                if (list == null || list.isEmpty()) {
                    roomList.clear();
                    roomList.add(new LivingRoomModel(getIntent().getStringExtra("roomid")));
                    playAdapter.notifyDataSetChanged();
                } else {
                    roomList.clear();
                    roomList.addAll(list);
                    playAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(GlobalListModel<LivingRoomModel> erro) {
                // A failed request gets the same single-room fallback as an empty list.
                roomList.clear();
                roomList.add(new LivingRoomModel(getIntent().getStringExtra("roomid")));
                playAdapter.notifyDataSetChanged();
            }
        });
        livePlayer = new TXLivePlayer(this);
        livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        layoutManager = new ViewPagerLayoutManager(this, LinearLayoutManager.VERTICAL);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageSelected(int position, boolean isStart) {
                // Set before the request is sent. For example, if the user selects page 1 and then
                // page 2, a late response for page 1 fails the check below and is ignored.
                currentPosition = position;
                ApiRequests.getLiveDetails(roomList.get(position).roomid, new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object success) {
                        if (position != currentPosition) {
                            return;
                        }
                        GlobalBeanModel<GetRoomDetailsModel> data = (GlobalBeanModel<GetRoomDetailsModel>) success;
                        roomDetails = data.data;
                        playAdapter.initLivingPlayer(position, roomDetails); //播放
                    }

                    @Override
                    public void erro(Object erro) {
                    }
                });
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                playAdapter.releaseVideoView(position);
                // false keeps the player's last frame instead of clearing it.
                livePlayer.stopPlay(false);
            }

            @Override
            public void onInitComplete() {
                // The first page is laid out: its views can now take the room's player and chat.
                loadRoomDetails();
            }
        });
        recycler_view.setLayoutManager(layoutManager);
        playAdapter = new LiveDetailPlayAdapter(activity, livePlayer, roomList);
        playAdapter.bindToRecyclerView(recycler_view);
        recycler_view.setAdapter(playAdapter);
        // The scroll happens only if rooms are already in the list at this point, and firstLoad
        // limits it to once.
        if (roomList.size() > 0 && firstLoad) {
            firstLoad = false;
            layoutManager.scrollToPositionWithOffset(currentPosition, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (livePlayer != null) {
            livePlayer.stopPlay(false);
            // Only the current page's video view is destroyed. getViewByPosition can return null
            // when that page is not laid out.
            TXCloudVideoView viewByPosition = (TXCloudVideoView) playAdapter.getViewByPosition(currentPosition, R.id.tx_video_view);
            if (viewByPosition != null) {
                viewByPosition.onDestroy();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue event) {
        switch (event.code) {
            case 86:
                // Code 86 carries a slash-separated string whose second field is a chat group id.
                // For example, "a/g1/..." is forwarded when roomDetails.imgroupid is "g1".
                String[] cmds = ((String) event.data).split("/");
                if (roomDetails == null) {
                    return;
                }
                if (cmds.length < 2) {
                    return;
                }
                if (cmds[1].equals(roomDetails.imgroupid)) {
                    // Gift messages are dropped until a non-empty gift list has loaded.
                    if (gifList != null && gifList.size() > 0) {
                        playAdapter.onGiftMessageArray(currentPosition, cmds);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param position 更新一项
     */
    public void refreshRoomAt(int position) {
        ApiRequests.getLiveDetails(roomList.get(position).roomid, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object success) {
                GlobalBeanModel<GetRoomDetailsModel> data = (GlobalBeanModel<GetRoomDetailsModel>) success;
                if (data.data != null) {
                    // This replaces roomDetails even when position is not the current page, so
                    // later gift messages are matched against that room's group.
                    roomDetails = data.data;
                    playAdapter.onRoomStatusChanged(position, roomDetails);
                }
            }

            @Override
            public void erro(Object erro) {
            }
        });
    }

    public void loadGifList() {
        ApiRequests.getLiveGiftAllList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object success) {
                GlobalListModel<GetLiveGifTallListModel> data = (GlobalListModel<GetLiveGifTallListModel>) success;
                // The gift list is replaced only when the response code is 0; otherwise the
                // previous list stays.
                if (data.code == 0) {
                    gifList.clear();
                    gifList.addAll(data.data);
                    playAdapter.setGifList(gifList);
                }
            }

            @Override
            public void erro(Object erro) {

            }
        });
    }

    public void pushMessage(String giftImageUrl, String giftId) {
        // The gift always goes to the page at currentPosition.
        playAdapter.onGiftMessage(currentPosition, giftImageUrl, giftId);
    }
}
