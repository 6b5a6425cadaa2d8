/*
 * Runs a live room screen. It loads the room's details by the intent's id and plays either a live
 * stream or a recorded playback, chosen by the room status. It then logs into IM and joins the
 * room's group, so chat and gift messages can appear as barrage lines, gift banners and SVGA
 * effects. The shared roomDetail is replaced on each details response and read by nearly every
 * handler. Gift effects share isSvgaPlaying, lastSvgaGiftId and svgaQueue across showGiftMessage,
 * the code-86 event and the SVGA finish callback. Teardown in onDestroy mirrors setup: timers and
 * players stop, listeners are removed, and the group is left.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.BalanceNotEnoughtDialog;
import evrovia.app.dialog.LandRandingDialog;
import evrovia.app.dialog.LiveShareDialog;
import evrovia.app.dialog.PresentLandDialog;
import evrovia.app.dialog.ProhibitListDialog;
import evrovia.app.model.GetLiveGifTallListModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.LiveOnLineListModel;
import evrovia.app.model.SmallCustomMessage;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.LoadingDialogUtil;
import evrovia.app.utils.Logger;
import evrovia.app.utils.NotificationTipHelper;
import evrovia.app.utils.ScreenUtil;
import evrovia.app.utils.SoftKeyboardWatcher;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.UserManager;
import evrovia.app.utils.statusbar.StatusBarUtil;
import evrovia.app.view.barrage.BarrageView;
import evrovia.app.view.barrage.BarrageViewBean;
import evrovia.app.view.player.CenterView;
import evrovia.app.view.player.PlayerDensityUtils;

/**
 * 直播间
 */
public class LiveDetailActivity extends BaseActivity implements TIMMessageListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;//全屏

    @BindView(R.id.collapsing_tool_bar_layout)
    CollapsingToolbarLayout collapsing_tool_bar_layout;
    @BindView(R.id.fl_play_view)
    FrameLayout fl_play_view;
    @BindView(R.id.fl_video_control)
    FrameLayout fl_video_control;
    @BindView(R.id.tx_video_view)
    TXCloudVideoView tx_video_view;
    @BindView(R.id.iv_bg)
    ImageView iv_background;
    @BindView(R.id.iv_lectureHeader)
    ImageView iv_lectureHeader;
    @BindView(R.id.tv_watch_num)
    public TextView tv_watch_num;
    @BindView(R.id.tv_say_something)
    TextView tv_say_something;
    @BindView(R.id.tv_follow_port)
    TextView tv_follow_port;
    @BindView(R.id.iv_share_default)//分享
    ImageView iv_share_default;
    @BindView(R.id.rl_container_large_perent)
    RelativeLayout rl_container_large_perent1;
    @BindView(R.id.rl_container_large_perent2)
    RelativeLayout rl_container_large_perent2;
    @BindView(R.id.rl_svga_container)
    RelativeLayout rl_svga_container;
    @BindView(R.id.iv_present1)
    ImageView iv_present1;
    @BindView(R.id.iv_present2)
    ImageView iv_present2;
    @BindView(R.id.iv_header_present1)
    ImageView iv_header_present1;
    @BindView(R.id.iv_header_present2)
    ImageView iv_header_present2;
    @BindView(R.id.tv_name_present1)
    TextView tv_name_present1;
    @BindView(R.id.tv_name_present2)
    TextView tv_name_present2;
    @BindView(R.id.tv_present_name1)
    TextView tv_present_name1;
    @BindView(R.id.tv_present_name2)
    TextView tv_present_name2;
    @BindView(R.id.tv_num_present1)
    TextView tv_num_present1;
    @BindView(R.id.tv_num_present2)
    TextView tv_num_present2;
    @BindView(R.id.iv_prohibit_list)
    ImageView iv_prohibit_list;//禁言列表
    @BindView(R.id.con_lecturerInfo)
    ConstraintLayout con_lecturerInfo;
    @BindView(R.id.iv_play_landscape)
    ImageView iv_play_landscape;
    @BindView(R.id.view_holder)
    View view_holder;
    @BindView(R.id.curr_time)
    TextView curr_time;
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.sys_time)
    TextView sys_time;
    //是否处于直播结束后全屏
    private boolean isFullScreenMode;
    //直播是否已结束
    private boolean isLiveEnded;


    @BindView(R.id.ll_live_top)
    LinearLayout ll_live_top;
    @BindView(R.id.ll_live_end)
    LinearLayout ll_live_end;//直播结束
    @BindView(R.id.bottom_container_landscape)
    LinearLayout bottom_container_landscape;//横屏底部控制栏

    @BindView(R.id.et_comment_land)
    EditText et_comment_land;//横屏时发布评论

    @BindView(R.id.rl_comment_land)
    RelativeLayout rl_comment_land;//横屏时发布评论

    @BindView(R.id.iv_bg_por)
    ImageView iv_bg_por;

    @BindView(R.id.tv_watchNum_por)
    TextView tv_watchNum_por;

    @BindView(R.id.tv_nickName_por)
    TextView tv_nickName_por;

    @BindView(R.id.iv_liveStop)
    ImageView iv_liveStop;
    @BindView(R.id.iv_back_default)//竖屏时返回按钮
    ImageView iv_back_default;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;//竖屏时刷新直播

    @BindView(R.id.iv_refresh_landscape)
    ImageView iv_refresh_landscape;//横屏时刷新直播

    @BindView(R.id.barrageview)
    BarrageView barrageview;

    @BindView(R.id.iv_goods)
    ImageView iv_goods;

    @BindView(R.id.tv_shield_present)
    TextView tv_shield_present;


    /**
     * Rebuilt by every startLivePlay call and stays null until the room first plays live with
     * status 1 or 2. The refresh buttons do nothing while it is null.
     */
    TXLivePlayer livePlayer;

    /**
     * Created by startVodPlay for status 3 rooms. While it is null, togglePlayPause, seekByGesture
     * and the seek bar listener do nothing.
     */
    TXVodPlayer vodPlayer;
    @BindView(R.id.bottom_container)
    LinearLayout mBottomContainer;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    /**
     * 锁住屏幕
     */
    @BindView(R.id.lock)
    ImageView mLockButton;
    @BindView(R.id.iv_play)
    ImageView mPlayButton;
    /**
     * 是否全屏，全屏时才允许手势
     */
    boolean isFullScreen;
    /**
     * 是否锁住屏幕
     */
    boolean isScreenLocked;
    /**
     * 是否横屏
     */
    boolean isLandscape;
    /**
     * 是否显示控制栏
     */
    boolean isControlsVisible;

    /**
     * 调整声音、进度、亮度
     */
    AudioManager audioManager;
    /**
     * Feedback overlay for gestures. startPlayByStatus adds it to fl_video_control once, each
     * gesture adjuster makes it visible, and onTouchEvent hides it again when the finger lifts.
     */
    CenterView centerView;
    /**
     * Music stream volume captured in GestureHandler.onDown. adjustVolume adds each drag to this
     * baseline, so a drag is measured from the volume at touch down, not from the previous scroll
     * step.
     */
    int startVolume;
    /**
     * Window brightness captured in onDown. A value of -1.0 means the window follows the system
     * setting, and adjustBrightness treats that as 0.5.
     */
    float startBrightness;
    Animation fadeInAnim, fadeOutAnim;//显示、隐藏动画

    /**
     * 手势
     */
    GestureDetector gestureDetector;
    /**
     * Replaced on every successful getLiveDetails response, from both loadRoomDetail and
     * checkLiveStatus. Many click, configuration and gesture paths read it without a null check,
     * so they expect the details to have loaded first.
     */
    GetRoomDetailsModel roomDetail;
    /**
     * Group conversation for roomDetail.imgroupid. It is created after a successful group join, or
     * lazily by onResume, sendTextMessage or sendCustomMessage, and each of these also registers
     * this activity as an IM message listener.
     */
    TIMConversation imConversation;
    boolean hasStarted;
    /**
     * Last duration reported by PLAY_EVT_PLAY_PROGRESS. The seek bar listener uses it to turn a
     * 0-100 bar position back into seconds.
     */
    private int videoDurationMs;
    /**
     * Taken from the show_share extra and defaulting to true. The play-begin handlers and
     * showControls consult it before showing iv_share_default.
     */
    boolean showShare;
    /**
     * Passing 0 to showControls instead of this value keeps the controls up until a tap or another
     * call hides them.
     */
    int hideDelayMs = 5000;//控制栏自动隐藏的延时
    //心跳任务 定时刷新直播间人数
    Disposable heartbeatDisposable;
    //重连任务 进行直播间状态检测
    Disposable reconnectDisposable;

    /**
     * Built on the first gift animation, bound to both banner view sets, and reused for every gift
     * after that.
     */
    private NotificationTipHelper notificationTipHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.activity_live_detail, null);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            setContentView(R.layout.activity_live_detail);
            SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(view);
            softKeyboardWatcher.addListener(keyboardListener);

            setupStatusLayout(R.id.ll_container);
            // The loading view stays until loadRoomDetail's callback calls showContent on success
            // or showError on failure.
            statusLayoutManager.showLoading();

            StatusBarUtil.setRootViewFitsSystemWindows(activity, false);
            StatusBarUtil.setTranslucentStatus(activity);

            fullscreen.setVisibility(View.GONE);
            showShare = getIntent().getBooleanExtra("show_share", true);
            gestureDetector = new GestureDetector(activity, new GestureHandler());
            centerView = new CenterView(activity);
            centerView.setVisibility(View.GONE);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.dkplayer_anim_alpha_in);
            fadeOutAnim = AnimationUtils.loadAnimation(activity, R.anim.dkplayer_anim_alpha_out);
            mLockButton.setVisibility(View.GONE);
            // The player starts pinned. startVodPlay and the play-button handler switch scrolling
            // on and off later.
            setToolbarScrollable(false);
            //获取数据
            loadRoomDetail();
            // Unregistered in onDestroy. onEvent receives CodedValue posts on the main thread, and
            // codes 147 and 25 run loadRoomDetail again.
            EventBus.getDefault().register(this);
            // Besides the effect view, this also creates formatBuilder and timeFormatter, which
            // formatTime needs, and sets up the landscape comment input.
            initSvgaView();
            // Fetched at start so that incoming gift messages can be matched by id.
            // showPresentDialog fetches again if the list is still empty when the user opens it.
            loadGiftList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the launch intent. The id is sent to getLiveDetails as the room id, and show_share is
     * left unset, so it defaults to true.
     */
    public static Intent newIntent(Context context, int dataid) {
        return new Intent(context, LiveDetailActivity.class).putExtra("id", dataid);
    }

    /**
     * Same as newIntent, but also decides whether the share button may show.
     */
    public static Intent newIntentWithShare(Context context, int dataid, boolean showShare) {
        return new Intent(context, LiveDetailActivity.class).putExtra("id", dataid).putExtra("show_share", showShare);
    }

    /**
     * Fetches details for the intent id, which is 0 when the extra is absent. It then fills the
     * header, starts the matching player and logs into IM to join the room group. It runs on
     * create, on retry from the error view, and on events 147 and 25, so each call can restart
     * playback and attempt the group join again.
     */
    private void loadRoomDetail() {
        ApiRequests.getLiveDetails("" + getIntent().getIntExtra("id", 0), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalBeanModel bean = (GlobalBeanModel) data;
                // Content is shown before the activity check, so the loading view clears even when
                // the rest of the update is skipped.
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                }
                if (activity == null) {
                    return;
                }
                roomDetail = (GetRoomDetailsModel) bean.data;
                if (roomDetail != null) {
                    // Status 3 is playback, so the live-only popularity label and refresh button
                    // are hidden.
                    tv_watch_num.setVisibility(roomDetail.status == 3 ? View.GONE : View.VISIBLE);

                    iv_refresh.setVisibility(roomDetail.status == 3 ? View.GONE : View.VISIBLE );
                    // isattention is a string flag. "0" shows the white, selected follow button;
                    // any other value shows the followed state and also hides the button.
                    if (roomDetail.isattention.equals("0")) {
                        tv_follow_port.setSelected(true);
                        tv_follow_port.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        tv_follow_port.setText("关注");
                    } else {
                        tv_follow_port.setSelected(false);
                        tv_follow_port.setTextColor(ContextCompat.getColor(activity, R.color.textcolor_98));
                        tv_follow_port.setText("已关注");
                        tv_follow_port.setVisibility(View.GONE);
                    }

                    // When ismute is "1", the input hint becomes the muted icon and text. The
                    // tv_say_something click handler checks the same field before opening the
                    // input.
                    if (roomDetail.ismute.equals("1")) {
                        tv_say_something.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_forbidden_speed, 0, 0, 0);
                        tv_say_something.setText("您已被禁言");
                    } else {
                        tv_say_something.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tv_say_something.setText("说点什么吧~");
                    }
                    GlideImageLoader2.loadBoyAvatar(iv_lectureHeader, ((GetRoomDetailsModel) bean.data).photo);
                    tv_nickName_por.setText(((GetRoomDetailsModel) bean.data).username);
                    if (activity != null) {
                        Glide.with(activity).load(roomDetail.warmimg).into(iv_background);
                    }
                    back.setVisibility(View.VISIBLE);
                    // The player starts before IM login, so video does not wait for chat to
                    // connect.
                    startPlayByStatus();
                    // Runs the fullscreen click handler once. In portrait this requests landscape
                    // and sets isFullScreen and isLandscape. After a live has ended with screenype
                    // 2, it resizes fl_play_view instead.
                    fullscreen.performClick();
                    boolean isSelf;
                    // The IM login is told whether the logged-in user owns the room. A guest
                    // always passes false.
                    if (UserManager.getInstance().isLoggedIn()) {
                        isSelf = TextUtils.equals(UserManager.getInstance().getUserId(), roomDetail.userid);
                    } else {
                        isSelf = false;
                    }
                    UserManager.getInstance().loginImWithUserSig(isSelf, new UserManager.ImLoginCallback() {
                                @Override
                                public void onSuccess(String userId) {
                                    // onDestroy leaves the group and reports leaveLive only when
                                    // this id has been set.
                                    currentUserId = userId;
                                    setCurrentUserId(userId);
                                    // A room with no imgroupid gets no chat: the landscape comment
                                    // input is hidden and no message listener is registered here.
                                    if (!TextUtils.isEmpty(roomDetail.imgroupid)) {
                                        TIMGroupManager.getInstance().applyJoinGroup(roomDetail.imgroupid, "", new TIMCallBack() {
                                            @Override
                                            public void onError(int code, String desc) {
                                                // A failed join only hides the landscape comment
                                                // input. Playback carries on.
                                                if (et_comment_land != null) {
                                                    et_comment_land.setVisibility(View.GONE);
                                                }
                                            }

                                            @Override
                                            public void onSuccess() {
                                                // The conversation and listener are set only after
                                                // the join succeeds, and then the server is told the
                                                // user entered. onDestroy mirrors this with
                                                // quitGroup followed by leaveLive.
                                                imConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomDetail.imgroupid.trim());  //获取会话扩展实例
                                                TIMManager.getInstance().addMessageListener(LiveDetailActivity.this);
                                                ApiRequests.enterLive(userId, roomDetail.roomid);
                                                et_comment_land.setVisibility(View.VISIBLE);
                                            }

                                        });
                                    } else {
                                        if (et_comment_land != null) {
                                            et_comment_land.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onError(int code, String message) {
                                    // An IM login failure is only logged. The player started above
                                    // keeps running without chat.
                                    Logger.debug("loginError", code + "   " + message);

                                }
                            }
                    );
                }
            }

            @Override
            public void erro(Object data) {
                // Shows the error view and wires its refresh button to run loadRoomDetail again.
                statusLayoutManager.showError();
                errorRefreshButton.setOnClickListener(this::onRetryClick);
            }

            private void onRetryClick(View view) {
                loadRoomDetail();
            }
        });
    }


    /**
     * Runs when the 3-second reconnect timer fires after a disconnect or end event. Status 1
     * cancels the timer and restarts play, but only for type 1, or for type 2 when
     * appointmentstatus is true. Status 3 marks the live as ended and shows the end panel without
     * the stop icon. Other statuses only store the new details.
     */
    private void checkLiveStatus() {
        ApiRequests.getLiveDetails("" + getIntent().getIntExtra("id", 0), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalBeanModel bean = (GlobalBeanModel) data;
                // This overwrites the shared roomDetail, so every later handler sees the refreshed
                // status and flags.
                roomDetail = (GetRoomDetailsModel) bean.data;

                if (roomDetail.status == 1) {
                    disposeReconnect();
                    if (roomDetail.type == 1) { //课程
                        startPlayByStatus();
                    } else if (roomDetail.type == 2 && roomDetail.appointmentstatus) {//直播间
                        startPlayByStatus();
                    }
                } else if (roomDetail.status == 3) {//回放

                    isLiveEnded = true;
                    ll_live_end.setVisibility(View.VISIBLE);
                    iv_liveStop.setVisibility(View.GONE);
                    disposeReconnect();
                }
            }

            @Override
            public void erro(Object data) {

            }
        });
    }

    /**
     * Touch listener for the control area. In portrait the event goes to the base Activity
     * onTouchEvent, not this class's override. In landscape it goes to the gesture detector, whose
     * result decides whether the touch is consumed.
     */
    private boolean onControlTouch(View view, MotionEvent event) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return super.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Plays roomDetail.playurl as an RTMP live stream into tx_video_view. The listener installed
     * here drives both the reconnect check and the popularity heartbeat.
     */
    private void startLivePlay() {
        // A new TXLivePlayer is built on every call, so the old one, if any, is stopped first.
        if (livePlayer != null) {
            livePlayer.stopPlay(false);
        }
        livePlayer = new TXLivePlayer(this);
        livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);// 设置画面渲染方式
        livePlayer.setPlayerView(tx_video_view);//播放器UI
        livePlayer.startLivePlay(roomDetail.playurl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);//设置播放类型
        livePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                // Disconnect and play-end share one path. For status 1 or 3 the end panel and stop
                // icon appear. Any pending check is then replaced by a single checkLiveStatus call
                // 3 seconds later, observed on the main thread.
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    if (roomDetail.status == 1 || roomDetail.status == 3) {
                        ll_live_end.setVisibility(View.VISIBLE);
                        iv_liveStop.setVisibility(View.VISIBLE);
                    }
                    disposeReconnect();
                    reconnectDisposable = Observable.timer(3, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(time -> retryCheckLiveStatus(time));
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//视频播放开始
                    // On play begin, the end panel and the poster image are removed, the controls
                    // are shown for hideDelayMs, and the play icon is marked as playing.
                    ll_live_end.setVisibility(View.GONE);
                    iv_background.setVisibility(View.GONE);
                    iv_share_default.setVisibility(showShare ? View.VISIBLE : View.GONE);


                    showControls(hideDelayMs);
                    mPlayButton.setSelected(true);
                    if (!hasStarted) {
                        onPlayerStarted();
                    }
                    // First tick comes after 1 second, then one every 60 seconds. Each tick
                    // refreshes the popularity count in both orientations. A restarted play
                    // replaces the previous ticks.
                    if (heartbeatDisposable != null) {
                        heartbeatDisposable.dispose();
                    }
                    heartbeatDisposable = Observable.interval(1, 60, TimeUnit.SECONDS)
                            .compose(ApiRequests.applySchedulers())
                            .subscribe(time -> refreshOnlineCount(time));
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }

            //获取在线用户
            private void refreshOnlineCount(Long time) throws Exception {
                // The response data is a LiveOnLineListModel. Its allcount goes to both the
                // portrait and landscape labels, for example "人气\t120", and null data leaves the
                // labels unchanged.
                ApiRequests.getLiveOnlineCount(roomDetail.roomid, new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object data) {
                        GlobalBeanModel bean = (GlobalBeanModel) data;
                        if (bean.data != null) {
                            tv_watchNum_por.setText("人气\t" + ((LiveOnLineListModel) bean.data).allcount);
                            tv_watch_num.setText("人气\t" + ((LiveOnLineListModel) bean.data).allcount);
                        }
                    }

                    @Override
                    public void erro(Object data) {

                    }
                });
            }

            //检查直播状态
            private void retryCheckLiveStatus(Long time) throws Exception {
                checkLiveStatus();
            }

        });
        // Attached each time live play starts. It sends touches on the control area through
        // onControlTouch.
        fl_video_control.setOnTouchListener(this::onControlTouch);
    }

    /**
     * Does nothing when no check is pending or when the timer has already been disposed.
     */
    private void disposeReconnect() {
        if (reconnectDisposable != null && !reconnectDisposable.isDisposed()) {
            reconnectDisposable.dispose();
        }
    }

    /**
     * Adds the gesture overlay once, then picks the player. Statuses 1 and 2 use the live player,
     * status 3 uses playback, and any other status starts nothing.
     */
    private void startPlayByStatus() {
        // The parent check stops repeated calls (reload or reconnect) from adding the same view
        // twice. Adding a view that already has a parent throws IllegalStateException.
        if (centerView.getParent() == null) {//视图未添加到父布局
            fl_video_control.addView(centerView);
        }
        iv_share_default.setVisibility(showShare ? View.VISIBLE : View.GONE);


        switch (roomDetail.status) {
            case 1:
            case 2: {
                startLivePlay();
            }
            break;
            case 3: {
                //回放
                startVodPlay();
            }
            break;
            default:
                break;
        }

    }

    /**
     * Plays roomDetail.playbackurl with full-fill rendering, connects the seek bar listener, and
     * maps playback events to the poster, play icon, time labels and seek bar.
     */
    private void startVodPlay() {
        vodPlayer = new TXVodPlayer(this);
        vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        vodPlayer.setPlayerView(tx_video_view);
        vodPlayer.startVodPlay(roomDetail.playbackurl);
        setToolbarScrollable(false);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        vodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        iv_background.setVisibility(View.GONE);
                        iv_share_default.setVisibility(showShare ? View.VISIBLE : View.GONE);
                        mPlayButton.setSelected(true);
                        // A status 2 room is switched to 1 once playback begins, so later pause,
                        // resume and control logic treat it like the live case.
                        if (roomDetail.status == 2) {
                            roomDetail.status = 1;
                        }
                        if (!hasStarted) {
                            onPlayerStarted();
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        //视频播放结束
                        iv_background.setVisibility(View.VISIBLE);
                        mPlayButton.setSelected(false);
                        showControls(hideDelayMs);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        // 获取视频的播放进度，EVT_PLAY_PROGRESS_MS为用户当前观看的视频播放位置，EVT_PLAY_DURATION_MS为视频长度
                        int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                        videoDurationMs = bundle.getInt("EVT_PLAY_DURATION_MS");
                        // With no duration yet, the percentages below would divide by zero. The
                        // method returns here, which also skips the error-text check at the end.
                        if (videoDurationMs == 0) {
                            return;
                        }
                        // The labels use whole seconds. For example, 95500 ms becomes 95 before
                        // TimeUtil formats it.
                        total_time.setText(TimeUtil.formatDuration(videoDurationMs / 1000));
                        curr_time.setText(TimeUtil.formatDuration(progress / 1000));
                        int playable = bundle.getInt("EVT_PLAYABLE_DURATION_MS");


                        // 获取视频加载的进度，
                        seekBar.setSecondaryProgress(playable * 100 / videoDurationMs);

                        // The bar runs from 0 to 100. For example, 30000 ms played of 120000 ms
                        // gives 30000*100/120000 = 25, and the buffered position feeds the
                        // secondary progress the same way.
                        seekBar.setProgress(progress * 100 / videoDurationMs);

                        break;
                    default:
                        break;
                }
                // This runs for every event, not only the cases above. The bundle's text is
                // searched for the player's error wording, and a failure toast is shown if it is
                // found.
                if (bundle.toString().contains("播放错误")) {
                    ToastUtils.show("播放失败");
                }

            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
    }

    //观察者，监听键盘显示和隐藏
    private SoftKeyboardWatcher.KeyboardListener keyboardListener = new SoftKeyboardWatcher.KeyboardListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeight) {
        }

        // Closing the soft keyboard also hides the landscape comment box, so the box does not stay
        // on screen without a keyboard.
        @Override
        public void onSoftKeyboardClosed() {
            rl_comment_land.setVisibility(View.GONE);
        }
    };

    /**
     * Creates the single SVGAImageView that fills rl_svga_container, which playSvgaGift reuses for
     * every effect. It also creates the time formatter and sets up the comment input.
     */
    private void initSvgaView() {
        formatBuilder = new StringBuilder();
        timeFormatter = new Formatter(formatBuilder, Locale.getDefault());
        // A single-line field. Its IME send action is handled by onCommentEditorAction.
        et_comment_land.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_comment_land.setSingleLine(true);
        et_comment_land.setOnEditorActionListener(this::onCommentEditorAction);

        svgaImageView = new SVGAImageView(activity);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        svgaImageView.setLayoutParams(lp);

        svgaImageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.translate));
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                // Pausing counts as not playing, so the next gift message plays at once instead of
                // being queued.
                svgaImageView.stopAnimation();
                isSvgaPlaying = false;
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {
                // When an effect finishes, the oldest queued URL plays next. The queue is
                // first-in, first-out and is drained only here, one entry per finish.
                svgaImageView.stopAnimation();

                isSvgaPlaying = false;

                //播放队列中的下一个礼物特效
                if (svgaQueue.size() > 0) {
                    playSvgaGift(svgaQueue.get(0));
                    svgaQueue.remove(0);
                }

            }
        });
        // Clearing first keeps exactly one effect view in the container.
        rl_svga_container.removeAllViews();
        rl_svga_container.addView(svgaImageView);
        isSvgaPlaying = false;
    }

    /**
     * Toggled by tv_shield_present. While it is true, incoming gift messages add no barrage line,
     * banner or SVGA effect.
     */
    private boolean isGiftShielded;
    /**
     * Recorded with the count when the user sends a gift, so the code-89 event can name the gift
     * and the amount in the balance dialog.
     */
    private int lastGiftId;
    private int lastGiftCount;

    /**
     * Handles only the IME send action; returning true for it stops the editor's default handling.
     * Text over 140 characters after trimming only shows a toast and keeps the text. Otherwise the
     * keyboard hides, the trimmed text is sent and the field is cleared. Any other action returns
     * false.
     */
    private boolean onCommentEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEND) return false;
        String comment = v.getText().toString().trim();
        try {
            if (comment.length() > 140) {
                ToastUtils.show("内容字数最多140个");
            } else {
                KeyboardUtils.hideKeyboard(activity);
                sendTextMessage(comment);
                et_comment_land.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Target of hideControlsRunnable, which showControls posts after its delay.
     */
    private void hideControlsDelayed() {
        hideControls();
    }

    /**
     * Posted 5 seconds after each playSvgaGift, so the playing flag clears even if onFinished
     * never comes. It does not start any queued effect.
     */
    private void resetSvgaPlaying() {
        isSvgaPlaying = false;
    }

    /**
     * Pauses the player that matches the status (3 is playback, 1 is live) and clears the play
     * icon. For status 2 only the icon changes.
     */
    private void pausePlayer() {
        if (roomDetail != null) {
            if (roomDetail.status == 3) {
                if (vodPlayer != null) {
                    vodPlayer.pause();
                }
            }
            if (roomDetail.status == 1) {
                if (livePlayer != null) {
                    livePlayer.pause();
                }
            }
            mPlayButton.setSelected(false);
        }
    }

    /**
     * The counterpart of pausePlayer. It resumes the matching player but leaves the play icon
     * unchanged.
     */
    private void resumePlayer() {
        if (roomDetail != null) {
            if (roomDetail.status == 3) {
                if (vodPlayer != null) {
                    vodPlayer.resume();
                }
            }
            if (roomDetail.status == 1) {
                if (livePlayer != null) {
                    livePlayer.resume();
                }
            }

        }
    }

    /**
     * 显示控制器
     */
    private void showControls(int duration) {
        // Opening the controls closes the comment box first.
        if (rl_comment_land.getVisibility() == View.VISIBLE) {
            rl_comment_land.setVisibility(View.GONE);
        }

        // Status 1 shows refresh and hides the play button; the seek bar is made INVISIBLE, so it
        // still takes up layout space. Status 3 does the reverse. Other statuses leave these views
        // as they are.
        if (roomDetail != null) {
            if (roomDetail.status == 1) {
                iv_refresh.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                mPlayButton.setVisibility(View.GONE);
            } else if (roomDetail.status == 3) {
                iv_refresh.setVisibility(View.GONE);
                seekBar.setVisibility(View.VISIBLE);
                mPlayButton.setVisibility(View.VISIBLE);
            }
        }

        // Controls that are already visible are not animated again. Only the hide timer below is
        // reset.
        if (!isControlsVisible) {
            if (isLandscape) {
                // In landscape with the lock on, this hides the controls instead of showing them,
                // but the flag below still marks them as visible.
                if (!isScreenLocked) {//没有被锁屏
                    showLandscapeControls();
                } else {
                    hideLandscapeControls();
                }
            } else {
                mBottomContainer.setVisibility(View.VISIBLE);
                mBottomContainer.startAnimation(fadeInAnim);
                iv_share_default.setVisibility(showShare ? View.VISIBLE : View.GONE);



            }
            isControlsVisible = true;
        }
        //先移除所有的runnable
        fl_video_control.removeCallbacks(hideControlsRunnable);
        //然后延时执行hideControls()
        if (duration != 0) {
            // With 5000, the controls hide 5 s after the last show, because the earlier runnable
            // was removed first. A duration of 0 posts nothing, so the controls stay until tapped.
            fl_video_control.postDelayed(hideControlsRunnable, duration);
        }
    }

    //延时隐藏控制栏
    Runnable hideControlsRunnable = () -> hideControlsDelayed();


    /**
     * Shows the top bar and the share button. In landscape, playback uses the seek-bar container,
     * and live uses the landscape bar, whose play icon follows livePlayer.isPlaying. In portrait
     * the seek-bar container fades in.
     */
    private void showLandscapeControls() {
        ll_live_top.setVisibility(View.VISIBLE);
        iv_share_default.setVisibility(View.VISIBLE);
        if (isLandscape) {
            mBottomContainer.setVisibility(roomDetail.status == 3 ? View.VISIBLE : View.GONE);
            if (roomDetail.status != 3) {
                bottom_container_landscape.setVisibility(View.VISIBLE);

                if (livePlayer != null) {
                    if (livePlayer.isPlaying()) {
                        iv_play_landscape.setSelected(true);
                    } else {
                        iv_play_landscape.setSelected(false);
                    }
                }
                bottom_container_landscape.startAnimation(fadeInAnim);
            }
        } else {
            mBottomContainer.setVisibility(View.VISIBLE);
            mBottomContainer.startAnimation(fadeInAnim);
        }
    }

    /**
     * When gifts are loaded, this opens the gift dialog, where sending needs a login. When the
     * list is empty, it only starts loading the list, so the user has to tap again once it
     * arrives.
     */
    private void showPresentDialog() {
        if (giftList.size() > 0) {
            presentDialog = new PresentLandDialog(activity, R.style.dialog_style, giftList, new PresentLandDialog.SendClikListener() {
                @Override
                public void sendListener(int countTotal, GetLiveGifTallListModel liveGifTallListModel) {
                    if (UserManager.getInstance().ensureLoggedIn()) {
                        lastGiftId = liveGifTallListModel.id;
                        lastGiftCount = countTotal;
                        // The server charges for the gift first. Only a code of 0 refreshes the
                        // dialog balance and broadcasts the gift to the group as a custom IM
                        // message.
                        ApiRequests.giveLiveGift(roomDetail.roomid, liveGifTallListModel.id, countTotal, new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object data) {
                                // The result is cast to GlobalBeanModel and read through its
                                // GlobalModel base. A non-zero code shows the server's msg as a
                                // toast.
                                GlobalModel globalModel = (GlobalBeanModel) data;
                                if (globalModel.code == 0) {
                                    presentDialog.getMyBalance();
                                    // Kept in a field because sendCustomMessage's success callback
                                    // uses it to show the sender's own gift locally.
                                    pendingCustomMessage = new SmallCustomMessage();
                                    pendingCustomMessage.giftId = String.valueOf(liveGifTallListModel.id);
                                    pendingCustomMessage.giftNum = String.valueOf(countTotal);
                                    pendingCustomMessage.userHeader = UserManager.getInstance().getPhoto();
                                    sendCustomMessage(new Gson().toJson(pendingCustomMessage));
                                } else {
                                    ToastUtils.show(globalModel.msg);
                                }
                            }

                            @Override
                            public void erro(Object data) {

                            }
                        });

                    }
                }
            });
            presentDialog.show();
        } else {
            loadGiftList();
        }
    }

    /**
     * IM user id from a successful login. It stays null otherwise, and onDestroy checks it before
     * leaving the group.
     */
    private String currentUserId;

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    private void onPlayerStarted() {
    }

    /**
     * 切换暂停和播放
     */
    protected void togglePlayPause() {
        // Called on double tap. It goes by the playback player's state only, so during live play,
        // when vodPlayer is null, a double tap does nothing.
        if (vodPlayer == null) return;
        if (vodPlayer.isPlaying()) {
            pausePlayer();
        } else {
            resumePlayer();
        }
    }


    /**
     * Gift catalog shared by the gift dialog and all matching of incoming gifts. loadGiftList
     * replaces it as a whole.
     */
    private List<GetLiveGifTallListModel> giftList = new ArrayList<>();

    /**
     * Failed requests and non-zero codes keep the previous list. A code of 0 clears it and refills
     * it from the response.
     */
    public void loadGiftList() {
        ApiRequests.getLiveGiftAllList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalListModel bean = (GlobalListModel) data;
                if (bean.code == 0) {
                    giftList.clear();
                    giftList.addAll(bean.data);
                }
            }

            @Override
            public void erro(Object data) {

            }

        });
    }

    /**
     * 隐藏控制器
     */
    public void hideControls() {
        // In landscape with the lock on, nothing is hidden, but the flag still turns false, so the
        // next tap goes through showControls.
        if (isControlsVisible) {
            if (isLandscape) {
                if (!isScreenLocked) {//没有被锁屏
                    hideLandscapeControls();
                }
            } else {
                iv_share_default.setVisibility(View.GONE);
                mBottomContainer.setVisibility(View.GONE);
                mBottomContainer.startAnimation(fadeOutAnim);
            }
            isControlsVisible = false;
        }
    }


    /**
     * Each view is hidden, and animated out, only if it is still showing, so repeated calls do not
     * replay the fade.
     */
    private void hideLandscapeControls() {
        ll_live_top.setVisibility(View.GONE);
        if (iv_share_default.getVisibility() != View.GONE) {
            iv_share_default.setVisibility(View.GONE);
        }
        if (mBottomContainer.getVisibility() != View.GONE) {
            mBottomContainer.setVisibility(View.GONE);
            mBottomContainer.startAnimation(fadeOutAnim);
        }
        if (bottom_container_landscape.getVisibility() != View.GONE) {
            bottom_container_landscape.setVisibility(View.GONE);
            bottom_container_landscape.startAnimation(fadeOutAnim);
        }
    }

    /**
     * 设置播放区域所在的 CollapsingToolbarLayout 是否随页面滚动
     *
     * @param scrollable toolbar是否是滚动的，AppBarLayout是协调布局，
     */
    public void setToolbarScrollable(boolean scrollable) {
        // Scroll together with exit-until-collapsed lets the player collapse with the page.
        // Exit-until-collapsed alone has no scroll flag, so the AppBarLayout keeps the player
        // fixed. The params are set again to apply the change.
        if (scrollable) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsing_tool_bar_layout.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            collapsing_tool_bar_layout.setLayoutParams(params);
        } else {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsing_tool_bar_layout.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            collapsing_tool_bar_layout.setLayoutParams(params);
        }
    }

    //显示礼物动画
    public void showGiftAnim(String userHeader, String nickName, String giftName, String giftImg, String giftNum) {
        // Created on the first gift and bound to both banner slots. Later calls reuse it.
        if (notificationTipHelper == null) {
            notificationTipHelper = new NotificationTipHelper(activity, 1);
            notificationTipHelper.bindViews(rl_container_large_perent1, iv_present1, iv_header_present1, tv_name_present1, tv_present_name1,
                    tv_num_present1, rl_container_large_perent2, iv_present2, iv_header_present2, tv_name_present2,
                    tv_present_name2, tv_num_present2);
        }
        notificationTipHelper.show(1, userHeader, nickName, giftName, giftImg, giftNum);
    }

    /**
     * One ButterKnife handler for all of the listed views. isFastClick drops rapid repeated taps
     * before any branch runs.
     */
    @OnClick({R.id.back, R.id.tv_shield_present, R.id.tv_watch_other, R.id.tv_say_something, R.id.tv_follow_port, R.id.iv_rank_live_land, R.id.iv_present_live_land, R.id.fullscreen, R.id.fl_video_control, R.id.iv_lectureHeader, R.id.iv_share_default, R.id.iv_prohibit_list, R.id.iv_back_default, R.id.iv_play, R.id.iv_play_landscape, R.id.tv_send_land, R.id.iv_goods, R.id.tv_nickName_por,R.id.iv_refresh_landscape,R.id.iv_refresh})
    public void onClick(View v) {
        if (isFastClick()) return;// 防止重复点击
        switch (v.getId()) {
            case R.id.tv_send_land://发送消息
                // Over 140 characters after trimming only shows a toast. Otherwise the untrimmed
                // text is sent and the field is cleared.
                if (et_comment_land.getText().toString().trim().length() > 140) {
                    ToastUtils.show("内容字数最多140个");
                } else {
                    sendTextMessage(et_comment_land.getText().toString());
                    et_comment_land.setText("");
                }
                break;
            case R.id.iv_refresh://刷新直播
            case R.id.iv_refresh_landscape://刷新直播
                // Refresh works only once a live player exists. startLivePlay stops the old
                // instance again and builds a new one.
                if (livePlayer != null) {
                    livePlayer.stopPlay(false); // true 代表清除最后一帧画面
                    startLivePlay();
                }
                break;
            case R.id.iv_back_default:
                onBackPressed();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_goods://跳转商品详情
                // An empty goods link ignores the tap. Otherwise the URL opens in WebActivity.
                // This branch expects roomDetail to be loaded.
                if (TextUtils.isEmpty(roomDetail.goodslinkurl)) {
                    return;
                }
                startActivity(new Intent(activity, WebActivity.class).putExtra("url", roomDetail.goodslinkurl));
                break;
            case R.id.tv_nickName_por://讲师跳转
            case R.id.iv_lectureHeader://讲师跳转
                if (roomDetail != null) {
                    startActivity(UserCenterActivity.createIntent(activity, roomDetail.userid));
                }
                break;
            case R.id.tv_shield_present://屏蔽礼物
                // Switches the shield flag and swaps the label between "屏蔽礼物" and "打开礼物".
                if (isGiftShielded) {
                    isGiftShielded = false;
                    tv_shield_present.setText("屏蔽礼物");
                } else {
                    isGiftShielded = true;
                    tv_shield_present.setText("打开礼物");
                }
                break;
            case R.id.fullscreen://屏幕缩放
                // After a live has ended with screenype 2, the button switches fl_play_view
                // between full screen size and a 421 dp height without rotating. In every other
                // case it falls through to the rotation request below.
                if (isLiveEnded) {//直播结束
                    if (!isFullScreenMode && roomDetail.screenype == 2) {//标记是否处于直播结束后全屏
                        isFullScreenMode = true;
                        ImageUtils.setViewSizeSilently(fl_play_view, MyApplication.screenWidth, MyApplication.screenHeight);
                        setToolbarScrollable(false);
                        return;
                    } else if (isFullScreenMode && roomDetail.screenype == 2) {
                        ImageUtils.setViewSizeSilently(fl_play_view, MyApplication.screenWidth, ImageUtils.dpToPx(activity, 421f));//设置高度
                        isFullScreenMode = false;
                        return;
                    }
                }
                // Only requests the rotation and sets the flags. Resizing and view visibility
                // follow in onConfigurationChanged when the new configuration arrives.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强行改成横屏
                    isFullScreen = true;
                    isLandscape = true;
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强行改成竖屏
                    isFullScreen = false;
                    isLandscape = false;
                }
                break;
            case R.id.fl_video_control:
                // Tapping the video area toggles the controls, with the usual auto-hide delay.
                if (isControlsVisible) {
                    hideControls();
                } else {
                    showControls(hideDelayMs);
                }

                break;
            case R.id.iv_share_default://分享
                // The dialog gets 1 in portrait and 2 in landscape, along with the room's title,
                // poster, id and introduction.
                LiveShareDialog liveShareDialog = new LiveShareDialog(activity, !isLandscape ? 1 : 2);
                liveShareDialog.setData(roomDetail.title, roomDetail.warmimg, "" + roomDetail.roomid, roomDetail.introduction);
                liveShareDialog.show();
                break;
            case R.id.tv_follow_port:
                if (UserManager.getInstance().ensureLoggedIn()) {
                    // The local state flips at once, and likeVideo is called in both directions
                    // with an empty callback, so the button does not wait for the server.
                    // Following also hides the button, as loadRoomDetail does.
                    if (roomDetail.isattention.equals("1")) {
                        roomDetail.isattention = "0";
                        tv_follow_port.setSelected(true);
                        tv_follow_port.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        tv_follow_port.setText("关注");
                        UserManager.getInstance().likeVideo(roomDetail.userid, object -> {
                        });
                    } else {
                        tv_follow_port.setSelected(false);
                        tv_follow_port.setTextColor(ContextCompat.getColor(activity, R.color.textcolor_98));
                        tv_follow_port.setText("已关注");
                        roomDetail.isattention = "1";
                        tv_follow_port.setVisibility(View.GONE);
                        UserManager.getInstance().likeVideo(roomDetail.userid, object -> {
                        });
                    }

                }
                break;
            case R.id.tv_say_something://评论
                if (UserManager.getInstance().ensureLoggedIn()) {
                    // The comment box and keyboard open only when ismute is "0". Otherwise the
                    // muted hint is shown again and the keyboard is hidden.
                    if (roomDetail.ismute.equals("0")) {
                        rl_comment_land.setVisibility(View.VISIBLE);
                        et_comment_land.requestFocus();
                        KeyboardUtils.showKeyboard(activity);
                        tv_say_something.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tv_say_something.setText("说点什么吧~");
                    } else {
                        rl_comment_land.setVisibility(View.GONE);
                        tv_say_something.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_forbidden_speed, 0, 0, 0);
                        tv_say_something.setText("您已被禁言");
                        KeyboardUtils.hideKeyboard(activity);
                    }
                }
                break;
            case R.id.iv_rank_live_land://排行榜
                LandRandingDialog landRandingDialog = new LandRandingDialog(activity, R.style.dialog_style, roomDetail.roomid + "");
                landRandingDialog.show();

                break;
            case R.id.tv_watch_other://直播结束 观看其他
                finish();
                break;
            case R.id.iv_present_live_land://礼物
                if (UserManager.getInstance().ensureLoggedIn()) {
                    showPresentDialog();
                }

                break;
            case R.id.iv_prohibit_list://禁言
                ProhibitListDialog prohibitListDialog = new ProhibitListDialog(activity, roomDetail, 2);
                prohibitListDialog.show();
                break;
            case R.id.iv_play: // 竖屏模式下的播放/暂停
            case R.id.iv_play_landscape: // 横屏模式下的播放/暂停
                // For status 1, the tapped icon follows livePlayer. For status 3, pausing after
                // the live has ended outside full-screen mode lets the toolbar scroll, and
                // resuming pins it again.
                if (roomDetail != null) {
                    if (roomDetail.status == 1) //直播中
                    {
                        Logger.debug("livedetail", "onClick:status == 1 ");
                        if (livePlayer != null) {
                            if (livePlayer.isPlaying()) {
                                livePlayer.pause();
                                v.setSelected(false);

                            } else {
                                livePlayer.resume();
                                v.setSelected(true);
                            }
                        }
                    } else if (roomDetail.status == 3) {
                        Logger.debug("livedetail", "onClick:status == 2 ");
                        if (vodPlayer != null) {
                            if (vodPlayer.isPlaying()) {
                                vodPlayer.pause();
                                v.setSelected(false);
                                if (isLiveEnded && !isFullScreenMode) {
                                    setToolbarScrollable(true);
                                }
                            } else {
                                vodPlayer.resume();
                                v.setSelected(true);
                                setToolbarScrollable(false);
                            }

                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape shows the barrage and sets FLAG_FULLSCREEN. It sizes the player to the screen
        // width minus the status bar height by the full screen height, and hides view_holder.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            barrageview.setVisibility(View.VISIBLE);
            // Only assistants see the mute-list button.
            iv_prohibit_list.setVisibility(roomDetail.isassistant ? View.VISIBLE : View.GONE);
            // Exactly one bottom bar is visible: the seek-bar container for playback (status 3)
            // and the landscape bar for live.
            mBottomContainer.setVisibility(roomDetail.status == 3 ? View.VISIBLE : View.GONE);
            bottom_container_landscape.setVisibility(roomDetail.status == 3 ? View.GONE : View.VISIBLE);

            if (roomDetail.status != 3) {//底部工具条
                tv_watch_num.setVisibility(View.INVISIBLE);

                if (livePlayer != null) {
                    if (livePlayer.isPlaying()) {
                        iv_play_landscape.setSelected(true);
                    } else {
                        iv_play_landscape.setSelected(false);
                    }
                }
            }

            if (roomDetail.status != 3) {
                con_lecturerInfo.setVisibility(View.VISIBLE);//讲师信息
            }

            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            ImageUtils.setViewSizeSilently(fl_play_view, ScreenUtil.getScreenSize(ScreenUtil.WIDTH) - (int) ScreenUtil.getStatusBarHeight(activity), ScreenUtil.getScreenSize(ScreenUtil.HEIGHT));//固定高度
            view_holder.setVisibility(View.GONE);//切换全屏的时候

            // The goods thumbnail appears only when an image URL exists, with 10 dp rounded
            // corners.
            if (!TextUtils.isEmpty(roomDetail.goodsimgurl)) {
                iv_goods.setVisibility(View.VISIBLE);
                GlideImageLoader2.loadRoundedCorners(iv_goods, roomDetail.goodsimgurl, ImageUtils.dpToPx(activity, 10f));
            }
        } else {
            if (iv_goods != null) {
                iv_goods.setVisibility(View.GONE);
            }
            // Portrait reverses the landscape setup. It hides the barrage, the landscape bar, the
            // comment box and the lecturer info, and clears the full-screen flags.
            isLandscape = false;
            rl_comment_land.setVisibility(View.GONE);
            barrageview.setVisibility(View.GONE);
            bottom_container_landscape.setVisibility(View.GONE);
            ll_live_top.setVisibility(View.VISIBLE);

            if (roomDetail.status != 3) {
                tv_watch_num.setVisibility(View.VISIBLE);
            }
            con_lecturerInfo.setVisibility(View.GONE);//讲师信息

            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // The half-screen player takes the full width at a fixed 211 dp height, with
            // view_holder shown again below it.
            ImageUtils.setViewSizeSilently(fl_play_view, MyApplication.screenWidth, ImageUtils.dpToPx(activity, 211f));//设置固定高度
            view_holder.setVisibility(View.VISIBLE);//切换半屏的时候

        }

    }


    @Override
    public void onBackPressed() {
        // Back closes the comment box first. While the screen is locked it only shows a toast;
        // otherwise back works as usual.
        if (rl_comment_land.getVisibility() == View.VISIBLE) {
            rl_comment_land.setVisibility(View.GONE);
            return;
        }
        if (isScreenLocked) {
            ToastUtils.show("请先解除屏幕锁定");
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Gift id of the last effect played or queued. While an effect is playing, another message
     * with this same id is dropped, so repeated identical gifts do not stack up in the queue.
     */
    private String lastSvgaGiftId = "";

    @Override
    public void onDestroy() {
        // Teardown goes in this order: video view, reconnect timer, barrage, heartbeat, both
        // players, EventBus, IM listener, and finally the group.
        tx_video_view.onDestroy();
        disposeReconnect();
        barrageview.release();
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }

        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
        if (livePlayer != null) {
            livePlayer.stopPlay(false); // true 代表清除最后一帧画面
        }

        EventBus.getDefault().unregister(this);
        TIMManager.getInstance().removeMessageListener(this);//移除消息监听

        // Leaves the group only if IM login stored a user id. leaveLive is reported only after
        // quitGroup succeeds.
        if (currentUserId != null && !TextUtils.isEmpty(currentUserId)) { //如果当前id不为空
            if (roomDetail != null) {
                TIMGroupManager.getInstance().quitGroup(String.valueOf(roomDetail.imgroupid), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {
                        ApiRequests.leaveLive(currentUserId, roomDetail.roomid);
                    }
                });
            }

        }

        super.onDestroy();
    }

    /**
     * Receives CodedValue events on the main thread. The code selects the handling: custom gift
     * messages, a reload, text and custom messages, gift effects by id, or the low-balance dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue value) {
        switch (value.code) {
            case 88://自定义消息
                // Code 88 carries a TIMMessage. Only custom elements from this room's group are
                // parsed, and only gifts that are not shielded and have gifttype 2 become barrage
                // lines.
                TIMMessage msg2 = (TIMMessage) value.data;
                for (int i = 0; i < msg2.getElementCount(); ++i) {
                    TIMElem elem = msg2.getElement(i);
                    //获取当前元素的类型
                    TIMElemType elemType = elem.getType();

                    if (TextUtils.equals(msg2.getConversation().getPeer(), roomDetail.imgroupid) && elemType == TIMElemType.Custom) {

                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        String customText = "";
                        customText = new String(customElem.getData());
                        SmallCustomMessage customMessage = new Gson().fromJson(customText, SmallCustomMessage.class);
                        msg2.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                            @Override
                            public void onSuccess(TIMUserProfile timUserProfile) {
                                for (int j = 0; j < giftList.size(); j++) {
                                    if (customMessage.giftId.equals(String.valueOf(giftList.get(j).id)) && !isGiftShielded && giftList.get(j).gifttype == 2) { //送上了
                                        barrageBeans.add(new BarrageViewBean("送上了" + customMessage.giftNum + giftList.get(j).name, timUserProfile.getNickName(), giftList.get(j).imgpathfileurl, roomDetail.roomid + "", msg2.getSender()));
                                        barrageview.setIsAssistant(roomDetail.isassistant);
                                        barrageview.setData(barrageBeans);
                                        barrageview.start();
                                    }

                                }

                            }

                            @Override
                            public void onError(int i, String s) {
                            }
                        });

                    }
                }
                break;
            case 147:
            case 25:
                loadRoomDetail();
                break;
            case 67:
                //接受消息监听
                Logger.debug("LiveDetailActivity", "onEvent: " + value.data);
                // Code 67 carries a TIMMessage. It is handled like onNewMessages, except that the
                // signout and follow marker filter is not applied to text.
                TIMMessage msg = (TIMMessage) value.data;
                for (int i = 0; i < msg.getElementCount(); ++i) {
                    TIMElem elem = msg.getElement(i);
                    //获取当前元素的类型
                    TIMElemType elemType = elem.getType();
                    Logger.debug("LiveDetailActivity", "elem type: " + elemType.name() + msg.toString());
                    if (TextUtils.equals(msg.getConversation().getPeer(), roomDetail.imgroupid) && elemType == TIMElemType.Text) {
                        TIMTextElem textElem = (TIMTextElem) elem;
                        msg.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                            @Override
                            public void onSuccess(TIMUserProfile timUserProfile) {
                                barrageBeans.add(new BarrageViewBean(textElem.getText(), timUserProfile.getNickName(), "", roomDetail.roomid + "", msg.getSender()));
                                barrageview.setIsAssistant(roomDetail.isassistant);
                                barrageview.setData(barrageBeans);
                                barrageview.start();
                            }

                            @Override
                            public void onError(int i, String s) {
                            }
                        });


                    }
                    if (TextUtils.equals(msg.getConversation().getPeer(), roomDetail.imgroupid) && elemType == TIMElemType.Custom) {
                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        String customText = "";
                        customText = new String(customElem.getData());
                        showGiftMessage(customText, msg);
                    }

                }
                break;
            case 86:
                // Code 86 data has the form "giftId/groupId". For example, "12/abc" plays gift
                // 12's effect only when abc equals imgroupid.
                String[] sp = ((String) value.data).split("/");
                if (roomDetail == null) {
                    return;
                }
                if (sp[1].equals(roomDetail.imgroupid)) {
                    if (!isGiftShielded) {//没有屏蔽礼物
                        if (giftList != null) {
                            for (int i = 0; i < giftList.size(); i++) {
                                if (giftList.get(i).id == Integer.valueOf(sp[0])) {
                                    Logger.debug("LiveDetailActivity", "onEvent: " + sp[0] + "/" + lastSvgaGiftId);

                                    //新礼物加入 直接执行 正在播放的 加入队列
                                    if (isSvgaPlaying && !sp[0].equals(lastSvgaGiftId)) {//礼物正在播放

                                        if (isLandscape) {
                                            svgaQueue.add(giftList.get(i).horizontalimgfileurl);
                                        } else {
                                            svgaQueue.add(giftList.get(i).verticalimgfileurl);
                                        }
                                        lastSvgaGiftId = sp[0];
                                    } else if (isSvgaPlaying && sp[0].equals(lastSvgaGiftId)) { //礼物正在播放 且id重复
                                        // This return ends the whole event, not just the loop
                                        // step.
                                        return;
                                    } else { //没有礼物正在播放
                                        if (isLandscape) {
                                            playSvgaGift(giftList.get(i).horizontalimgfileurl);
                                        } else {
                                            playSvgaGift(giftList.get(i).verticalimgfileurl);
                                        }
                                        lastSvgaGiftId = sp[0];
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 89://余额不足
                // Every catalog entry matching the last sent gift id opens a dialog labelled with
                // the name and count, for example "name×3". Its right button opens the wallet.
                for (int j = 0; j < giftList.size(); j++) {
                    Logger.debug("LiveDetailActivity", "onEvent: "+lastGiftId+"/"+giftList.get(j).id);
                    if (lastGiftId == giftList.get(j).id) {
                        BalanceNotEnoughtDialog balanceNotEnoughtDialog = new BalanceNotEnoughtDialog(activity, R.style.dialog_style, giftList.get(j).name + "×" + lastGiftCount);
                        balanceNotEnoughtDialog.setOnClickListener(new BalanceNotEnoughtDialog.OnClickListener() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                startActivity(new Intent(activity, MyWalletActivity.class));
                            }
                        });
                        balanceNotEnoughtDialog.show();
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * For example, 3725 gives "1:02:05" and 125 gives "02:05". timeFormatter appends into
     * formatBuilder, so the builder is cleared first or results would pile up.
     */
    protected String formatTime(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        if (hours > 0) {
            return timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return timeFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * IM listener for incoming messages. Only elements from this room's group are shown: text
     * becomes a barrage line, and custom elements go to showGiftMessage.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage msg : list) {
            // A non-group message is skipped. Later messages in the same batch are still shown.
            if (msg.getConversation().getType() != TIMConversationType.Group) {
                continue;
            }
            for (int i = 0; i < msg.getElementCount(); ++i) {
                TIMElem elem = msg.getElement(i);
                //获取当前元素的类型
                TIMElemType elemType = elem.getType();
                Logger.debug("LiveDetailActivity", "elem type: " + elemType.name() + msg.toString());


                if (TextUtils.equals(msg.getConversation().getPeer(), roomDetail.imgroupid) && elemType == TIMElemType.Text) {
                    TIMTextElem textElem = (TIMTextElem) elem;
                    // Text containing the sender's "+signout" marker or the follow marker is not
                    // shown as barrage.
                    if (!textElem.getText().contains(msg.getSender() + "+signout") && !textElem.getText().contains("关注了主播+zxfollow")) {
                        msg.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                            @Override
                            public void onSuccess(TIMUserProfile timUserProfile) {
                                barrageBeans.add(new BarrageViewBean(textElem.getText(), timUserProfile.getNickName(), "", roomDetail.roomid + "", msg.getSender()));
                                barrageview.setIsAssistant(roomDetail.isassistant);
                                barrageview.setData(barrageBeans);
                                barrageview.start();
                            }

                            @Override
                            public void onError(int i, String s) {
                            }
                        });


                    }
                }
                if (TextUtils.equals(msg.getConversation().getPeer(), roomDetail.imgroupid) && elemType == TIMElemType.Custom) {
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    String customText = "";
                    customText = new String(customElem.getData());
                    showGiftMessage(customText, msg);
                }
            }
        }
        return false;
    }

    /**
     * Grows with every barrage line for the whole life of the activity. The full list is passed to
     * setData before each start.
     */
    private List<BarrageViewBean> barrageBeans = new ArrayList<>();

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the barrage and the player that matches the status. Only playback clears the play
        // icon.
        LoadingDialogUtil.dismissLoading();
        barrageview.pause();
        if (roomDetail != null) {
            if (roomDetail.status == 1) { //直播中
                if (livePlayer != null) {
                    livePlayer.pause();
                }
            } else if (roomDetail.status == 3) {
                if (vodPlayer != null) {
                    vodPlayer.pause();
                }
                mPlayButton.setSelected(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If details have loaded but no conversation exists yet, this fetches the group
        // conversation and registers the listener.
        if (imConversation == null) {
            if (roomDetail != null) {
                imConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomDetail.imgroupid.trim());  //获取会话扩展实例
                TIMManager.getInstance().addMessageListener(LiveDetailActivity.this);
            }
        }

        // Resumes only the player that matches the status, as onPause paused it.
        if (roomDetail != null) {
            if (roomDetail.status == 1) { //直播中
                if (livePlayer != null) {
                    livePlayer.resume();
                }
            } else if (roomDetail.status == 3) {
                if (vodPlayer != null) {
                    vodPlayer.resume();
                }

            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a finger-up that no gesture consumed, the overlay hides and any deferred seek is
        // applied. seekByGesture seeks at once and clears isSeekPending, so after a gesture seek
        // nothing is pending here.
        boolean up = event.getAction() == MotionEvent.ACTION_UP;
        if (!gestureDetector.onTouchEvent(event))//如果没有手势按下
            if (up) {//如果没有手势并且抬起手指
                if (centerView.getVisibility() == View.VISIBLE) {
                    centerView.setVisibility(View.GONE);//手势完成后将视图隐藏
                }
                if (isSeekPending) {//有待执行的拖动进度
                    vodPlayer.seek(seekTargetSeconds);
                    isSeekPending = false;
                }
            }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hideSystemUI is applied again each time focus returns, for example after a dialog or the
        // keyboard closes.
        if (hasFocus) {//重新获得焦点时恢复沉浸式
            View decorView = this.getWindow().getDecorView();
            StatusBarUtil.hideSystemUI(decorView);
        }

    }


    /**
     * Posts the text to the server first. Only on server success is it sent to the IM group, and
     * only after IM success is it added locally as a barrage line and the comment box closed.
     * Server errors show nothing.
     */
    public void sendTextMessage(@NonNull String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入发送内容");
        }
        if (imConversation == null) {
            imConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomDetail.imgroupid.trim());  //获取会话扩展实例
            TIMManager.getInstance().addMessageListener(LiveDetailActivity.this);
        }

        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入文本消息");
            return;
        }
        if (roomDetail != null) {
            ApiRequests.sendLiveChatMessage(roomDetail.roomid, text, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object data) {

                    TIMMessage message = new TIMMessage();
                    TIMTextElem textElem = new TIMTextElem();
                    textElem.setText(text);
                    // A non-zero result from addElement means the element was not added, so
                    // nothing is sent.
                    if (message.addElement(textElem) != 0) {
                        Logger.debug("sendMessage", "addElement failed");
                        return;
                    }
                    imConversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {//发送消息回调
                        @Override
                        public void onError(int code, String desc) {//发送消息失败
                            //错误码 code 和错误描述 desc，可用于定位请求失败原因
                            Logger.debug("sendMessage", "send message failed. code: " + code + " errmsg: " + desc);
                            // Code 10017 clears the input, hides the keyboard and shows the muted
                            // toast. Other failures are only logged.
                            if (code == 10017) {
                                et_comment_land.setText("");
                                KeyboardUtils.hideKeyboard(activity);
                                ToastUtils.show("您已被禁言");
                            }
                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {//发送消息成功
                            Logger.debug("sendMessage", "SendMsg ok");
                            // The sender's own marker messages are not echoed to the barrage,
                            // matching the filter in onNewMessages.
                            if (!text.contains(currentUserId + "+signout") && !text.contains("关注了主播+zxfollow")) {
                                timMessage.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                                    @Override
                                    public void onSuccess(TIMUserProfile timUserProfile) {
                                        barrageBeans.add(new BarrageViewBean(text, timUserProfile.getNickName(), "", roomDetail.roomid + "", timMessage.getSender()));
                                        barrageview.setIsAssistant(roomDetail.isassistant);
                                        barrageview.setData(barrageBeans);
                                        barrageview.start();
                                        rl_comment_land.setVisibility(View.GONE);
                                        KeyboardUtils.hideKeyboard(activity);
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                    }
                                });

                            }
                        }
                    });
                }

                @Override
                public void erro(Object data) {

                }
            });

        }

    }

    //处理收到的礼物消息：弹幕、礼物动画和SVGA特效
    private void showGiftMessage(String customText, TIMMessage msg) {
        // The JSON gives giftId, giftNum and userHeader. For a matching, unshielded catalog gift,
        // type 2 adds a barrage line and type 1 shows the banner. The effect is then played or
        // queued by the same rules as event 86.
        SmallCustomMessage customMessage = new Gson().fromJson(customText, SmallCustomMessage.class);
        msg.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                for (int j = 0; j < giftList.size(); j++) {
                    if (customMessage.giftId.equals(String.valueOf(giftList.get(j).id)) && !isGiftShielded) {
                        if (giftList.get(j).gifttype == 2) { //送上了
                            barrageBeans.add(new BarrageViewBean("送上了" + customMessage.giftNum + giftList.get(j).name, timUserProfile.getNickName(), giftList.get(j).imgpathfileurl, roomDetail.roomid + "", msg.getSender()));
                            barrageview.setIsAssistant(roomDetail.isassistant);
                            barrageview.setData(barrageBeans);
                            barrageview.start();
                        } else if (giftList.get(j).gifttype == 1) {//礼物
                            showGiftAnim(customMessage.userHeader, timUserProfile.getNickName(), giftList.get(j).name, giftList.get(j).imgpathfileurl, customMessage.giftNum);
                        }
                        //新礼物加入 直接执行 正在播放的 加入队列
                        if (isSvgaPlaying && !customMessage.giftId.equals(lastSvgaGiftId)) {//礼物正在播放

                            if (isLandscape) {
                                svgaQueue.add(giftList.get(j).horizontalimgfileurl);
                            } else {
                                svgaQueue.add(giftList.get(j).verticalimgfileurl);
                            }
                            lastSvgaGiftId = customMessage.giftId;
                        } else if (isSvgaPlaying && customMessage.giftId.equals(lastSvgaGiftId)) { //礼物正在播放 且id重复
                            // This return leaves the profile callback, so later catalog entries
                            // are not checked.
                            return;
                        } else { //没有礼物正在播放
                            if (isLandscape) {
                                playSvgaGift(giftList.get(j).horizontalimgfileurl);
                            } else {
                                playSvgaGift(giftList.get(j).verticalimgfileurl);
                            }
                            lastSvgaGiftId = customMessage.giftId;
                        }
                    }

                }

            }

            @Override
            public void onError(int i, String s) {

            }
        });

    }

    /**
     * 发送自定义消息
     */
    private SmallCustomMessage pendingCustomMessage;

    /**
     * Sends text as the bytes of a custom element. On success, the sender's own gift is shown from
     * pendingCustomMessage, and a "成功送出" toast appears for each catalog entry matching the sent
     * id.
     */
    public void sendCustomMessage(String text) {
        if (imConversation == null) {
            imConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomDetail.imgroupid.trim());  //获取会话扩展实例
            TIMManager.getInstance().addMessageListener(LiveDetailActivity.this);
        }

        TIMMessage msg = new TIMMessage();
        //添加消息内容
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes());
        elem.setDesc("this is one custom message");//desc是自定义消息的描述
        // A non-zero result from addElement stops the send before anything goes to the group.
        if (msg.addElement(elem) != 0) {
            Logger.debug("sendCustomMessage", "addElement failed");
            return;
        }
        imConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            //发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                Logger.debug("LiveDetailActivity", "send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {//发送消息成功
                showGiftMessage(new Gson().toJson(pendingCustomMessage), timMessage);
                SmallCustomMessage sentGift = new Gson().fromJson(text, SmallCustomMessage.class);
                for (int i = 0; i < giftList.size(); i++) {
                    if (sentGift.giftId.equals(String.valueOf(giftList.get(i).id))) {
                        ToastUtils.show("成功送出" + sentGift.giftNum + "个" + giftList.get(i).name);
                    }
                }


                //获取消息主体
                for (int i = 0; i < timMessage.getElementCount(); ++i) {
                    // Only logs the payload of each custom element that was sent.
                    TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(i);
                    //获取当前元素的类型
                    TIMElemType elemType = customElem.getType();
                    if (elemType.equals(TIMElemType.Custom)) {
                        Logger.debug("LiveDetailActivity", "SendMsg ok" + new String(customElem.getData()) + "/" + elemType);

                    }
                }

            }
        });


    }


    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (vodPlayer != null) {
                // Seek target in seconds. For example, 120000 ms with the bar at 25 gives
                // 120*25/100 = 30.
                vodPlayer.seek((videoDurationMs / 1000) * seekBar.getProgress() / 100);
            }
        }
    };


    private SVGAImageView svgaImageView;
    private PresentLandDialog presentDialog;
    //SVGA礼物特效是否正在播放
    private boolean isSvgaPlaying;
    //等待播放的SVGA礼物特效地址
    private List<String> svgaQueue = new ArrayList<>();

    /**
     * Marks an effect as playing, schedules the 5-second reset, and decodes the URL in the
     * background. On success the shared view starts the animation. A bad URL or decode error
     * leaves the flag set until the reset, and queued effects wait for the next onFinished.
     */
    public void playSvgaGift(String imgUrl) {
        isSvgaPlaying = true;
        rl_svga_container.postDelayed(() -> resetSvgaPlaying(), 5000);
        try {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            parser.setFrameSize(100, 100);
            parser.decodeFromURL(new URL(imgUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    svgaImageView.setVideoItem(svgaVideoEntity);
                    svgaImageView.startAnimation();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Changes brightness by twice the drag's share of the control height. Starting at 0.5, a 100
     * px upward drag in a 1000 px area gives 0.5 + 0.2 = 0.7, shown as 70%. The value is clamped
     * to 0-1 and set on this window only.
     */
    protected void adjustBrightness(float deltaY) {
        centerView.setVisibility(View.VISIBLE);
        hideControls();
        centerView.setProVisibility(View.VISIBLE);//显示进度条
        Window window = PlayerDensityUtils.scanForActivity(activity).getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 亮度调节
        centerView.setIcon(R.mipmap.dkplayer_ic_action_brightness);
        int height = fl_video_control.getMeasuredHeight();
        // -1 means the window follows the system setting, so 0.5 is used as the starting point for
        // this gesture.
        if (startBrightness == -1.0f) {
            startBrightness = 0.5f;
        }
        float brightness = startBrightness + (2 * deltaY) / height * 1.0f;
        if (brightness < 0) {
            brightness = 0f;
        }
        if (brightness > 1.0f) {
            brightness = 1.0f;
        }
        int percent = (int) (brightness * 100);
        centerView.setTextView(percent + "%");
        centerView.setProPercent(percent);
        centerView.showPercentStyle();
        attributes.screenBrightness = brightness;
        window.setAttributes(attributes);
    }

    /**
     * Set when a gesture seek is waiting for the finger to lift. seekTargetSeconds holds the
     * clamped target.
     */
    boolean isSeekPending;
    int seekTargetSeconds;
    StringBuilder formatBuilder;
    Formatter timeFormatter;

    /**
     * 滑动改变进度
     *
     * @param deltaX
     */
    protected void seekByGesture(float deltaX) {
        // A drag across the full control width moves up to 120 s. Because deltaX is start x minus
        // current x, dragging right by half the width gives +60 s from the current position. The
        // forward or back label measures from the seek bar's position rather than the player's.
        if (vodPlayer == null) return;
        centerView.setVisibility(View.VISIBLE);
        hideControls();
        centerView.setProVisibility(View.GONE);
        int width = fl_video_control.getMeasuredWidth();
        float horizontalDistance = -deltaX;
        int seekTime = 0;
        int duration = (int) vodPlayer.getDuration();
        int currentPosition = (int) vodPlayer.getCurrentPlaybackTime();//当前播放时间
        seekTime = (int) (horizontalDistance / width * 120 + currentPosition);
        int barPosition = seekBar.getProgress()*duration/100;
        int forwardOffset = seekTime-barPosition;
        Log.d("ddddd", "slideToChangePosition: "+forwardOffset+"/"+barPosition);
        if (seekTime > currentPosition) {//目标时间大于当前播放时间
            centerView.setGoOrBack(R.mipmap.icon_classdetail_go);
            centerView.setSeekText("前进", formatTimeWithUnits(forwardOffset));
        } else {
            centerView.setGoOrBack(R.mipmap.icon_classdetail_back);
            int backwardOffset = barPosition - seekTime;
            if (backwardOffset > 0) {
                centerView.setSeekText("后退", formatTimeWithUnits(backwardOffset));
            }
        }
        // The target is clamped to 0 to duration only after the label is set. The time text and
        // the seek itself use the clamped value.
        if (seekTime > duration) {
            seekTime = duration;
        }
        if (seekTime < 0) {
            seekTime = 0;
        }

        seekTargetSeconds = seekTime;
        centerView.setTextView(formatTime(seekTime) + "/" + formatTime(duration));
        centerView.showSeekStyle();
        isSeekPending = true;
        boolean fastSeek = true;//快速寻轨
        // fastSeek is always true, so each scroll step seeks at once and clears the pending flag.
        if (fastSeek) {
            vodPlayer.seek(seekTargetSeconds);
            isSeekPending = false;
        }
    }
     /**
      * For example, 3725 gives "1小时2分5秒", 65 gives "1分5秒" and 5 gives "5秒".
      */
     protected String formatTimeWithUnits(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);

        if (hours > 0) {
            return hours + "小时" + minutes + "分" + seconds + "秒";
        }
        if (minutes > 0) {
            return minutes + "分" + seconds + "秒";
        }

        return seconds + "秒";
    }

    /**
     * 滑动改变声音大小
     *
     * @param deltaY
     */
    protected void adjustVolume(float deltaY) {
        centerView.setVisibility(View.VISIBLE);
        hideControls();
        centerView.setProVisibility(View.VISIBLE);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Uses the same relative scheme as brightness, on the music stream. With max 15 and start
        // 5, an upward drag of a quarter of the height gives fraction 0.5 and volume 12.5, stored
        // as 12 and shown as 83%.
        float fraction = (2 * deltaY) / fl_video_control.getMeasuredHeight();
        float max = streamMaxVolume;
        float volume = startVolume + fraction * max;
        if (volume > max) {
            volume = max;
        }
        // Below zero, the icon switches to muted and the volume is clamped to 0.
        if (volume < 0) {
            centerView.setIcon(R.mipmap.dkplayer_ic_action_volume_off);
            volume = 0;
        } else {
            centerView.setIcon(R.mipmap.dkplayer_ic_action_volume_up);
        }
        centerView.showPercentStyle();
        int percent = (int) (volume / max * 100);
        centerView.setTextView(percent + "%");
        centerView.setProPercent(percent);
        // Flags of 0 change the volume without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
    }

    /**
     * 全屏时根据手势调节进度、声音或亮度
     */
    protected class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Gestures count only in full screen and away from the screen edge. Returning true
            // makes onControlTouch consume the down event, so the control area keeps receiving the
            // rest of the gesture.
            if (isFullScreen) {
                if (!PlayerDensityUtils.isEdge(activity, e)) {//不在屏幕边缘时才处理手势
                    startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//手势按下获取当前音量
                    startBrightness = PlayerDensityUtils.scanForActivity(activity).getWindow().getAttributes().screenBrightness;//手势按下获取当前亮度
                    isFirstScroll = true;
                    isVolumeScroll = false;
                    isBrightnessScroll = false;
                    return true;
                }
            }
            return super.onDown(e);
        }

        /**
         * The gesture mode is chosen on the first scroll after a down and kept until the next
         * down.
         */
        private boolean isFirstScroll, isHorizontalScroll, isVolumeScroll, isBrightnessScroll;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (isFullScreen) {//全屏
                if (!PlayerDensityUtils.isEdge(activity, e1)) {//不在屏幕边缘时才处理手势
                    float deltaY = e1.getY() - e2.getY();//上下滑动
                    float deltaX = e1.getX() - e2.getX();//左右滑动

                    if (isFirstScroll) {//初始状态
                        // The first scroll step decides the mode. Horizontal movement seeks.
                        // Vertical movement changes volume on the right half of the screen and
                        // brightness on the left half.
                        boolean isHorizontal = Math.abs(distanceX) >= Math.abs(distanceY);//当前横向滑动的距离大于纵向，属于横向手势
                        isHorizontalScroll = isHorizontal;//控制是否进入进度条处理中
                        if (!isHorizontal) {//纵向
                            if (e2.getX() > (PlayerDensityUtils.getScreenWidth(activity, true) / 2)) {//位置大于屏幕宽度的一半【右半屏】
                                isVolumeScroll = true;//显示音量控制
                            } else {
                                isBrightnessScroll = true;
                            }
                        }
                        isFirstScroll = false;
                    }
                    //直播中不处理手势
                    if(roomDetail.status!=1){
                        // Only one adjuster runs per step, following the mode chosen on the first
                        // step.
                        if (isHorizontalScroll) {//更改播放进度
                            seekByGesture(deltaX);
                        } else if (isVolumeScroll) {//调节音量
                            adjustVolume(deltaY);
                        } else if (isBrightnessScroll) {//调节亮度
                            adjustBrightness(deltaY);
                        }
                    }

                    return true;
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {//双击播放/暂停
            // A double tap toggles playback unless the screen is locked.
            if (!isScreenLocked) {
                togglePlayPause();
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (isControlsVisible) {
                hideControls();
            } else {
                // Status 2 never shows the controls on tap, and type 3 rooms show them only when
                // appointmentstatus is true.
                if (roomDetail.status == 2) {
                    return true;
                } else if (roomDetail.type == 3) {
                    if (!roomDetail.appointmentstatus) {
                        return true;
                    }
                }
                showControls(hideDelayMs);//显示控制视图
            }
            return true;
        }
    }

}
