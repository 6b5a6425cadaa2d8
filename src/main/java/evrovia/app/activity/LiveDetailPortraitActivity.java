/*
 * Shows a portrait live room: it loads the room details for the "roomid" extra, then plays the
 * stream, builds a two-page pager and fetches the gift catalogue. Everything depends on
 * roomDetail, so initViews and loadGiftList run only from the details success callback, and
 * roomDetail must be non-null before either runs. Gift events arrive through EventBus and are
 * matched against giftList. A matched gift is played at once as an SVGA animation or queued in
 * pendingGifUrls, with gifPlaying and lastGifId deciding which. When the stream ends or drops, a
 * 3-second poll re-reads the room status until it reports 1 or 3.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.fragment.PortraitChatFragment;
import evrovia.app.fragment.PortraitNullFragment;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.ContentResizer;
import evrovia.app.utils.Logger;
import evrovia.app.utils.ScreenUtil;

/**
 * 竖屏直播间详情
 *
 */

public class LiveDetailPortraitActivity extends BaseActivity{


    @BindView(R.id.rl_container_svga)
    RelativeLayout rl_container_svga;
    @BindView(R.id.tx_video_view)
    TXCloudVideoView txVideoView;
    @BindView(R.id.ll_live_end)
    LinearLayout ll_live_end;
    @BindView(R.id.vp_portrait)
    ViewPager vp_portrait;

    /**
     * Set when playGift starts a gift and cleared when the animation finishes or pauses, or after
     * 5 seconds, whichever comes first; while it is set, new gifts are queued or dropped instead
     * of played.
     */
    private boolean gifPlaying;
    private SVGAImageView svgaView;
    private List<Fragment> fragments = new ArrayList<>();
    private TXLivePlayer livePlayer;
    private GetRoomDetailsModel roomDetail;
    private List<GetLiveGifTallListModel> giftList = new ArrayList<>();
    /**
     * FIFO queue of gift animation URLs waiting for the current one; only onFinished takes from
     * it, playing the head and then removing it.
     */
    private List<String> pendingGifUrls = new ArrayList<>();
    /**
     * Id of the gift last played or queued; an incoming gift that repeats it while one is playing
     * is dropped.
     */
    private String lastGifId = "";
    /**
     * Handle of the 3-second room-status poll, kept so that a new end event, a final status or
     * onDestroy can stop it.
     */
    Disposable roomCheckDisposable;

    /**
     * Needs roomDetail set, since both the player and the pager arguments read it.
     */
    private void initViews() {
        initLivePlayer();
        setupViewPager();
        svgaView = new SVGAImageView(activity);
        // The animation covers the whole container.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        svgaView.setLayoutParams(layoutParams);
        svgaView.setBackgroundColor(ContextCompat.getColor(activity,R.color.translate));
        SVGACallback callback=new SVGACallback() {
            @Override
            public void onPause() {
                svgaView.stopAnimation();
                gifPlaying = false;
            }

            @Override
            public void onStep(int i, double v) {
                Log.d("LiveDetailPortraitActiv", "onStep: "+i+"/"+v);
            }

            @Override
            public void onFinished() {
                svgaView.stopAnimation();
                gifPlaying = false;
                // Takes one entry per finished animation, so gifts queued while one played follow
                // in arrival order.
                if (pendingGifUrls.size()>0){
                    playGift(pendingGifUrls.get(0));
                    pendingGifUrls.remove(0);
                }
            }
        };
        svgaView.setCallback(callback);
        rl_container_svga.removeAllViews();
        rl_container_svga.addView(svgaView);
        gifPlaying = false;

        // Sizes the video view to the screen width and to the height ScreenUtil reports, so the
        // portrait stream fills the window.
        int videoViewHegiht = ScreenUtil.getScreenSize(ScreenUtil.HEIGHT);
        ViewGroup.LayoutParams videoViewParams = txVideoView.getLayoutParams();
        videoViewParams.width = MyApplication.screenWidth;

        videoViewParams.height = videoViewHegiht;
        txVideoView.setLayoutParams(videoViewParams);

    }

    /**
     * Both pages get the room details as a JSON string under "liveDetailModel", and the chat page
     * also gets type 2. The pager opens on page 1, so the chat page shows first and page 0 is
     * reached by swiping.
     */
    private void setupViewPager(){
        Fragment nullFragment=new PortraitNullFragment();
        Bundle argsNull = new Bundle();
        argsNull.putString("liveDetailModel", new Gson().toJson(roomDetail));
        nullFragment.setArguments(argsNull);
        fragments.add(nullFragment);

        Fragment chatFragment = new PortraitChatFragment();
        Bundle argsChat = new Bundle();
        argsChat.putInt("type", 2);
        argsChat.putString("liveDetailModel", new Gson().toJson(roomDetail));
        chatFragment.setArguments(argsChat);
        fragments.add(chatFragment);

        LivePagerAdapter pagerAdapter = new LivePagerAdapter(getSupportFragmentManager());
        vp_portrait.setAdapter(pagerAdapter);
        vp_portrait.setCurrentItem(1);
    }

    /**
     * Posted by playGift 5 seconds after each start, so the flag clears even if the animation
     * never reports finishing.
     */
    private void resetGifPlaying(){
        gifPlaying = false;
    }


    /**
     * onCreate sends the "roomid" extra set here to the room-details request.
     */
    public static Intent createIntent(Context context, String roomid) {
        return new Intent(context, LiveDetailPortraitActivity.class).putExtra("roomid", roomid);
    }

    @OnClick({R.id.tv_watch_other})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_watch_other: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_detail_portrait);
        setStatusBarTransparent();
        // Registered here and unregistered in onDestroy, so onEvent receives gift events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        ContentResizer.attach(activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮
        // The rest of the setup waits on this response; on failure the callback does nothing, so
        // the screen stays without player, pager or gifts.
        ApiRequests.getLiveDetails(getIntent().getStringExtra("roomid"), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object t) {
                GlobalBeanModel<GetRoomDetailsModel> body = (GlobalBeanModel<GetRoomDetailsModel>) t;
                roomDetail = body.data;
                // initViews runs first because it builds the player and pager from roomDetail.
                // Gift events that arrive before the gift list lands find no match and are
                // dropped.
                initViews();
                loadGiftList();
            }

            @Override
            public void erro(Object data) {

            }
        });

    }

    private void onLiveStart() {
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // livePlayer exists only if the details request succeeded, so the player and video view
        // are released only in that case.
        if (livePlayer != null) {
            livePlayer.stopPlay(false);
            txVideoView.onDestroy();
        }
        // Stops a running status poll so checkRoomStatus does not fire after the screen is gone.
        cancelRoomCheck();
        EventBus.getDefault().unregister(this);
    }


    boolean liveStarted;

    private void cancelRoomCheck() {
        // Does nothing when no poll was started or it was already disposed, so callers can call it
        // unconditionally.
        if (roomCheckDisposable != null && !roomCheckDisposable.isDisposed()) {
            roomCheckDisposable.dispose();
        }
    }

    private void checkRoomStatus() {
        // Re-reads the room by its id and replaces roomDetail with the fresh data. Status 1 or 3
        // stops the poll, and 3 also shows the end layout. Any other status, null data or a failed
        // request leaves the poll running, so it asks again 3 seconds later.
        ApiRequests.getLiveDetails("" + roomDetail.roomid, new ApiRequests.ResultCallback() {

            @Override
            public void sucess(Object t) {
                GlobalBeanModel<GetRoomDetailsModel> body = (GlobalBeanModel<GetRoomDetailsModel>) t;
                if (body.data != null) {
                    roomDetail = body.data;
                    switch (body.data.status) {
                        case 1:
                            cancelRoomCheck();
                            break;
                        case 3:
                            ll_live_end.setVisibility(View.VISIBLE);
                            cancelRoomCheck();
                            break;
                    }
                }
            }

            @Override
            public void erro(Object data) {

            }
        });
    }

    private void initLivePlayer() {
        livePlayer = new TXLivePlayer(this);
        // Fills the screen in portrait and plays roomDetail.playurl as an RTMP live stream; the
        // listener is attached after play starts.
        livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        livePlayer.setPlayerView(txVideoView);
        //第二个参数跟随视频类型变化，点播:PLAY_TYPE_VOD_MP4,直播:PLAY_TYPE_LIVE_RTMP
        Logger.debug("LiveDetailPortraitActiv","initLivingControl: "+roomDetail.playurl);
        livePlayer.startLivePlay(roomDetail.playurl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        livePlayer.setPlayListener(new ITXLivePlayListener() {

            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                Log.d("LiveDetailPortraitActiv", "onPlayEvent: "+event);
                switch (event) {
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT://RTMP错误码 -2301 断流时会触发该代码，说明播放器已尝试多次重播无效，需要用户重试
                    case TXLiveConstants.PLAY_EVT_PLAY_END://播放结束
                        // Disposing first keeps repeated end or disconnect events from stacking
                        // polls. The new interval ticks at 3, 6, 9 seconds and so on, each tick
                        // running checkRoomStatus on the main thread until cancelRoomCheck
                        // disposes it.
                        cancelRoomCheck();

                        // 3 秒后重新查询直播间状态
                        roomCheckDisposable = Observable.interval(3L, TimeUnit.SECONDS)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(this::onDelayElapsed);

                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN://视频开始播放的事件
                        // A stream that begins again hides the end layout that a status-3 check
                        // may have shown.
                        ll_live_end.setVisibility(View.GONE);
                        if (!liveStarted) {
                            onLiveStart();
                        }
                        break;
                }
            }

            // The tick count is ignored; every tick sends one status request.
            private void onDelayElapsed(Long aLong) throws Exception {
                checkRoomStatus();
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    /**
     * Marks a gift as playing and posts the 5-second reset before decoding, so the flag also
     * clears when decoding fails. The shared parser decodes the file from the URL at a 100 by 100
     * frame size and starts it once decoding completes. A malformed URL or any thrown exception is
     * swallowed. Queued gifts play only from onFinished, so they wait for the next animation that
     * finishes.
     */
    public void playGift(String path) {
        gifPlaying = true;
        rl_container_svga.postDelayed(this::resetGifPlaying, 5000);
        try {
            SVGAParser svgaParser=SVGAParser.Companion.shareParser();
            svgaParser.setFrameSize(100,100);
            svgaParser.decodeFromURL(new URL(path), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    svgaView.setVideoItem(videoItem);
                    svgaView.startAnimation();
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Same rules as onEvent, except that a gift started now plays giftPath while a queued gift
     * stores the list URL. giftId must be a decimal integer, or Integer.valueOf throws
     * NumberFormatException. Ids not found in giftList are ignored.
     */
    public void playGiftIfChanged(String giftPath, String giftId) {

        if (giftList != null && giftList.size() > 0) {
            for (int i = 0; i < giftList.size(); i++) {
                if (giftList.get(i).id == Integer.valueOf(giftId)) {
                    if (gifPlaying && !giftId.equals(lastGifId)) {
                        pendingGifUrls.add(giftList.get(i).verticalimgfileurl);
                        lastGifId = giftId;
                    } else {
                        if (gifPlaying && giftId.equals(lastGifId)) {
                            return;
                        }
                        playGift(giftPath);
                        lastGifId = giftId;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(CodedValue data) {


        // Only code 86 is handled, and its payload must be a String.
        if(data.code == 86){
            // 格式：礼物id/群组id
            String[] dataStr = ((String)data.data).split("/");
            // Events that arrive before the room details load are dropped.
            if (roomDetail==null){
                return;
            }
            if (dataStr.length<2){
                return;
            }
            // Only gifts for this room's IM group play. The id must parse as a decimal integer, or
            // Integer.valueOf throws NumberFormatException.
            if(dataStr[1].equals(roomDetail.imgroupid)) {
                if (giftList != null && giftList.size() > 0) {
                    for (int i = 0; i < giftList.size(); i++) {
                        if (giftList.get(i).id == Integer.valueOf(dataStr[0])) {
                            // There are three outcomes: while a gift plays, a new id is queued and
                            // becomes lastGifId; while a gift plays, a repeat of lastGifId is
                            // dropped; with nothing playing, the gift plays at once. Example: gift
                            // 7 is playing when 9, 9 and 7 arrive. The first 9 is queued, the
                            // second 9 is dropped, and 7 is queued because lastGifId is now 9.
                            if (gifPlaying && !dataStr[0].equals(lastGifId)){
                                pendingGifUrls.add(giftList.get(i).verticalimgfileurl);
                                lastGifId = dataStr[0];
                            } else {
                                if (gifPlaying && dataStr[0].equals(lastGifId)){
                                    return;
                                }
                                playGift(giftList.get(i).verticalimgfileurl);
                                lastGifId = dataStr[0];
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces giftList only when the response code is 0; any other code or a failed request keeps
     * the previous list, which starts empty.
     */
    public void loadGiftList() {
        ApiRequests.getLiveGiftAllList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalListModel<GetLiveGifTallListModel> listModel = (GlobalListModel<GetLiveGifTallListModel>) data;
                if (listModel.code == 0) {
                    giftList.clear();
                    giftList.addAll(listModel.data);
                }
            }

            @Override
            public void erro(Object data) {

            }
        });

    }

    /**
     * Serves the fragments list built in setupViewPager, so the page count follows that list.
     */
    class LivePagerAdapter extends FragmentPagerAdapter {

        public LivePagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
