/*
 * Binds short-video items to rows and drives one shared TXVodPlayer, which is moved onto whichever
 * row the host passes to playAt. The host also calls onVideoShown to restore a row's cover and
 * report leaving it, and resumePlay to continue unless the user paused. Child clicks on a row go
 * to handleChildClick, which opens comment, share and live screens or calls the like and follow
 * APIs. Those updates change the item, set refreshPending and rebind, so the next playAt consumes
 * the flag instead of restarting playback. The paused flag is shared by tap handling, convert and
 * resumePlay.
 */
package evrovia.app.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.LiveDetailPortraitActivity;
import evrovia.app.activity.LiveTransitActivity;
import evrovia.app.activity.PlayVideoActivity;
import evrovia.app.dialog.CommentDialog;
import evrovia.app.dialog.ShareDialog;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.model.NewVideoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.EventReporter;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.Logger;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.UserManager;

public class ShortVideoPlayAdapter extends BaseQuickAdapter<NewVideoModel, BaseViewHolder> {
    List<NewVideoModel> videos;
    AppCompatActivity activity;
    TXCloudVideoView videoView;
    /**
     * Every video view handed out by convert is kept here so releasePlayer can destroy each one; a
     * recycled view is held only once.
     */
    Set<TXCloudVideoView> videoViews = new HashSet<>();
    TXVodPlayer player;
    String currentUrl;
    /**
     * Set by every handler that rebinds after changing an item; while true, convert keeps the
     * iv_zhanwei cover hidden, and the next playAt clears it and returns without touching the
     * player.
     */
    boolean refreshPending = false;
    /**
     * Position passed to the last playAt call that got past its first check.
     */
    int lastPosition;
    /**
     * True after the user paused through a video tap or toggleVideoPause; resumePlay will not
     * resume while it is set.
     */
    boolean paused = false;

    public ShortVideoPlayAdapter(AppCompatActivity act, TXVodPlayer txVodPlayer, @Nullable List<NewVideoModel> data) {
        super(R.layout.item_rv_playvideo, data);
        player = txVodPlayer;
        videos = data;
        activity = act;
        // The lambda captures the constructor's list and player, so the handlers index that list
        // by the clicked adapter position.
        setOnItemChildClickListener((adapter, view, position) -> handleChildClick(data, act, txVodPlayer, adapter, view, position));
    }

    /**
     * Called from the comment dialog's callback: bumps the local comment count, rebinds without
     * restarting playback, and posts a CodedValue with code 48, the position and the changed item
     * on the default EventBus.
     */
    private void updateCommentCount(List data, int position) {
        ((NewVideoModel) data.get(position)).comments++;
        refreshPending = true;
        notifyDataSetChanged();
        EventBus.getDefault().post(new CodedValue(48, position, data.get(position)));
    }

    /**
     * Stores the follow state returned for the clicked item, rebinds, posts the same item update
     * plus a CodedValue with code 9, then copies the state onto every other loaded item with the
     * same userid, so all of that author's videos show one follow label.
     */
    private void updateAttestState(List data, int position, int attestate) {
        ((NewVideoModel) data.get(position)).attestate = attestate;
        refreshPending = true;
        notifyDataSetChanged();
        EventBus.getDefault().post(new CodedValue(48, position, data.get(position)));
        EventBus.getDefault().post(new CodedValue(9));
        for (NewVideoModel video : getData()) {
            if (TextUtils.equals(((NewVideoModel) data.get(position)).userid, video.userid)) {
                video.attestate = attestate;
            }
        }
    }

    private void handleChildClick(List data, AppCompatActivity act, TXVodPlayer txVodPlayer, BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Pauses playback and, only inside PlayVideoActivity, switches that activity to
                // page 1 through toggleVideoPause.
                toggleVideoPause(act, txVodPlayer, 1);
                break;
            case R.id.iv_pingLun:
                new CommentDialog(mContext, R.style.dialog_style, ((NewVideoModel) data.get(position)).id, () -> {
                    updateCommentCount(data, position);
                }).show();
                break;
            case R.id.iv_zhuanFa:
                if (getData().get(position) == null) return;
                ShareDialog dialog = new ShareDialog(act, R.style.dialog_style);
                dialog.show();
                dialog.setData(getData().get(position));
                break;
            case R.id.tv_guanZhu:
                // Following only runs once ensureLoggedIn returns true; the callback's value
                // becomes the new attestate for this item and for its author's other items.
                if (UserManager.getInstance().ensureLoggedIn())
                    UserManager.getInstance().likeVideo(((NewVideoModel) data.get(position)).userid, i -> updateAttestState(data, position, i));
                break;
            case R.id.tv_hongXin:
                if (UserManager.getInstance().ensureLoggedIn())
                    ApiRequests.likeVideo(((NewVideoModel) data.get(position)).id, new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object object) {
                            GlobalBeanModel globalBeanModel = (GlobalBeanModel) object;
                            if (globalBeanModel != null) {
                                // A reply of 1 sets islike and adds a like, 2 clears it and
                                // removes one, and any other value changes nothing; e.g. 10 likes
                                // with reply 1 become 11.
                                if (((Integer) globalBeanModel.data).intValue() == 1) {
                                    ((NewVideoModel) data.get(position)).islike = true;
                                    ((NewVideoModel) data.get(position)).likes++;
                                } else if (((Integer) globalBeanModel.data).intValue() == 2) {
                                    ((NewVideoModel) data.get(position)).islike = false;
                                    ((NewVideoModel) data.get(position)).likes--;
                                }
                            }
                            // The clicked view's background is set at once from islike, before the
                            // rebind requested below redraws the row.
                            view.setBackgroundResource(((NewVideoModel) data.get(position)).islike ? R.mipmap.dianjihou : R.mipmap.dianzan);
                            refreshPending = true;
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new CodedValue(48, position, data.get(position)));
                        }

                        @Override
                        public void erro(Object object) {
                        }
                    });
                break;
            case R.id.txVideo:
                View zanTing = getViewByPosition(position, R.id.iv_zanTing);
                // iv_zanTing shows while this tap has the video paused; the paused flag keeps that
                // state through later rebinds.
                if (txVodPlayer.isPlaying()) {
                    zanTing.setVisibility(View.VISIBLE);
                    txVodPlayer.pause();
                    paused = true;
                } else {
                    zanTing.setVisibility(View.GONE);
                    txVodPlayer.resume();
                    paused = false;
                }
                break;
            case R.id.tv_live_icon:
                // The live status decides the route: status 1 opens the room, status 3 shows a
                // toast and hides the live icon, and other statuses do nothing.
                ApiRequests.getLiveStatus(((NewVideoModel) data.get(position)).roomid + "", new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object object) {
                        GlobalBeanModel liveModel = (GlobalBeanModel) object;
                        if (liveModel.data != null) {
                            LiveStatusModel liveStatus = (LiveStatusModel) liveModel.data;
                            if (liveStatus.status == 1) {
                                // paytype 1 opens the room directly; 2 and 3 require login and
                                // open LiveTransitActivity until isbuy is set, then the room. In
                                // both cases screentype 1 selects LiveDetailActivity with a
                                // numeric room id and any other value the portrait activity. Other
                                // paytypes do nothing.
                                switch (((NewVideoModel) data.get(position)).paytype) {
                                    case 1:
                                        if (liveStatus.screentype == 1) {
                                            mContext.startActivity(LiveDetailActivity.newIntent(mContext, Integer.parseInt(((NewVideoModel) data.get(position)).roomid + "")));
                                        } else {
                                            mContext.startActivity(LiveDetailPortraitActivity.createIntent(mContext, ((NewVideoModel) data.get(position)).roomid + ""));
                                        }
                                        break;
                                    case 2:
                                    case 3:
                                        if (UserManager.getInstance().ensureLoggedIn()) {
                                            if (!liveStatus.isbuy) {
                                                mContext.startActivity(LiveTransitActivity.newIntent(mContext, ((NewVideoModel) data.get(position)).roomid + ""));
                                            } else {
                                                if (liveStatus.screentype == 1) {
                                                    mContext.startActivity(LiveDetailActivity.newIntent(mContext, Integer.parseInt(((NewVideoModel) data.get(position)).roomid + "")));
                                                } else {
                                                    mContext.startActivity(LiveDetailPortraitActivity.createIntent(mContext, ((NewVideoModel) data.get(position)).roomid + ""));
                                                }
                                            }
                                        }
                                        break;
                                }
                            } else if (liveStatus.status == 3) {
                                ToastUtils.show("该直播已结束");
                                // getViewByPosition returns null for rows that are not currently
                                // laid out, hence the check.
                                TextView ivLiOcon = (TextView) adapter.getViewByPosition(position, R.id.tv_live_icon);
                                if (ivLiOcon != null) ivLiOcon.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void erro(Object object) {
                    }
                });
        }
    }

    /**
     * 记录播放
     */
    public void recordVideoView(String id) {
        // Sends the video id with this device's UUID; playAt calls this from its play event
        // listener.
        ApiRequests.enterShortVideo(id, SystemUtils.getDeviceUuid());
    }

    @Override
    protected void convert(BaseViewHolder helper, NewVideoModel item) {
        // The field ends up holding the most recently bound video view.
        videoView = helper.getView(R.id.txVideo);
        videoViews.add(videoView);
        // BaseViewHolder.setGone shows a view when its flag is true, so iv_zanTing appears while
        // paused and tv_guanZhu only on videos whose userid differs from the logged-in user's;
        // attestate 1 or 2 selects the first follow label.
        helper.setVisible(R.id.iv_zhanwei, !refreshPending)
                .setGone(R.id.iv_zanTing, paused)
                .setGone(R.id.tv_guanZhu, !TextUtils.equals(UserManager.getInstance().getUserId(), item.userid))
                .setText(R.id.tv_dianZhan, item.likes + "")
                .setText(R.id.tv_fenXiang, item.shares + "")
                .setText(R.id.tv_videoName, item.title)
                .setText(R.id.tv_guanZhu, item.attestate == 1 || item.attestate == 2 ? "已关注" : "关注")
                .setText(R.id.tv_name_playvideo, item.uname)
                .setText(R.id.tv_pingLun, item.comments + "")
                .setBackgroundRes(R.id.tv_hongXin, item.islike ? R.mipmap.dianjihou : R.mipmap.dianzan);
        GlideImageLoader2.loadBoyAvatar(helper.getView(R.id.iv_head), item.facefileurl);
        Glide.with(mContext).load(item.coverurl).into((ImageView) helper.getView(R.id.iv_zhanwei));
        // Registering these ids is what routes their taps to handleChildClick.
        helper.addOnClickListener(R.id.tv_hongXin, R.id.iv_pingLun, R.id.iv_zhuanFa, R.id.tv_guanZhu, R.id.txVideo, R.id.tv_guanZhu, R.id.iv_head, R.id.tv_live_icon);
        TextView ivLiOcon = helper.getView(R.id.tv_live_icon);
        // The live icon only appears for items with a positive roomid.
        ivLiOcon.setVisibility(item.roomid > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Destroys every video view bound so far, not only the most recently bound one.
     */
    public void releasePlayer() {
        for (TXCloudVideoView view : videoViews)
            view.onDestroy();
    }

    public void onVideoShown(int position) {
        // Restores the cover over this position's row and reports leaving that video; an
        // out-of-range position does nothing.
        if (position < videos.size()) {
            if (getViewByPosition(position, R.id.iv_zhanwei) != null)
                getViewByPosition(position, R.id.iv_zhanwei).setVisibility(View.VISIBLE);
            ApiRequests.leaveShortVideo(videos.get(position).id, SystemUtils.getDeviceUuid());// 退出当前页
        }
    }

    public void playAt(int position) {
        // A request for position 0 after playing beyond position 15 is ignored and lastPosition is
        // left as is; e.g. after 20, every playAt(0) returns until another position is played.
        if (position == 0 && lastPosition > 15) {
            return;
        }
        lastPosition = position;
        // lastPosition is already updated, so a skipped refresh still counts as the last position.
        if (refreshPending) {//刷新的时候不播放
            refreshPending = false;
            return;
        }
        paused = false;
        // The single player is moved onto this row's video view every time, even when the URL is
        // unchanged.
        player.setPlayerView((TXCloudVideoView) getViewByPosition(position, R.id.txVideo));
        // A new stream starts only when the URL differs from the last one started, so calling
        // playAt again for the same video keeps its current playback.
        if (!TextUtils.equals(currentUrl, videos.get(position).videourl)) {
            currentUrl = videos.get(position).videourl;
            player.startVodPlay(currentUrl);
        }
        // The listener is replaced on each call and captures this position, so play events only
        // clear the cover and pause icon of the row last passed here.
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                Logger.debug(BaseQuickAdapter.TAG, "onPlayEvent:i" + event);
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//播放开始
                    if (getViewByPosition(position, R.id.iv_zhanwei) != null)
                        getViewByPosition(position, R.id.iv_zhanwei).setVisibility(View.GONE);
                    if (getViewByPosition(position, R.id.iv_zanTing) != null)
                        getViewByPosition(position, R.id.iv_zanTing).setVisibility(View.GONE);
                }
                if (event == 2003) {// 视频的首帧显示 ， 开始播放，才开始记录播放
                    recordVideoView(videos.get(position).id);// 记录播放视频
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        // A visit_video event with the item title is reported every time playback gets past the
        // guards above, including for an unchanged URL.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("video_title", getItem(position).title);
        EventReporter.reportEventWithParams("visit_video", hashMap);
    }

    public void resumePlay() {
        // A user pause survives this call because paused stays true until the user resumes.
        if (!paused) player.resume();
    }

    /**
     * Only acts inside PlayVideoActivity: type 1 pauses and shows page 1, and any other type
     * resumes and shows page 0.
     */
    public void toggleVideoPause(AppCompatActivity act, TXVodPlayer txVodPlayer, int type) {
        if (act instanceof PlayVideoActivity) {
            if (type == 1) {
                txVodPlayer.pause();
                paused = true;
                ((PlayVideoActivity) act).setCurrentPage(1);
            } else {
                txVodPlayer.resume();
                paused = false;
                ((PlayVideoActivity) act).setCurrentPage(0);
            }
        }
    }
}
