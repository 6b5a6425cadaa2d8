/*
 * Manages live-room pages that share one TXLivePlayer. initLivingPlayer attaches the player to the
 * video view at a position, starts RTMP playback and rebuilds that page's two-fragment ViewPager.
 * When playback ends or the network drops, a 3-second timer asks the host activity to reload the
 * room. onRoomStatusChanged cancels that timer once the room reports live or playback. Gift
 * messages are looked up by id in gifList and played as SVGA animations one at a time. gifPlaying,
 * pendingGifUrls and lastGifId form a small queue that drops a repeat of the id seen last while
 * one is playing.
 */
package evrovia.app.adapter;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import evrovia.app.R;
import evrovia.app.activity.LiveScrollDetailPortraitActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.fragment.PortraitChatFragment;
import evrovia.app.fragment.PortraitNullFragment;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.LivingRoomModel;
import evrovia.app.utils.Logger;
import evrovia.app.utils.ScreenUtil;

public class LiveDetailPlayAdapter extends BaseQuickAdapter<LivingRoomModel, BaseViewHolder> {
    AppCompatActivity activity;
    boolean liveStarted;
    /**
     * Holds the pending 3-second room refresh. cancelTimer runs before each new one, so at most
     * one is pending.
     */
    Disposable timerDisposable;

    /**
     * The player is shared: whichever position last called initLivingPlayer gets its video output.
     */
    public LiveDetailPlayAdapter(AppCompatActivity activity, TXLivePlayer mLivePlayer, @Nullable List<LivingRoomModel> data) {
        super(R.layout.adapter_live_detail_play, data);
        this.activity = activity;
        livePlayer = mLivePlayer;
        setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_watch_other:
                    activity.finish();
                    break;
            }
        });
    }

    /**
     * Does nothing when no timer was started, or when it has already fired or been cancelled.
     */
    private void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Each call drops the previous page list and builds two pages from the same room JSON: page 0
     * is PortraitNullFragment and page 1 is PortraitChatFragment with type 2. setCurrentItem(1)
     * then opens on the chat page.
     */
    private void setupPortraitPager(GetRoomDetailsModel liveDetailModel, int position) {
        fragments.clear();
        PortraitNullFragment fragment1 = new PortraitNullFragment();
        Bundle args1 = new Bundle();
        args1.putString("liveDetailModel", new Gson().toJson(liveDetailModel));
        fragment1.setArguments(args1);
        fragments.add(fragment1);

        PortraitChatFragment fragment2 = new PortraitChatFragment();
        Bundle args2 = new Bundle();
        args2.putInt("type", 2);
        args2.putString("liveDetailModel", new Gson().toJson(liveDetailModel));
        fragment2.setArguments(args2);
        fragments.add(fragment2);
        ViewPager pager = (ViewPager) getViewByPosition(position, R.id.vp_portrait);
        // The wipe runs only when the pager already has an adapter from an earlier setup. The
        // field names are internals of the support FragmentManager, and any failure, such as a
        // missing field, is printed while setup goes on.
        if (pager != null && pager.getAdapter() != null) {
            // 通过反射清除 FragmentManager 中缓存的旧 Fragment
            FragmentManager manager = activity.getSupportFragmentManager();
            Class clazz = manager.getClass();
            try {
                Field field = clazz.getDeclaredField("mAdded");
                field.setAccessible(true);
                ArrayList oldDatas = (ArrayList) field.get(activity.getSupportFragmentManager());
                oldDatas.clear();

                field = clazz.getDeclaredField("mActive");
                field.setAccessible(true);
                SparseArray active = (SparseArray) field.get(activity.getSupportFragmentManager());
                active.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        pager.setAdapter(new FragmentStateAdapter(activity.getSupportFragmentManager(), fragments));
        pager.setCurrentItem(1);
    }

    /**
     * Stays true from the start of playSvgaGift until the animation finishes, pauses or fails to
     * load, or until 5 seconds pass.
     */
    boolean gifPlaying = false;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Animation URLs waiting their turn, played first-in first-out.
     */
    private List<String> pendingGifUrls = new ArrayList<>();
    /**
     * Id of the gift most recently started or queued, compared with incoming ids to drop repeats.
     */
    private String lastGifId = "";
    /**
     * Gift catalogue that maps a gift id to its vertical animation URL.
     */
    List<GetLiveGifTallListModel> gifList = new ArrayList<>();
    TXLivePlayer livePlayer;

    @Override
    protected void convert(BaseViewHolder helper, LivingRoomModel item) {
        final SVGAImageView svgaImageView = (SVGAImageView) helper.getView(R.id.svg_image_view);
        // A new callback is set on every bind. It reads the shared queue, so whichever row
        // finishes starts the next gift at its own current position.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {
                Log.d(TAG, "onStep: " + i + "/" + v);
            }

            @Override
            public void onPause() {
                // Pausing frees the slot but does not dequeue, so queued gifts wait for the next
                // finish or load failure.
                svgaImageView.stopAnimation();
                gifPlaying = false;
            }

            @Override
            public void onFinished() {
                svgaImageView.stopAnimation();
                gifPlaying = false;
                // The head URL is read and started before it is removed. A failed start only posts
                // its own dequeue to the view, so that dequeue runs after this removal.
                if (pendingGifUrls.size() > 0) {
                    String url = pendingGifUrls.get(0);
                    playSvgaGift(helper.getAdapterPosition(), url);
                    pendingGifUrls.remove(0);
                }

            }
        });

        TXCloudVideoView videoView = (TXCloudVideoView) helper.getView(R.id.tx_video_view);
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = MyApplication.screenWidth;
        layoutParams.height = ScreenUtil.getScreenSize(ScreenUtil.HEIGHT);
        videoView.setLayoutParams(layoutParams);
        helper.addOnClickListener(R.id.tv_watch_other);
    }

    /**
     * Detaches the rendering view at this position. Nothing happens when that row has no bound
     * view.
     */
    public void releaseVideoView(int position) {
        TXCloudVideoView videoView = (TXCloudVideoView) getViewByPosition(position, R.id.tx_video_view);
        if (videoView != null) {
            videoView.removeVideoView();
        }
    }

    /**
     * A null model leaves the player untouched. Otherwise the steps run in order: attach this
     * page's video view, start the stream, install the listener, then rebuild the page's
     * fragments.
     */
    public void initLivingPlayer(int position, GetRoomDetailsModel liveDetailModel) {
        if (liveDetailModel == null) return;
        livePlayer.setPlayerView((TXCloudVideoView) getViewByPosition(position, R.id.tx_video_view));
        Logger.debug(TAG, "initLivingControl: " + liveDetailModel.playurl);
        livePlayer.startLivePlay(liveDetailModel.playurl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        livePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                Log.d(TAG, "onPlayEvent: " + event);
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        // 开始播放后隐藏直播结束提示
                        getViewByPosition(position, R.id.ll_live_end).setVisibility(View.GONE);
                        if (!liveStarted) {
                            onLiveStart();
                        }
                        break;
                    // End of playback and network loss are treated alike. The pending timer is
                    // replaced, so a burst of these events leads to one refresh, 3 seconds after
                    // the last of them.
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:// 网络连接断开
                        cancelTimer();
                        timerDisposable = Observable.timer(3, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    refreshRoom(position, aLong);
                                });
                        break;
                }
            }

            private void refreshRoom(int position, Long aLong) throws Exception {
                // Only a LiveScrollDetailPortraitActivity host reloads the room; with any other
                // host the timer fires and does nothing.
                if (activity instanceof LiveScrollDetailPortraitActivity) {
                    ((LiveScrollDetailPortraitActivity) activity).refreshRoomAt(position);
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
        setupPortraitPager(liveDetailModel, position);
    }

    // 动画播放中收到其他礼物时加入队列，相同礼物忽略
    public void onGiftMessageArray(int position, String[] ids) {
        // Only ids[0] is used, and it must parse as an integer. Example: gift 7 arriving while
        // idle plays at once and lastGifId becomes 7. Another 7 during that animation is dropped.
        // A 9 is queued and lastGifId becomes 9. A further 7 is then queued too, because only the
        // last id is compared.
        for (int i = 0; i < gifList.size(); i++) {
            if (gifList.get(i).id == Integer.valueOf(ids[0]).intValue()) {
                if (gifPlaying && !ids[0].equals(lastGifId)) {
                    pendingGifUrls.add(gifList.get(i).verticalimgfileurl);
                    lastGifId = ids[0];
                } else if (gifPlaying && ids[0].equals(lastGifId)) {
                    break;
                } else {
                    String url = gifList.get(i).verticalimgfileurl;
                    playSvgaGift(position, url);
                    lastGifId = ids[0];
                }
            }
        }
    }

    /**
     * Status 1 cancels any pending refresh. Status 3 shows the live-ended panel and cancels it.
     * Status 2 and any other value leave a pending refresh running.
     */
    public void onRoomStatusChanged(int position, GetRoomDetailsModel liveDetailModel) {
        switch (liveDetailModel.status) {
            case 1://直播
                cancelTimer();
                break;
            case 2://预约
                break;
            case 3://回放
                getViewByPosition(position, R.id.ll_live_end).setVisibility(View.VISIBLE);
                cancelTimer();
                break;
        }
    }

    private void onLiveStart() {

    }


    /**
     * Copies the items into this list, so later changes to the caller's list are not seen here.
     */
    public void setGifList(List<GetLiveGifTallListModel> gifList) {
        this.gifList.clear();
        this.gifList.addAll(gifList);
    }

    private void resetGifPlaying() {
        gifPlaying = false;
    }

    /**
     * Posting defers the dequeue to the view's UI-thread queue, so it runs after the current call
     * returns.
     */
    private void playNextPendingGif(SVGAImageView svgaImageView, int position) {
        svgaImageView.post(() -> {
            gifPlaying = false;
            if (pendingGifUrls.size() > 0) {
                playSvgaGift(position, pendingGifUrls.remove(0));
            }
        });
    }

    public void playSvgaGift(int position, String url) {
        // Set before the download begins, so gifts that arrive while it loads are queued.
        gifPlaying = true;
        SVGAImageView svgaImageView = (SVGAImageView) getViewByPosition(position, R.id.svg_image_view);
        // This 5-second fallback frees the slot even while an animation is still loading or
        // running. After that, a new gift starts at once.
        svgaImageView.postDelayed(() -> resetGifPlaying(), 5000);
        try {
            SVGAParser svgaParser = SVGAParser.Companion.shareParser();
            svgaParser.setFrameSize(100,100);
            // Decoding runs asynchronously. On success the animation starts, and the bound
            // callback's onFinished later dequeues the next gift.
            svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    svgaImageView.setVideoItem(videoItem);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    playNextPendingGif(svgaImageView, position);
                }
            });
        } catch (Exception e) {
            // A malformed URL, such as a null or relative one, ends up here and moves the queue
            // on, just as a load error does.
            playNextPendingGif(svgaImageView, position);
        }
    }

    public void onGiftMessage(int position, String images, String id) {
        // Queues the same way as onGiftMessageArray, except that when idle it plays the images URL
        // carried by the message; queued gifts use the catalogue URL. A null or empty catalogue
        // ignores the message, and a non-numeric id throws NumberFormatException.
        if (gifList != null && gifList.size() > 0) {
            for (int i = 0; i < gifList.size(); i++) {
                if (gifList.get(i).id == Integer.valueOf(id).intValue()) {
                    if (gifPlaying && !id.equals(lastGifId)) {
                        pendingGifUrls.add(gifList.get(i).verticalimgfileurl);
                        lastGifId = id;
                    } else if (gifPlaying && id.equals(lastGifId)) {
                        break;
                    } else {
                        playSvgaGift(position, images);
                        lastGifId = id;
                    }
                }
            }
        }
    }
}
