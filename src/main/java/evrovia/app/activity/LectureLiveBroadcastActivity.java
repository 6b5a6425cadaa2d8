/*
 * Runs the host's side of a live broadcast. It checks permissions, sets up the camera preview and
 * push config, and streams to the room's push URL. While streaming it shows chat, gifts, viewer
 * counts and a goods card, which arrive through the IM group and HTTP calls. Room data parsed from
 * the "json" extra in onCreate is held in roomDetails, which the timers, callbacks and API calls
 * all read. Pushing starts at once for status 1 or after a five-tick countdown for status 2; the
 * pusher's connect event turns on isLiving, starts the duration chronometer and reports status
 * "3", and ending goes through confirmEndLive, which reports "2". onDestroy disposes the timers,
 * unregisters the listeners and quits the group.
 */
package evrovia.app.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.R;
import evrovia.app.adapter.ChatAdapter;
import evrovia.app.adapter.OnLineAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.BeautyDialog;
import evrovia.app.dialog.LandRandingDialog;
import evrovia.app.dialog.LiveGoodsDetailDialog;
import evrovia.app.dialog.LiveShareDialog;
import evrovia.app.dialog.NotInTimeDialog;
import evrovia.app.dialog.ProhibitListDialog;
import evrovia.app.dialog.ProhibitSpeakingDialog;
import evrovia.app.dialog.UserRankingListDialog;
import evrovia.app.model.BeautyModel;
import evrovia.app.model.GetLiveDataModel;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.GetShutteduinListModel;
import evrovia.app.model.GetanchorinfoModel;
import evrovia.app.model.LiveGoodsDetailModel;
import evrovia.app.model.LiveGoodsModel;
import evrovia.app.model.LiveOnLineListModel;
import evrovia.app.model.SmallCustomMessage;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.ChatMessageItem;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.Logger;
import evrovia.app.utils.NetWorkStatus;
import evrovia.app.utils.NotificationTipHelper;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.TwoButtonClickListener;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class LectureLiveBroadcastActivity extends BaseActivity implements TIMMessageListener, DialogInterface.OnDismissListener {
    /**
     * Static, so one value is shared by every instance. It is true while a gift animation counts
     * as playing. playGiftSvga sets it, and the SVGA onPause/onFinished callbacks and a 5-second
     * delayed post clear it. handleCustomMessage reads it to choose between playing a gift now and
     * queuing its URL in pendingGiftUrls. initLiveViews resets it, so a value left by an earlier
     * instance cannot block playback.
     */
    private static boolean isSvgaPlaying;
    NotInTimeDialog notInTimeDialog;
    private TXLivePusher pusher;
    private TXLivePushConfig pushConfig;
    /**
     * Group size from the most recent group tips event in setupImListener. It is only displayed,
     * as "N人" on the end-of-live summary.
     */
    private long memberCount;
    /**
     * Becomes true only in the pusher's connect-success event and false only when the host
     * confirms ending. It decides whether back and quit open the end dialog, whether the danmu
     * checkbox can show rv_im, whether refresh restarts pushing, and how a viewer's entry tip is
     * shown.
     */
    boolean isLiving;
    private ChatAdapter chatAdapter;
    /**
     * Receives the same ChatMessageItem objects as chatAdapter, because every addData call is made
     * on both. It is bound to the portrait list rv_portrait_im_text.
     */
    private ChatAdapter portraitChatAdapter;
    ConstraintLayout goodsLayout;
    TextView goodsBuyText;
    TextView goodsTitleText;
    TextView goodsPriceText;
    ImageView goodsImage;
    /**
     * Comes from TrafficStats.getTotalTxBytes, which counts bytes sent by the whole device, so the
     * figure includes traffic other than the stream.
     */
    private long speedBytes;//当前流量大小，借此计算网速
    /**
     * IM user signature received after IM login. onDestroy quits the group and calls leaveLive
     * only when this is non-empty, so an instance whose login failed has nothing to undo.
     */
    private String userSign;
    @BindView(R.id.cb_danmu)
    CheckBox cb_danmu;
    @BindView(R.id.cb_mute_1)
    CheckBox cb_mute_1;
    @BindView(R.id.cb_mute_2)
    CheckBox cb_mute_2;
    @BindView(R.id.ch_duration)
    Chronometer ch_duration;
    @BindView(R.id.ch_duration_por)
    Chronometer ch_duration_por;
    @BindView(R.id.con_port)
    ConstraintLayout con_port;
    @BindView(R.id.cons_bottom)
    ConstraintLayout cons_bottom;
    /**
     * Created on the first panel gift and bound to either the landscape or the portrait gift
     * views, depending on isLandscape at that moment. Later gifts reuse that binding.
     */
    private NotificationTipHelper presentPanel;
    private OnLineAdapter onLineAdapter;
    private OnLineAdapter onLineAdapter2;
    @BindView(R.id.iv_beauty)
    ImageView ivBeauty;
    @BindView(R.id.iv_swichCamera)
    ImageView ivSwichCamera;
    @BindView(R.id.iv_avatar_end_1)
    ImageView iv_avatar_end_1;
    @BindView(R.id.iv_avatar_end_2)
    ImageView iv_avatar_end_2;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_bg_por)
    ImageView iv_bg_por;
    @BindView(R.id.iv_detail_header_present1)
    ImageView iv_detail_header_present1;
    @BindView(R.id.iv_detail_header_present2)
    ImageView iv_detail_header_present2;
    @BindView(R.id.iv_detail_present1)
    ImageView iv_detail_present1;
    @BindView(R.id.iv_detail_present2)
    ImageView iv_detail_present2;
    @BindView(R.id.iv_header_present1)
    ImageView iv_header_present1;
    @BindView(R.id.iv_header_present2)
    ImageView iv_header_present2;
    @BindView(R.id.iv_lectureHeader_live)
    ImageView iv_lectureHeader;
    @BindView(R.id.iv_lectureHeader_port)
    ImageView iv_lectureHeader_port;
    @BindView(R.id.iv_present1)
    @SuppressLint("NonConstantResourceId")
    ImageView iv_present1;
    @BindView(R.id.iv_present2)
    ImageView iv_present2;
    private SVGAImageView svgaImage;
    private GetRoomDetailsModel roomDetails;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.ll_land_end)
    LinearLayout ll_land_end;
    @BindView(R.id.ll_liveContainer)
    LinearLayout ll_liveContainer;
    /**
     * Created in onCreate; it displays the entry line for the name at the head of enterNames.
     */
    NotificationTipHelper enterTipHelper;
    /**
     * Counts text messages received while the portrait list could still scroll down. One counter
     * serves both badges, and either list reaching its bottom resets it to 0.
     */
    private int unreadCount;
    /**
     * Scratch flag for onChatItemClick. It is set when the tapped sender is in prohibitedUsers and
     * cleared before the dialog opens, so it never carries over between clicks.
     */
    private boolean isProhibited;
    /**
     * Viewer-count poll started by startPush: the first run is after 1 second, then every 60
     * seconds. startPush disposes the old poll first, so repeated starts keep a single poll.
     */
    Disposable pushTimer;
    /**
     * Started only when the group has 300 or more members; in that case polling the server count
     * replaces reading member profiles.
     */
    Disposable memberRefreshTimer;
    @BindView(R.id.rl_container_large_perent)
    RelativeLayout rl_container_large_perent1;
    @BindView(R.id.rl_container_large_perent2)
    RelativeLayout rl_container_large_perent2;
    @BindView(R.id.rl_large_detail_perent1)
    RelativeLayout rl_large_detail_perent1;
    @BindView(R.id.rl_large_detail_perent2)
    RelativeLayout rl_large_detail_perent2;
    @BindView(R.id.rl_lecturerInfo)
    RelativeLayout rl_lecturerInfo;
    @BindView(R.id.rl_svga_container)
    RelativeLayout rl_svga_container;
    @BindView(R.id.rv_im)
    RecyclerView rv_im;
    @BindView(R.id.rv_onLine)
    RecyclerView rv_onLine;
    @BindView(R.id.rv_onLine_2)
    RecyclerView rv_onLine_2;
    @BindView(R.id.rv_portrait_im_text)
    RecyclerView rv_portrait_im_text;
    BeautyDialog beautyDialog;
    /**
     * Drives the ten one-second snapshots that reportLiveStatus turns into the warm-up GIF.
     */
    Disposable snapshotTimer;
    @BindView(R.id.tv_shiChang)
    TextView tvShiChang;
    @BindView(R.id.tv_uv)
    TextView tvUv;
    @BindView(R.id.tv_animotion)
    TextView tv_animotion;
    @BindView(R.id.tv_detail_name_present1)
    TextView tv_detail_name_present1;
    @BindView(R.id.tv_detail_name_present2)
    TextView tv_detail_name_present2;
    @BindView(R.id.tv_detail_present_name1)
    TextView tv_detail_present_name1;
    @BindView(R.id.tv_detail_present_name2)
    TextView tv_detail_present_name2;
    @BindView(R.id.tv_detial_num_present1)
    TextView tv_detial_num_present1;
    @BindView(R.id.tv_detial_num_present2)
    TextView tv_detial_num_present2;
    @BindView(R.id.tv_internetSpeed)
    TextView tv_internetSpeed;
    @BindView(R.id.tv_internetSpeed_pro)
    TextView tv_internetSpeed_pro;
    @BindView(R.id.tv_name_comeIn_land)
    TextView tv_name_comeIn_land;
    @BindView(R.id.tv_name_comeIn_port)
    TextView tv_name_comeIn_port;
    @BindView(R.id.tv_name_end_1)
    TextView tv_name_end_1;
    @BindView(R.id.tv_name_end_2)
    TextView tv_name_end_2;
    @BindView(R.id.tv_name_present1)
    TextView tv_name_present1;
    @BindView(R.id.tv_name_present2)
    TextView tv_name_present2;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.tv_nickName_por)
    TextView tv_nickName_por;
    @BindView(R.id.tv_no_read_land)
    TextView tv_no_read_land;
    @BindView(R.id.tv_no_read_port)
    TextView tv_no_read_port;
    @BindView(R.id.tv_num_present1)
    TextView tv_num_present1;
    @BindView(R.id.tv_num_present2)
    TextView tv_num_present2;
    @BindView(R.id.tv_present_name1)
    TextView tv_present_name1;
    @BindView(R.id.tv_present_name2)
    TextView tv_present_name2;
    @BindView(R.id.tv_rankingList)
    TextView tv_rankingList;
    @BindView(R.id.tv_rankingList_2)
    TextView tv_rankingList2;
    @BindView(R.id.tv_shiChang_land)
    TextView tv_shiChang_land;
    @BindView(R.id.tv_uv_land)
    TextView tv_uv_land;
    @BindView(R.id.tv_watchNum)
    TextView tv_watchNum;
    @BindView(R.id.tv_watchNum_por)
    TextView tv_watchNum_por;

    @BindView(R.id.txCloudVidoView)
    TXCloudVideoView txCloudVidoView;
    //预播直播倒计时
    Disposable countdownDisposable;
    /**
     * Set once saveLiveRoom accepts the uploaded GIF. While it is false, each accepted status
     * report starts a new capture.
     */
    boolean isWarmImageUploaded;
    BeautyModel beautyModel;
    LiveGoodsModel goodsModel;
    LiveGoodsDetailModel goodsDetailModel;

    private List<ChatMessageItem> messages = new ArrayList<>();
    private List<ChatMessageItem> portraitMessages = new ArrayList<>();

    /**
     * Loop condition of the speed-monitor thread. onDestroy clears it, and the thread exits after
     * its current one-second sleep.
     */
    boolean isThreadRunning = true;
    boolean isFirstNetworkEvent = true;

    /**
     * Queue of SVGA URLs waiting for the current animation to end. handleCustomMessage appends to
     * it, and onFinished plays index 0 and then removes it.
     */
    private List<String> pendingGiftUrls = new ArrayList<>();
    /**
     * Queue of entrant nicknames. Index 0 is the name currently shown; an EventBus event with code
     * 104 removes it and shows the next.
     */
    private List<String> enterNames = new ArrayList<>();
    /**
     * Muted users of this room, replaced as a whole by loadProhibitedUsers. onChatItemClick
     * compares each userid with the tapped sender.
     */
    private List<GetShutteduinListModel> prohibitedUsers = new ArrayList<>();
    /**
     * Baseline read when the activity object is built, so the first speed tick reports everything
     * sent since then. Each tick moves the baseline forward.
     */
    private long lastTxBytes = TrafficStats.getTotalTxBytes();
    private boolean isLandscape = false;
    /**
     * Nickname of the sender of the latest panel gift, written in the profile callback just before
     * showGiftPanel uses it.
     */
    private String senderNickName = "";
    private List<LiveOnLineListModel.OnlinelistBean> onlineList = new ArrayList<>();
    private List<LiveOnLineListModel.OnlinelistBean> onlineList2 = new ArrayList<>();
    /**
     * Id of the last gift played or queued. While an animation runs, a gift is queued only if its
     * id differs from this one. For example, while gift X plays, arriving gifts A, A, B queue A
     * once and then B.
     */
    private String lastGiftId = "";
    /**
     * True when no entry tip is pending. The first join while live clears it, and onEvent sets it
     * back once enterNames is empty.
     */
    private boolean canShowEnterTip = true;
    /**
     * Passed to NetWorkStatus.registerReceiver in onCreate and to NetWorkStatus.unregisterReceiver in onDestroy.
     */
    private NetWorkStatus.ConnectivityChangeReceiver networkReceiver = new NetWorkStatus.ConnectivityChangeReceiver() {
        @Override
        protected void onNetworkChanged(int netType, boolean isWifi, boolean isGprsConn) {
            if (isFirstNetworkEvent) {
                isFirstNetworkEvent = false;
            }
        }

        @Override
        protected void onDisconnected() {
            stopDurationTimer();
        }
    };

    /**
     * Created during field initialization on the main thread, so this no-argument Handler uses the
     * main looper and handleMessage can update the speed TextViews. The thread from
     * startSpeedMonitor sends message 0 about once a second.
     */
    private Handler speedHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Bytes sent since the previous tick, divided by 1024 below. A delta of 204800
                    // bytes shows "200kb/s". The ticks are a sleep of 1000 ms plus overhead apart,
                    // so the rate is approximate.
                    speedBytes = TrafficStats.getTotalTxBytes() - lastTxBytes;
                    lastTxBytes = TrafficStats.getTotalTxBytes();
                    tv_internetSpeed.setText(speedBytes / 1024 + "kb/s");
                    tv_internetSpeed_pro.setText(speedBytes / 1024 + "kb/s");
                    break;
                default:
                    break;
            }
        }
    };
    private List<GetLiveGifTallListModel> giftList = new ArrayList<>();
    int durationSeconds = 0;

    /**
     * Called by pushTimer, which passes the tick value; it is ignored. Writes the server's
     * allcount into both popularity labels after "人气" and a tab. Errors and null data leave the
     * labels unchanged.
     */
    private void refreshViewerCount(Long aLong) throws Exception {
        ApiRequests.getLiveOnlineCount(roomDetails.roomid, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel<LiveOnLineListModel> model = (GlobalBeanModel) object;
                if (model.data != null) {
                    tv_watchNum_por.setText("人气\t" + model.data.allcount);
                    tv_watchNum.setText("人气\t" + model.data.allcount);
                }
            }

            @Override
            public void erro(Object object) {
            }
        });

    }

    /**
     * 显示直播结束提示
     */
    private void confirmEndLive() {
        // When not live (before the pusher connects, or after ending), this only finishes.
        // Otherwise the dialog's left button "结束直播" ends the broadcast and switches to the summary
        // view. The right button "暂时离开" finishes and opens MainActivity without reporting any
        // status.
        if (isLiving) {
            DialogUtils.showTitledTipDialog(activity, "温馨提示", "亲，确定要结束直播吗", "结束直播", "暂时离开", new DialogUtils.DualClickListener() {
                @Override
                public void onLeftClick() {
                    onDurationMilestone();
                    isLiving = false;

                    // Hides the live container and shows the summary for the current orientation.
                    // The duration written here is the chronometer text at this moment;
                    // reportLiveStatus may later replace it with the server's duration.
                    ll_liveContainer.setVisibility(View.GONE);
                    if (isLandscape) {
                        ll_land_end.setVisibility(View.VISIBLE);
                        tv_uv_land.setText(memberCount + "人");
                        tv_shiChang_land.setText(isLandscape ? ch_duration.getText() : ch_duration_por.getText());
                    } else {
                        llEnd.setVisibility(View.VISIBLE);
                        tvUv.setText(memberCount + "人");
                        tvShiChang.setText(isLandscape ? ch_duration.getText() : ch_duration_por.getText());
                    }
                    // The pusher is stopped inside reportLiveStatus, and only when the server
                    // answers code 0. The chronometers stop right away regardless.
                    reportLiveStatus("2");
                    stopDurationTimer();

                }

                @Override
                public void onRightClick() {
                    // Nothing is reported on this path. The pusher is paused by onPause and
                    // stopped in onDestroy as the activity goes away.
                    finish();
                    startActivity(new Intent(activity, MainActivity.class));
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Sends status to editLiveStatus and continues only on code 0. For "2" it then stops pushing.
     * For any accepted status it loads live data into the summary labels and, if the warm-up GIF
     * is not yet saved, starts the snapshot capture. A failed or non-zero answer does nothing
     * more, so a "2" the server refuses leaves the pusher running.
     */
    private void reportLiveStatus(final String status) {
        ApiRequests.editLiveStatus(roomDetails.roomid + "", status, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel globalBeanModel = (GlobalBeanModel) object;
                if (globalBeanModel.code == 0) {
                    if (status.equals("2")) {
                        stopPush();
                    }
                    ApiRequests.getLiveData(roomDetails.roomid + "", new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object object) {
                            GlobalBeanModel<GetLiveDataModel> model = (GlobalBeanModel<GetLiveDataModel>) object;
                            if (model.data != null) {
                                tvUv.setText(memberCount + "人");
                                // Prefers the server's duration string; when it is null, the
                                // chronometer text for the current orientation is used. Both
                                // summaries are filled because either one may be the visible one.
                                tvShiChang.setText(model.data.duration != null ? model.data.duration : (isLandscape ? ch_duration.getText() : ch_duration_por.getText()));
                                tv_uv_land.setText(memberCount + "人");
                                tv_shiChang_land.setText(model.data.duration != null ? model.data.duration : (isLandscape ? ch_duration.getText() : ch_duration_por.getText()));
                            }
                        }

                        @Override
                        public void erro(Object object) {

                        }
                    });
                    // Captures a small GIF from the stream. On ticks 0 through 9 (the first tick
                    // is one second after subscribing) a snapshot is taken and scaled. Tick 9 then
                    // compresses the collected bitmaps and uploads the result.
                    if (!isWarmImageUploaded) {
                        // A second accepted report before the upload finishes restarts the
                        // capture. The old subscription is discarded so only one sequence runs.
                        if (snapshotTimer != null && !snapshotTimer.isDisposed()) {
                            snapshotTimer.dispose();
                        }
                        // A fresh list for each capture run, captured by the snapshot callbacks
                        // below; it only ever holds Bitmaps.
                        List list = new ArrayList<>();
                        snapshotTimer = Observable.interval(1, TimeUnit.SECONDS)

                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    // Values of aLong from 10 on do nothing, but the subscription
                                    // stays until onDestroy disposes snapshotTimer.
                                    if (aLong < 10) {
                                        // snapshot reports back asynchronously, so bitmaps join
                                        // the list as their callbacks return. The GIF is built
                                        // when the tick-9 callback runs, from whatever the list
                                        // holds then.
                                        pusher.snapshot(new TXLivePusher.ITXSnapshotListener() {
                                            @Override
                                            public void onSnapshot(Bitmap bitmap) {
                                                try {

                                                    Matrix matrix = new Matrix();
                                                    // Scales to 30% in both directions before
                                                    // collecting; a 1280×720 frame becomes 384×216,
                                                    // which shrinks the ten stored frames and the GIF.
                                                    matrix.setScale(0.3f, 0.3f);
                                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                                                    list.add(bitmap);
                                                    // Only the tenth snapshot triggers the GIF. If this
                                                    // callback throws, the exception is caught below and
                                                    // no GIF is produced for this run.
                                                    if (aLong == 9) {

                                                        // Written under a fixed name in external storage, so
                                                        // each run overwrites the previous recordCache.gif.
                                                        // uploadSnapshot receives the resulting file.
                                                        ImageUtils.compressBitmapsToGif(list, new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/recordCache.gif"), file -> uploadSnapshot(file));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                }
                                            }

                                            // Uploads the GIF, then stores the returned file id as
                                            // the room's warmimgfileid through saveLiveRoom.
                                            // Upload and save failures are ignored and
                                            // isWarmImageUploaded stays false, so the next
                                            // accepted status report tries again.
                                            private void uploadSnapshot(File file) {
                                                ImageUtils.uploadImage(activity, file, new ImageUtils.OnUploadListener() {
                                                    @Override
                                                    public void onSuccess(String url, int fileId) {
                                                        JSONObject jsonObject = new JSONObject();
                                                        try {
                                                            jsonObject.put("warmimgfileid", fileId);
                                                            jsonObject.put("roomid", roomDetails.roomid);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        // The body is the JSON built above. A JSONException
                                                        // there leaves a key out, but the request is still
                                                        // sent.
                                                        ApiRequests.saveLiveRoom(2, jsonObject.toString(), new ApiRequests.ResultCallback() {
                                                            @Override
                                                            public void sucess(Object object) {
                                                                isWarmImageUploaded = true;
                                                            }

                                                            @Override
                                                            public void erro(Object object) {

                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onProgress(double v) {

                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                });


                                            }
                                        });


                                    }

                                });
                    }
                }
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    /**
     * Minimal launch intent. "screenType" must be present because initBackgroundAndBeauty calls
     * equals on it. "json" must hold a GetRoomDetailsModel because onCreate parses it into
     * roomDetails, which the API calls read.
     */
    public static Intent newIntent(Context context, String scrrenType, String json) {
        return new Intent(context, LectureLiveBroadcastActivity.class)
                .putExtra("screenType", scrrenType)
                .putExtra("json", json);
    }

    /**
     * Adds isDefaultCamera. initLiveViews switches the camera once after starting the preview, but
     * only when this is false; without the extra it counts as true.
     */
    public static Intent newIntentWithCamera(Context context, String scrrenType, String json, boolean defaultFront) {
        return new Intent(context, LectureLiveBroadcastActivity.class)
                .putExtra("screenType", scrrenType)
                .putExtra("isDefaultCamera", defaultFront)
                .putExtra("json", json);
    }

    /**
     * Adds beautyJson. It is parsed into a BeautyModel whose style and levels go to
     * setBeautyFilter and seed the BeautyDialog; an empty or absent value keeps the pusher
     * defaults.
     */
    public static Intent newIntentWithBeauty(Context context, String scrrenType, String json, boolean defaultFront, String beauty) {
        return new Intent(context, LectureLiveBroadcastActivity.class)
                .putExtra("screenType", scrrenType)
                .putExtra("json", json)
                .putExtra("isDefaultCamera", defaultFront)
                .putExtra("beautyJson", beauty);
    }

    /**
     * 设置直播禁言
     */
    final void prohibitUser(String userId, String isProhibit) {
        // Sends the mute flag for userId in this room; the confirm path passes "1". On success the
        // muted list is reloaded, so the next tap on that user's message shows the already-muted
        // dialog. Failures are ignored.
        ApiRequests.setForbidSendMsg(roomDetails.roomid + "", userId, isProhibit, "0", new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                loadProhibitedUsers();
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    /**
     * Builds the live screen once permissions are granted, so pusher and pushConfig exist only
     * from here on. The order matters: the pusher is created before the camera preview, before
     * setLandscape (which configures pushConfig) and before both BeautyDialog constructions. The
     * room status read near the end decides whether pushing starts now or after the countdown.
     */
    private void initLiveViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_onLine.setLayoutManager(layoutManager);
        onLineAdapter = new OnLineAdapter(onlineList, 2);
        rv_onLine.setLayoutManager(layoutManager);
        rv_onLine.setAdapter(onLineAdapter);
        rv_onLine_2.setLayoutManager(layoutManager2);
        onLineAdapter2 = new OnLineAdapter(onlineList2, 2);
        rv_onLine_2.setLayoutManager(layoutManager2);
        rv_onLine_2.setAdapter(onLineAdapter2);
        pushConfig = new TXLivePushConfig();
        // Every later pusher call depends on this object. onResume and onPause check it for null
        // because they can run before permissions are granted.
        pusher = new TXLivePusher(this);


        GlideImageLoader2.loadDrawableRounded(activity, iv_bg, activity.getResources().getDrawable(R.mipmap.rectangle_change), ImageUtils.dpToPx(activity, 20));

        loadAnchorInfo();
        tv_watchNum.setText("0人气");
        // The preview starts on the default camera; the switch below flips it when the caller
        // asked for the other one.
        pusher.startCameraPreview(txCloudVidoView);
        if (!getIntent().getBooleanExtra("isDefaultCamera", true)) {
            pusher.switchCamera();
        }
        String beautyStr = getIntent().getStringExtra("beautyJson");

        // A malformed beautyJson makes Gson throw here, before the chat lists and the push are set
        // up.
        if (!TextUtils.isEmpty(beautyStr)) {
            beautyModel = new Gson().fromJson(beautyStr, BeautyModel.class);
            pusher.setBeautyFilter(beautyModel.style, beautyModel.beautyLevel, beautyModel.whiteningLevel, beautyModel.ruddyLevel);
        }


        // Two adapters over two backing lists, but every message is added to both, so landscape
        // and portrait show the same chat.
        chatAdapter = new ChatAdapter(activity, messages);
        rv_im.setLayoutManager(new LinearLayoutManager(activity));
        rv_im.setAdapter(chatAdapter);
        portraitChatAdapter = new ChatAdapter(activity, portraitMessages);
        rv_portrait_im_text.setLayoutManager(new LinearLayoutManager(activity));
        rv_portrait_im_text.setAdapter(portraitChatAdapter);
        // Checking danmu shows the landscape chat only while live; unchecking hides it at any
        // time. The connect event checks the box itself.
        cb_danmu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (isLiving) {
                    rv_im.setVisibility(View.VISIBLE);
                }
            } else {
                rv_im.setVisibility(View.GONE);
            }
        });
        // Both checkboxes drive the same pusher mute. They are not kept in step with each other,
        // so each shows only its own last tap.
        cb_mute_1.setOnCheckedChangeListener((buttonView, isChecked) -> LectureLiveBroadcastActivity.this.onMuteOneChanged(buttonView, isChecked));
        cb_mute_2.setOnCheckedChangeListener((buttonView, isChecked) -> onMuteTwoChanged(buttonView, isChecked));
        //保持屏幕唤醒
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //加载背景和美颜
        initBackgroundAndBeauty();
        // screenype 1 selects the landscape layout and applies pushConfig. Any other value takes
        // the portrait path, which never passes pushConfig to the pusher.
        if (roomDetails.screenype == 1) {
            isLandscape = true;
            setLandscape();
        } else {
            isLandscape = false;
            rv_portrait_im_text.setVisibility(View.VISIBLE);
            setPortrait();
        }
        //美颜
        if (beautyModel != null) {
            beautyDialog = new BeautyDialog(activity, pusher, isLandscape, R.style.dialog_style, beautyModel);
        } else {
            beautyDialog = new BeautyDialog(activity, pusher, isLandscape, R.style.dialog_style);
        }

        // Status 1 starts pushing at once and status 2 starts a one-second countdown. Any other
        // status starts nothing here, though loadRoomDetails shows a dialog for status 3.
        if (roomDetails.status == 1) {
            startPush();
        } else if (roomDetails.status == 2) {
            //预播直播倒计时
            countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> onCountdownTick(aLong));
        }

        //初始化svga
        svgaImage = new SVGAImageView(activity);
        RelativeLayout.LayoutParams libLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        svgaImage.setLayoutParams(libLayout);
        svgaImage.setBackgroundColor(ContextCompat.getColor(activity, R.color.translate));
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                svgaImage.stopAnimation();
                isSvgaPlaying = false;
            }

            @Override
            public void onStep(int frame, double v) {
                Log.d("LectureLiveBroadcastAct", "onStep: " + frame + "/" + v);
            }

            @Override
            public void onFinished() {
                svgaImage.stopAnimation();
                isSvgaPlaying = false;
                // Besides clearing the flag as onPause() does, this callback plays the oldest queued
                // gift and then drops it from the queue.
                if (pendingGiftUrls.size() > 0) {
                    playGiftSvga(activity, pendingGiftUrls.get(0));
                    pendingGiftUrls.remove(0);
                }
            }
        });
        // Clearing first keeps a single animation view in the container.
        rl_svga_container.removeAllViews();
        rl_svga_container.addView(svgaImage);
        isSvgaPlaying = false;

        //监听消息滚动
        rv_portrait_im_text.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("LectureLiveBroadcastAct", "onScrollStateChanged: " + newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!rv_portrait_im_text.canScrollVertically(1)) {
                    //已经滑动到底部
                    unreadCount = 0;
                    tv_no_read_port.setVisibility(View.GONE);
                }

            }
        });
        rv_im.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("LectureLiveBroadcastAct", "onScrollStateChanged: " + newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!rv_im.canScrollVertically(1)) {
                    //已经滑动到底部
                    unreadCount = 0;
                    tv_no_read_land.setVisibility(View.GONE);

                }

            }
        });
        // Both lists route taps to onChatItemClick with their own adapter and position.
        portraitChatAdapter.setOnItemClickListener((adapter, view, position) -> onPortraitChatItemClick(adapter, view, position));
        chatAdapter.setOnItemClickListener((adapter, view, position) -> onLandChatItemClick(adapter, view, position));
        // Loaded here so muted status is known before the first tap.
        loadProhibitedUsers();
    }

    /**
     * 开始推流
     */
    private void startPush() {
        // Runs again on refresh and on the stream-break event. Each run disposes and replaces the
        // viewer poll, calls startPusher again on the trimmed pushurl and sets a new push
        // listener.
        if (pushTimer != null && !pushTimer.isDisposed()) {
            pushTimer.dispose();
        }
        // First poll after 1 second, then every 60 seconds; applySchedulers decides which threads
        // the callback runs on.
        pushTimer = Observable.interval(1, 60, TimeUnit.SECONDS)
                .compose(ApiRequests.applySchedulers())
                .subscribe(aLong -> refreshViewerCount(aLong));
        String rtmpURL = roomDetails.pushurl;
        Logger.debug("LectureLiveBroadcastAct", "onPushEvent:rtmpURL " + rtmpURL);
        int ret = pusher.startPusher(rtmpURL.trim());
        if (isLandscape) {
            tv_name_comeIn_land.setVisibility(View.VISIBLE);
        } else {

            tv_name_comeIn_port.setVisibility(View.VISIBLE);
        }


        // On a -5 result only the toast is shown and no push listener is set, so this start can
        // never make isLiving true.
        if (ret == -5) {
            ToastUtils.show("直播异常，请联系客服");
        } else {
            pusher.setPushListener(new ITXLivePushListener() {
                @Override
                public void onPushEvent(int event, Bundle param) {
                    Logger.debug("LectureLiveBroadcastAct", "onPushEvent: " + event);
                    // Connection success is the only place that makes the broadcast live. It shows
                    // the chat, posts EventBus code 57, checks danmu, loads members, starts the
                    // duration chronometer and reports status "3".
                    if (event == TXLiveConstants.PUSH_EVT_CONNECT_SUCC) {
                        isLiving = true;
                        rv_im.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new CodedValue(57));
                        cb_danmu.setChecked(true);
                        loadGroupMembers();
                        startDurationTimer();
                        //上报直播状态
                        reportLiveStatus("3");
                    } else if (event == 1102) {
                        //网络断开了，开始重连
                        ToastUtils.show("网络断开，已启动自动重连");
                    } else if (event == 1101) {
                        //网络状态不好
                    } else if (event == -1307) {
                        // Stream break: stop the pusher, resume it and call startPush again, which
                        // resets the poll and the listener. The chronometer stops now; it
                        // restarts, continuing from durationSeconds, when the next connect-success
                        // event arrives.
                        pusher.stopPusher();
                        pusher.resumePusher();
                        startPush();
                        stopDurationTimer();
                        //断流，尝试重连
                    }
                }

                @Override
                public void onNetStatus(Bundle bundle) {

                }
            });
        }
    }

    /**
     * Stops sending and closes the camera preview. It is called only from reportLiveStatus, after
     * the server accepts status "2".
     */
    private void stopPush() {
        pusher.stopPusher();
        pusher.stopCameraPreview(true);
    }

    private void switchCamera() {
        if (pusher != null) {
            pusher.switchCamera();
        }
    }

    /**
     * Parses the custom payload twice: first as SmallCustomMessage to read type, then as
     * LiveGoodsModel when type is "1". Type "1" refreshes the goods card; every other type is
     * treated as a gift and looked up by giftId in giftList. Any exception, including bad JSON or
     * a null type or giftId, is printed and the message is dropped.
     */
    private void handleCustomMessage(String data, TIMMessage message) {
        try {
            Gson gson = new Gson();
            SmallCustomMessage customMessage = gson.fromJson(data, SmallCustomMessage.class);
            switch (customMessage.type) {
                case "1":

                    // The buy label is hidden for goods pushed this way. The card itself appears
                    // only when the detail request succeeds.
                    goodsBuyText.setVisibility(View.GONE);
                    goodsModel = gson.fromJson(data, LiveGoodsModel.class);
                    GlideImageLoader2.loadObjectRounded(goodsImage.getContext(), goodsImage, goodsModel.coverimgfileurl, ImageUtils.dpToPx(activity, 8));
                    goodsTitleText.setText(goodsModel.title);
                    // Price text: "￥" at 60% size, followed by the formatted sale price.
                    SpanBuilder.of("")
                            .append("￥")
                            .setRelativeSize(0.6f)
                            .append(NumberFormatUtils.formatNumber(goodsModel.saleprice))
                            .into(goodsPriceText);
                    //请求商品详情

                    ApiRequests.getLiveGoodsDetail(goodsModel.id, roomDetails.roomid, new ApiRequests.ResultCallback<GlobalBeanModel<LiveGoodsDetailModel>>() {


                        @Override
                        public void sucess(GlobalBeanModel<LiveGoodsDetailModel> model) {
                            goodsDetailModel = model.data;
                            goodsLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void erro(GlobalBeanModel<LiveGoodsDetailModel> model) {

                        }
                    });
                    break;
                default:

                    //礼物
                    for (int i = 0; i < giftList.size(); i++) {
                        if (customMessage.giftId.equals(String.valueOf(giftList.get(i).id))) {

                            // gifttype 2 becomes a chat item of type 3 and is scrolled into view
                            // in both lists. gifttype 1 goes to the gift panel once the sender's
                            // nickname arrives. Either way the animation logic below runs.
                            if (giftList.get(i).gifttype == 2) {

                                ChatMessageItem chatMessageItem = new ChatMessageItem(3, message);
                                chatAdapter.addData(chatMessageItem);
                                portraitChatAdapter.addData(chatMessageItem);


                                if (rv_im != null) {
                                    rv_im.scrollToPosition(chatAdapter.getData().size() - 1);
                                }
                                if (rv_portrait_im_text != null) {
                                    rv_portrait_im_text.scrollToPosition(portraitChatAdapter.getData().size() - 1);
                                }



                            } else if (giftList.get(i).gifttype == 1) {

                                final GetLiveGifTallListModel panelGift = giftList.get(i);
                                // The nickname arrives only asynchronously; on error the panel is
                                // not shown.
                                message.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                                    @Override
                                    public void onError(int i, String s) {

                                    }

                                    @Override
                                    public void onSuccess(TIMUserProfile timUserProfile) {
                                        senderNickName = timUserProfile.getNickName();
                                        showGiftPanel(customMessage.userHeader, senderNickName, panelGift.name, panelGift.imgpathfileurl, customMessage.giftNum);
                                    }
                                });
                            }

                            // While an animation is flagged as playing, the URL for the current
                            // orientation is queued unless the gift id equals lastGiftId.
                            // Otherwise the gift plays at once.
                            if (isSvgaPlaying) {
                                if (!customMessage.giftId.equals(lastGiftId)) {
                                    if (isLandscape) {
                                        pendingGiftUrls.add(giftList.get(i).horizontalimgfileurl);
                                    } else {
                                        pendingGiftUrls.add(giftList.get(i).verticalimgfileurl);

                                    }
                                    lastGiftId = customMessage.giftId;
                                }
                            } else {
                                if (isLandscape) {
                                    playGiftSvga(activity, giftList.get(i).horizontalimgfileurl);
                                } else {
                                    playGiftSvga(activity, giftList.get(i).verticalimgfileurl);
                                }
                                lastGiftId = customMessage.giftId;
                            }
                            try {

                                if (giftList.size() > 0) {
                                    // The EventBus key is the gift id and the group peer joined by
                                    // "/", e.g. "12/group1". Failures here are swallowed, so they
                                    // cannot end the loop.
                                    String key = giftList.get(i).id + "/" + message.getConversation().getPeer();
                                    EventBus.getDefault().post(new CodedValue(86, key));

                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (pusher != null) {
            if (pusher.isPushing()) {
                pusher.stopPusher();
            }
            pusher.stopCameraPreview(true);
        }
        if (pushTimer != null && !pushTimer.isDisposed()) {
            pushTimer.dispose();
        }
        if (memberRefreshTimer != null && !memberRefreshTimer.isDisposed()) {
            memberRefreshTimer.dispose();
        }
        if (snapshotTimer != null && !snapshotTimer.isDisposed()) {
            snapshotTimer.dispose();
        }
        NetWorkStatus.unregisterReceiver(this, networkReceiver);
        EventBus.getDefault().unregister(this);
        TIMManager.getInstance().removeMessageListener(this);
        Logger.debug("LectureLiveBroadcastAct", "onDestroy: ");
        isThreadRunning = false;
        cancelCountdown();
        // quitGroup answers asynchronously, so leaveLive is sent from its success callback after
        // the activity is already torn down. The callback only reads userSign and roomDetails.
        if (!TextUtils.isEmpty(userSign) && roomDetails.imgroupid != null) {
            TIMGroupManager.getInstance().quitGroup(roomDetails.imgroupid, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {
                    ApiRequests.leaveLive(userSign, roomDetails.roomid);
                }
            });

        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pusher != null) {
            pusher.pausePusher();
        }
    }

    /**
     * 直播间倒计时
     */
    private void onCountdownTick(Long aLong) throws Exception {
        // Ticks 0–4 show 5 down to 1 with a shrink animation, so aLong 0 shows "5". Tick 5 hides
        // the number and, if the pusher is not already pushing, starts pushing and cancels the
        // countdown. If it is already pushing, the countdown keeps ticking and does nothing.
        if (aLong < 5) {
            tv_animotion.setVisibility(View.VISIBLE);
            tv_animotion.setText(5 - aLong + "");
            AnimationSet animationSet = new AnimationSet(true);
            // Shrinks from full size to 10% around the centre over 1000 ms, matching the
            // one-second tick.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.1f, 1f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f
                    , Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(1000);
            animationSet.addAnimation(scaleAnimation);
            tv_animotion.startAnimation(animationSet);

            // The portrait chat list is made visible during the countdown.
            rv_portrait_im_text.setVisibility(View.VISIBLE);
        } else {
            tv_animotion.setVisibility(View.GONE);
            if (pusher.isPushing()) {

            } else {
                startPush();
                cancelCountdown();
            }
        }
    }

    /**
     * Both tap handlers ignore the clicked view and pass their own adapter to onChatItemClick.
     */
    private void onPortraitChatItemClick(BaseQuickAdapter adapter, View view, int position) {
        onChatItemClick(adapter, position);
    }

    private void onLandChatItemClick(BaseQuickAdapter adapter, View view, int position) {
        onChatItemClick(adapter, position);
    }

    /**
     * 禁言
     */
    private void onChatItemClick(BaseQuickAdapter adapter, int position) {
        // Only items whose adapter view type is 1 react. A sender already in prohibitedUsers gets
        // an information dialog. Otherwise the sender's profile is fetched and
        // ProhibitConfirmCallback asks, by nickname, whether to mute them.
        if (adapter.getItemViewType(position) == 1) {
            ChatMessageItem chatMessageItem = (ChatMessageItem) adapter.getItem(position);
            for (int i = 0; i < prohibitedUsers.size(); i++) {
                if (prohibitedUsers.get(i).userid.equals(chatMessageItem.getMessage().getSender())) {
                    isProhibited = true;
                }
            }
            if (isProhibited) {
                isProhibited = false;
                new ProhibitSpeakingDialog(activity, "该用户已被禁言", 2, new TwoButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {

                    }
                }).show();
            } else {

                // The bound checks position against portraitMessages for taps from either list;
                // both lists receive the same items.
                if (portraitMessages.size() > position) {
                    chatMessageItem.getMessage().getSenderProfile(new ProhibitConfirmCallback(this, chatMessageItem));

                }

            }
        }
    }

    /**
     * The panel is created once and bound to landscape or portrait views by isLandscape at the
     * first call. show always receives 1 as its first argument.
     */
    public void showGiftPanel(String header, String userName, String giftName, String giftImg, String giftNum) {
        if (presentPanel == null) {
            if (isLandscape) {
                presentPanel = new NotificationTipHelper(LectureLiveBroadcastActivity.this.activity, 1);
                presentPanel.bindViews(rl_large_detail_perent1, iv_detail_present1, iv_detail_header_present1, tv_detail_name_present1, tv_detail_present_name1, tv_detial_num_present1,
                        rl_large_detail_perent2, iv_detail_present2, iv_detail_header_present2, tv_detail_name_present2, tv_detail_present_name2, tv_detial_num_present2);
            } else {

                presentPanel = new NotificationTipHelper(activity, 2);
                presentPanel.bindViews(rl_container_large_perent1, iv_present1, iv_header_present1, tv_name_present1, tv_present_name1, tv_num_present1,
                        rl_container_large_perent2, iv_present2, iv_header_present2, tv_name_present2, tv_present_name2, tv_num_present2);
            }
        }
        presentPanel.show(1, header, userName, giftName, giftImg, giftNum);
    }

    /**
     * Locks landscape, shows the live container, and puts the pause image and flags into
     * pushConfig before setConfig; mirroring is turned off. It needs pusher and pushConfig, so it
     * works only after initLiveViews has created them.
     */
    public void setLandscape() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ll_liveContainer.setVisibility(View.VISIBLE);
        con_port.setVisibility(View.GONE);
        pushConfig.setHomeOrientation(0);
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.lecture_leave)).getBitmap();
        pushConfig.setPauseImg(bitmap);
        pushConfig.setPauseImg(300, 5);
        pushConfig.setPauseFlag(3);
        pusher.setConfig(pushConfig);
        pusher.setMirror(false);

    }

    /**
     * Unlike setLandscape, this never passes pushConfig to the pusher, and it shows the bottom
     * bar. It returns early if activity is null.
     */
    public void setPortrait() {
        if (activity == null) {
            return;
        }
        cons_bottom.setVisibility(View.VISIBLE);
        ll_liveContainer.setVisibility(View.GONE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Marks an animation as playing and schedules a 5-second fallback that clears the flag even if
     * no SVGA callback fires. It then downloads the URL, decodes it at a 100×100 frame size and
     * starts the animation on completion. Because of the fallback, an animation longer than 5 s
     * can be replaced by the next gift. A bad URL or other exception is swallowed, and the flag
     * stays set until the fallback runs.
     */
    public void playGiftSvga(Context context, String url) {

        try {
            isSvgaPlaying = true;
            rl_svga_container.postDelayed(() -> isSvgaPlaying = false, 5 * 1000L);
            SVGAParser parser = SVGAParser.Companion.shareParser();
            parser.setFrameSize(100, 100);
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {


                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {

                    svgaImage.setVideoItem(svgaVideoEntity);
                    svgaImage.startAnimation();
                }

                @Override
                public void onError() {
                    Logger.debug("LectureLiveBroadcastAct", "onError: svga");
                }

            });
        } catch (Exception e) {
        }

    }

    /**
     * Splits the counter into two-digit hours, minutes and seconds: 3725 gives 1 h, 2 min and 5 s,
     * so it returns "01:02:05". Hours above 99 print three digits. The seconds value also gates
     * onDurationMilestone: seconds 10, 20, …, 50 pass only the %10 test, while 00 passes both
     * tests and calls it twice.
     */
    public String formatDuration(int seconds) {
        int hour = seconds / 3600;
        String sh = hour > 9 ? hour + "" : "0" + hour;
        int minute = (seconds % 3600) / 60;
        String sm = minute > 9 ? minute + "" : "0" + minute;

        int second = (seconds % 3600) % 60;
        String ss = second > 9 ? second + "" : "0" + second;
        if (Integer.valueOf(ss) % 300 == 0) {
            onDurationMilestone();
        }
        if (Integer.valueOf(ss) % 10 == 0) {
            onDurationMilestone();
        }
        return sh + ":" + sm + ":" + ss;

    }

    private void onDurationMilestone() {
    }

    public void loadGiftList() {
        // Replaces giftList only on code 0; until then, custom gift messages find no match. It is
        // requested once, from onCreate.
        ApiRequests.getLiveGiftAllList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel<GetLiveGifTallListModel> globalListModel = (GlobalListModel<GetLiveGifTallListModel>) object;
                if (globalListModel.code == 0) {
                    giftList.clear();
                    giftList.addAll(globalListModel.data);
                }
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void startDurationTimer() {
        // The chronometer is started only for its once-per-second tick; each tick overwrites its
        // text with formatDuration of durationSeconds. durationSeconds is never reset, so a
        // restart after a stream break continues the count. Only the chronometer for the
        // orientation at call time runs.
        if (isLandscape) {
            ch_duration.start();
            ch_duration.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    durationSeconds += 1;
                    ch_duration.setText(formatDuration(durationSeconds));
                }
            });
        } else {
            ch_duration_por.start();
            ch_duration_por.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    durationSeconds += 1;

                    ch_duration_por.setText(formatDuration(durationSeconds));
                }
            });
        }

    }

    private void stopDurationTimer() {
        // Stops both chronometers, whichever one is running.
        if (ch_duration != null) {
            ch_duration.stop();
        }
        if (ch_duration_por != null) {
            ch_duration_por.stop();
        }
    }

    private void loadRoomDetails() {
        // Fetches the room again, from onCreate and from every onResume once the pusher exists,
        // and replaces roomDetails as a whole. The pushurl, imgroupid and status used later
        // therefore come from the latest response; null data keeps the old object. A goods image
        // URL shows the goods image. Status 3 shows the NotInTimeDialog, reusing one instance so
        // it is never stacked.
        ApiRequests.getLiveDetails(roomDetails.roomid + "", new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel<GetRoomDetailsModel> globalBeanModel = (GlobalBeanModel<GetRoomDetailsModel>) object;
                if (globalBeanModel.data == null) {
                    return;
                }
                roomDetails = globalBeanModel.data;
                if (roomDetails != null) {
                    if (roomDetails.goodsimgurl != null) {

                        if (!TextUtils.isEmpty(roomDetails.goodsimgurl)) {
                            goodsImage.setVisibility(View.VISIBLE);
                            GlideImageLoader2.loadTopRoundedImage(activity, goodsImage, roomDetails.goodsimgurl, ImageUtils.dpToPx(LectureLiveBroadcastActivity.this.activity, 10));
                        }

                    }
                }
                if (globalBeanModel.data.status == 3) {
                    //直播时间段已经过了
                    if (activity != null) {
                        if (notInTimeDialog == null) {
                            notInTimeDialog = new NotInTimeDialog(activity, R.style.dialog_style, 2);
                            notInTimeDialog.show();
                        } else if (!notInTimeDialog.isShowing()) {
                            notInTimeDialog.show();

                        }
                    }
                }
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    private void loadAnchorInfo() {
        // Fills the host's name and avatar into the live header, the portrait header and both end
        // summaries. Non-zero codes and errors leave the placeholders.
        ApiRequests.getMyAnchor(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel<GetanchorinfoModel> globalBeanModel = (GlobalBeanModel<GetanchorinfoModel>) object;
                if (globalBeanModel.code == 0) {
                    tv_nickName.setText(globalBeanModel.data.name);
                    tv_nickName_por.setText(globalBeanModel.data.name);
                    GlideImageLoader2.loadBoyAvatar(iv_lectureHeader, globalBeanModel.data.photo);
                    GlideImageLoader2.loadBoyAvatar(iv_lectureHeader_port, globalBeanModel.data.photo);
                    GlideImageLoader2.loadBoyAvatar(iv_avatar_end_1, globalBeanModel.data.photo);
                    GlideImageLoader2.loadBoyAvatar(iv_avatar_end_2, globalBeanModel.data.photo);
                    tv_name_end_1.setText(globalBeanModel.data.name);
                    tv_name_end_2.setText(globalBeanModel.data.name);
                }
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    private void loadGroupMembers() {
        // Rebuilds the online avatar strip. Under 300 members the exact count is shown and the
        // profiles of the first 20 members are fetched, so 25 members shows "25" and 20 avatars.
        // At 300 or more, the count comes from a poll every 60 seconds instead. It is called on
        // connect and on each join or quit tip.
        if (roomDetails == null) {
            return;
        }
        TIMGroupManager.getInstance().getGroupMembers(roomDetails.imgroupid, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                onlineList.clear();
                onlineList2.clear();
                boolean isUnder300 = timGroupMemberInfos.size() < 300;
                if (isUnder300) {
                    tv_rankingList.setText("" + timGroupMemberInfos.size());
                    tv_rankingList2.setText("" + timGroupMemberInfos.size());
                    List<String> imgUnionIds = new ArrayList<>();
                    for (int i = 0; i < timGroupMemberInfos.size(); i++) {
                        if (i < 20) {
                            imgUnionIds.add(timGroupMemberInfos.get(i).getUser());
                        }
                    }
                    onlineList.clear();
                    onlineList2.clear();
                    TIMFriendshipManager.getInstance().getUsersProfile(imgUnionIds, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                            // Both lists get the same face URLs, and the adapters are refreshed
                            // only after all profiles have arrived.
                            for (TIMUserProfile timUserProfile : timUserProfiles) {
                                onlineList.add(new LiveOnLineListModel.OnlinelistBean(timUserProfile.getFaceUrl()));
                                onlineList2.add(new LiveOnLineListModel.OnlinelistBean(timUserProfile.getFaceUrl()));

                            }

                            if (onLineAdapter != null) {
                                onLineAdapter.notifyDataSetChanged();

                            }
                            if (onLineAdapter2 != null) {
                                onLineAdapter2.notifyDataSetChanged();

                            }
                        }
                    });
                } else {
                    if (memberRefreshTimer != null && !memberRefreshTimer.isDisposed()) {
                        memberRefreshTimer.dispose();
                    }
                    // Restarted on each call, so repeated joins keep a single poll; it starts
                    // after 1 second.
                    memberRefreshTimer = Observable.interval(1, 60, TimeUnit.SECONDS)
                            .compose(ApiRequests.applySchedulers())
                            .subscribe(aLong -> refreshOnlineCount(aLong));

                }
            }

        });

    }

    private void refreshOnlineCount(Long aLong) throws Exception {
        // Called by memberRefreshTimer, which passes the tick value; it is ignored. Writes
        // oonlinecount into both counters; failures leave them unchanged.
        ApiRequests.getLiveOnlineUserCount(roomDetails.roomid, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel<LiveOnLineListModel> model = (GlobalBeanModel<LiveOnLineListModel>) object;
                if (model.data != null) {

                    tv_rankingList.setText(model.data.oonlinecount);
                    tv_rankingList2.setText(model.data.oonlinecount);
                }
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    private void loadProhibitedUsers() {
        // Replaces prohibitedUsers on any non-null response. It is called at start, after each
        // mute, and when a prohibited-list dialog is dismissed.
        ApiRequests.getShutteredUserList(roomDetails.roomid + "", new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel<GetShutteduinListModel> model = (GlobalListModel<GetShutteduinListModel>) object;
                if (model != null) {
                    prohibitedUsers.clear();
                    prohibitedUsers.addAll(model.data);
                }
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    private void initIm() {
        // Logs into IM, then joins the room group and calls enterLive on success; the join is
        // skipped when imgroupid is empty. setupImListener runs right away, without waiting for
        // the asynchronous login.
        UserManager.getInstance().loginIm(new UserManager.ImLoginCallback() {
            @Override
            public void onError(int code, String msg) {
                Logger.debug("loginError", code + "   " + msg);
            }

            @Override
            public void onSuccess(final String userSign) {

                LectureLiveBroadcastActivity.this.userSign = userSign;
                Logger.debug("LectureLiveBroadcastAct", "getUserSign: " + roomDetails.imgroupid);
                if (!TextUtils.isEmpty(roomDetails.imgroupid)) {
                    TIMGroupManager.getInstance().applyJoinGroup(roomDetails.imgroupid, "", new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess() {
                            if (roomDetails == null) {
                                return;
                            }
                            ApiRequests.enterLive(userSign, roomDetails.roomid);
                        }
                    });
                }
            }
        });
        setupImListener();
    }

    private void setupImListener() {
        // Installs the group tips listener through a TIMUserConfig with local storage disabled. It
        // updates memberCount from every tips event and reacts only to joins and quits in this
        // room's group.
        TIMUserConfig userConfig = new TIMUserConfig().setGroupEventListener(new TIMGroupEventListener() {
            @Override
            public void onGroupTipsEvent(final TIMGroupTipsElem timGroupTipsElem) {
                Logger.debug("LectureLiveBroadcastAct", "onGroupTipsEvent: " + timGroupTipsElem.getMemberNum());
                if (activity == null) {
                    return;
                }
                memberCount = timGroupTipsElem.getMemberNum();
                tv_rankingList.setVisibility(View.VISIBLE);
                tv_rankingList2.setVisibility(View.VISIBLE);
                // A join reloads the avatars and queues the entrant's nickname, or "游客" when the
                // nickname is empty. While live, a tip is shown only if none is pending; later
                // names wait in enterNames for the code-104 event. Before going live, the text is
                // written into both views without the helper showing it.
                if (TextUtils.equals(timGroupTipsElem.getGroupId(), roomDetails.imgroupid) &&
                        timGroupTipsElem.getTipsType() == TIMGroupTipsType.Join) {
                    loadGroupMembers();
                    enterNames.add(TextUtils.isEmpty(timGroupTipsElem.getOpUserInfo().getNickName()) ? "游客" : timGroupTipsElem.getOpUserInfo().getNickName());
                    if (isLiving) {
                        if (canShowEnterTip) {
                            canShowEnterTip = false;

                            if (isLandscape) {
                                SpanBuilder.of("")
                                        .append(enterNames.get(0))
                                        .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                        .append("   进入了直播间")
                                        .setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                                        .into(tv_name_comeIn_land);
                                enterTipHelper.showAfterDelay(tv_name_comeIn_land);
                            } else {
                                SpanBuilder.of("")
                                        .append(enterNames.get(0))
                                        .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                        .append("   进入了直播间")
                                        .setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                                        .into(tv_name_comeIn_port);
                                enterTipHelper.showAfterDelay(tv_name_comeIn_port);
                            }
                        }
                    } else {
                        SpanBuilder.of("")
                                .append(enterNames.get(0))
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                .append("   进入了直播间")
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                                .into(tv_name_comeIn_port);
                        SpanBuilder.of("")
                                .append(enterNames.get(0))
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                                .append("   进入了直播间")
                                .setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                                .into(tv_name_comeIn_land);

                    }
                } else if (TextUtils.equals(timGroupTipsElem.getGroupId(), roomDetails.imgroupid) && timGroupTipsElem.getTipsType() == TIMGroupTipsType.Quit) {
                    //离开直播间
                    loadGroupMembers();
                }
            }
        });

        userConfig.disableStorage();

        TIMManager.getInstance().setUserConfig(userConfig);
    }

    private void startSpeedMonitor() {
        // A plain background thread sends message 0 to speedHandler about once a second until
        // onDestroy clears isThreadRunning. The byte arithmetic happens in the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isThreadRunning) {
                    try {
                        speedHandler.sendEmptyMessage(0);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Time of the last handled back press, in milliseconds since the epoch.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Back presses within 2 seconds of the last handled one are ignored: presses at 0 s, 1.5 s
        // and 2.1 s handle the first and third. A handled press opens the end dialog when live and
        // finishes otherwise. super is never called.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {

            lastBackPressTime = System.currentTimeMillis();
            if (isLiving) {
                confirmEndLive();

            } else {
                finish();
            }
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initBackgroundAndBeauty() {
        GlideImageLoader2.loadDrawableRounded(activity, iv_bg_por, ContextCompat.getDrawable(activity, R.mipmap.rectangle_change), ImageUtils.dpToPx(activity, 20));

        // getStringExtra returns null when screenType is missing, and equals on it would then
        // throw, so every launch intent must carry it. "1" selects landscape.
        String scrrenType = getIntent().getStringExtra("screenType");
        isLandscape = scrrenType.equals("1");
        beautyDialog = new BeautyDialog(activity, pusher, isLandscape, R.style.dialog_style);
    }

    private void checkPermissions() {
        // When all four permissions are already granted, the live screen is built directly.
        // Otherwise an explanation dialog appears: "再想想" leaves the screen without a preview, and
        // "同意" requests the permissions. A denial shows a toast and finishes.
        if (!XXPermissions.isGranted(activity, "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            DialogUtils.showTitledTipDialog(activity, "温馨提示", "相机、存储、录音权限使用说明：用于开启直播、保存数据，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    XXPermissions.with(activity).permission("android.permission.CAMERA").permission("android.permission.RECORD_AUDIO").permission("android.permission.READ_EXTERNAL_STORAGE").permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean b) {
                            ToastUtils.show("请赋予相机和麦克风权限");
                            finish();
                        }

                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean b) {
                            initLiveViews();
                        }
                    });
                }
            });
        } else {
            initLiveViews();
        }
    }

    private void onMuteOneChanged(CompoundButton buttonView, boolean isChecked) {
        // Both mute checkboxes call setMute with their own checked state.
        pusher.setMute(isChecked);
    }

    private void onMuteTwoChanged(CompoundButton buttonView, boolean isChecked) {

        pusher.setMute(isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout is set and the goods views are found before anything
        // touches them. roomDetails is parsed before checkPermissions, which may build the live
        // screen immediately, and before initIm and loadRoomDetails read it. The speed thread
        // starts even before permissions are granted.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_live_broadcast);
        EventBus.getDefault().register(this);
        goodsLayout = findViewById(R.id.cl_goods);
        goodsImage = findViewById(R.id.iv_goods);
        goodsTitleText = findViewById(R.id.tv_goods_title);
        goodsPriceText = findViewById(R.id.tv_goods_price);
        goodsBuyText = findViewById(R.id.tv_goods_buy);
        enterTipHelper = new NotificationTipHelper(activity, 2);
        NetWorkStatus.registerReceiver(this, networkReceiver);
        Gson gson = new Gson();
        // Gson returns null for a null string, so without the "json" extra roomDetails is null and
        // the calls below that read it fail.
        roomDetails = gson.fromJson(getIntent().getStringExtra("json"), GetRoomDetailsModel.class);
        TIMManager.getInstance().addMessageListener(this);

        // Adds the fullscreen flag to the current window attributes and reapplies them.
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(getWindow().getAttributes());
        con_port.setVisibility(View.VISIBLE);
        ll_liveContainer.setVisibility(View.GONE);
        checkPermissions();

        startSpeedMonitor();


        //登录IM
        initIm();
        loadGiftList();
        loadRoomDetails();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        //重新加载禁言列表
        loadProhibitedUsers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue messageEvent) {
        // Code 104 drops the name being shown. If more names are queued, the next one is written
        // and shown after a delay; otherwise new joins may start a tip again. With [A, B], one
        // event shows B and the next empties the queue and sets canShowEnterTip.
        if (messageEvent.code == 104) {
            enterNames.remove(0);
            if (enterNames.size() > 0) {
                if (isLandscape) {
                    tv_name_comeIn_land.setVisibility(View.GONE);
                    SpanBuilder.of("")
                            .append(enterNames.get(0))
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                            .append("   进入了直播间")
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                            .into(tv_name_comeIn_land);
                    enterTipHelper.showAfterDelay(tv_name_comeIn_land);
                } else {
                    tv_name_comeIn_port.setVisibility(View.GONE);
                    SpanBuilder.of("")
                            .append(enterNames.get(0))
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                            .append("   进入了直播间")
                            .setForegroundColor(ContextCompat.getColor(activity, R.color.white))
                            .into(tv_name_comeIn_port);
                    enterTipHelper.showAfterDelay(tv_name_comeIn_port);
                }

            } else {
                canShowEnterTip = true;
            }

        }


    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // Handles every element of every incoming message, but only for this room's group. Text
        // becomes chat items, and custom elements go to handleCustomMessage. Any exception stops
        // the rest of the batch and is only printed; true is returned either way.
        try {


            for (TIMMessage message : msgs) {
                for (int i = 0; i < message.getElementCount(); i++) {
                    TIMElem elem = message.getElement(i);
                    TIMElemType type = elem.getType();
                    //判断不是这个群消息，则不解析
                    if (TextUtils.equals(message.getConversation().getPeer(), roomDetails.imgroupid)) {

                        if (type == TIMElemType.Text) {
                            TIMTextElem textElem = (TIMTextElem) elem;
                            // Text containing the sender id plus "+signout" is dropped. Text
                            // containing the follow marker "关注了主播+zxfollow" becomes a type-4 item,
                            // and everything else becomes a normal type-1 chat item.
                            if (!textElem.getText().contains(message.getSender() + "+signout")
                                    && !textElem.getText().contains("关注了主播+zxfollow")
                            ) {


                                ChatMessageItem chatMessageItem = new ChatMessageItem(1, message);
                                chatAdapter.addData(chatMessageItem);
                                portraitChatAdapter.addData(chatMessageItem);

                                Logger.debug("elem", "elem type: " + chatAdapter.getData().size());
                                // The portrait list alone decides. If it can still scroll down,
                                // the unread counter grows and the badge for the current
                                // orientation shows "3条消息" after three messages; otherwise both
                                // lists jump to their last item.
                                if (rv_portrait_im_text.canScrollVertically(1)) {
                                    //ListView可以向下滑动
                                    unreadCount++;
                                    if (isLandscape) {

                                        tv_no_read_land.setText(unreadCount + "条消息");
                                        tv_no_read_land.setVisibility(View.VISIBLE);
                                    } else {

                                        tv_no_read_port.setText(unreadCount + "条消息");
                                        tv_no_read_port.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    //ListView不可以向下滑动
                                    if (rv_im != null) {
                                        rv_im.scrollToPosition(chatAdapter.getData().size() - 1);
                                    }
                                    if (rv_portrait_im_text != null) {
                                        rv_portrait_im_text.scrollToPosition(portraitChatAdapter.getData().size() - 1);
                                    }
                                }

                            } else if (textElem.getText().contains("关注了主播+zxfollow")) {
                                ChatMessageItem chatMessageItem = new ChatMessageItem(4, message);
                                chatAdapter.addData(chatMessageItem);
                                portraitChatAdapter.addData(chatMessageItem);

                                if (rv_im != null) {
                                    rv_im.scrollToPosition(chatAdapter.getData().size() - 1);
                                }
                                if (rv_portrait_im_text != null) {
                                    rv_portrait_im_text.scrollToPosition(portraitChatAdapter.getData().size() - 1);
                                }
                            }
                        }
                    }
                    if (message.getConversation().getPeer().equals(roomDetails.imgroupid)) {
                        if (type == TIMElemType.Custom) {
                            TIMCustomElem custom = (TIMCustomElem) elem;
                            handleCustomMessage(new String(custom.getData()), message);

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void onResume() {
        // Resuming happens only once initLiveViews has created the pusher; after that, room
        // details are refreshed on every resume.
        super.onResume();
        if (pusher != null) {
            pusher.resumePusher();
            //刷新直播详情
            loadRoomDetails();

        }
    }

    @OnClick({R.id.iv_swichCamera_por, R.id.iv_swichCamera, R.id.iv_quitLive_por, R.id.iv_quitLive, R.id.iv_beauty_por,
            R.id.iv_beauty, R.id.iv_ranking_lecturePort, R.id.tv_live_data, R.id.iv_ranking, R.id.iv_refresh, R.id.iv_refresh_por,
            R.id.iv_prohibit_list, R.id.iv_prohibit_land, R.id.tv_rankingList_2, R.id.tv_ranking_seat, R.id.tv_live_data_land,
            R.id.tv_no_read_port, R.id.tv_no_read_land, R.id.iv_share_por, R.id.iv_share, R.id.cl_goods,
            R.id.iv_goods, R.id.tv_goods_price, R.id.tv_goods_title, R.id.iv_goods_close, R.id.iv_land_icon_end,
            R.id.iv_left_icon_end
    })
    public void onViewClicked(View view) {
        // Clicks are ignored while activity is null.
        if (activity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_goods:
            case R.id.iv_goods:
            case R.id.tv_goods_price:
            case R.id.tv_goods_title:
                // The goods dialog needs both the last pushed goods and the room data; before any
                // goods message arrives it does nothing.
                if (goodsModel != null) {
                    if (roomDetails != null) {
                        new LiveGoodsDetailDialog(activity, goodsModel.id, roomDetails.roomid).show();
                    }
                }
                break;
            case R.id.iv_beauty:
            case R.id.iv_beauty_por:
                if (beautyDialog != null) {
                    beautyDialog.show();
                }
                break;
            case R.id.iv_goods_close:
                goodsLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_quitLive:
            case R.id.iv_quitLive_por:

                confirmEndLive();
                break;
            case R.id.iv_swichCamera:
            case R.id.iv_swichCamera_por:
                switchCamera();
                break;
            case R.id.iv_ranking_lecturePort:
                new UserRankingListDialog(activity, UserRankingListDialog.TYPE_LECTURE, R.style.dialog_style, roomDetails.roomid + "", () -> {
                }).show();
                break;
            case R.id.iv_prohibit_list:
                //已禁言列表
                Dialog dialog = new ProhibitListDialog(activity, roomDetails, 1);
                dialog.show();
                dialog.setOnDismissListener(this);
                break;
            case R.id.iv_ranking:
                //榜单
                new LandRandingDialog(activity, R.style.dialog_style, roomDetails.roomid + "").show();
                break;
            case R.id.iv_refresh:
            case R.id.iv_refresh_por:
                // Refresh works only while live: it resumes the pusher, then startPush restarts
                // the poll, the pusher and its listener.
                if (isLiving) {
                    pusher.resumePusher();
                    startPush();
                }
                break;
            case R.id.iv_share:
                // The two share buttons differ only in the type passed to LiveShareDialog; the
                // data is set after show.
                LiveShareDialog shareDialog = new LiveShareDialog(activity, 4);
                shareDialog.show();
                shareDialog.setData(roomDetails.title, roomDetails.warmimg, roomDetails.roomid + "", roomDetails.introduction);
                break;
            case R.id.iv_share_por:
                LiveShareDialog shareDialog1 = new LiveShareDialog(activity, 3);
                shareDialog1.show();
                shareDialog1.setData(roomDetails.title, roomDetails.warmimg, roomDetails.roomid + "", roomDetails.introduction);

                break;
            case R.id.iv_prohibit_land:
                Dialog dialogProhibited = new ProhibitListDialog(activity, roomDetails, 2);
                dialogProhibited.show();
                dialogProhibited.setOnDismissListener(this);


                break;
            case R.id.tv_ranking_seat:
                new UserRankingListDialog(activity, UserRankingListDialog.TYPE_LECTURE_PEOPLE, R.style.dialog_style, roomDetails.roomid + "", () -> {
                }).show();
                break;
            case R.id.tv_rankingList_2:
                new UserRankingListDialog(activity, UserRankingListDialog.TYPE_LECTURE_PEOPLE, R.style.dialog_style, roomDetails.roomid + "", true, () -> {
                }).show();
                break;
            // All four ids fall through to finish; the two data ids have no handling of their own.
            case R.id.tv_live_data_land:
                //关闭
            case R.id.tv_live_data:
                //关闭
            case R.id.iv_left_icon_end:
            case R.id.iv_land_icon_end:
                finish();
                break;
            case R.id.tv_no_read_land:
            case R.id.tv_no_read_port:
                // Tapping either badge scrolls both lists to the end; the scroll listeners then
                // clear the counter when the bottom is reached.
                if (rv_im != null) {
                    rv_im.scrollToPosition(chatAdapter.getData().size() - 1);
                }
                if (rv_portrait_im_text != null) {
                    rv_portrait_im_text.scrollToPosition(portraitChatAdapter.getData().size() - 1);
                }
                break;
            default:
                break;


        }


    }
}
