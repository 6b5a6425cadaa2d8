/*
 * Runs a course detail screen: a TXVodPlayer playback area, a horizontal chapter catalog, author
 * info, a comment list and panels for VIP or purchase. onCreate reads the intent extras and
 * requests the course detail and the first comment page. When the detail arrives, loadCourseDetail
 * fills catalogList and calls initPlayer, which builds a new player and lets selectSavedChapter
 * start the chapter whose id matches courseId. Each start goes through playCatalogItem or
 * playCourse, which check pay, purchase, login and VIP flags and then either call playChapter or
 * playVideo, or call checkAccess to show a locked-content panel. Player events keep both seek bars
 * and the time labels up to date, and remember the position on an error so a refresh can resume
 * there. Landscape turns on a fullscreen layout and the swipe gestures for seek, volume and
 * brightness; currentIndex, catalogList, courseDetail and the controlsVisible, locked and
 * fullscreen flags are the state shared by all these paths.
 */
package evrovia.app.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;
import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.adapter.MiddleCommentAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.ClassShareDialog;
import evrovia.app.dialog.DoubleSpeedDialog;
import evrovia.app.dialog.LandClassListDialog;
import evrovia.app.dialog.LiveShareDialog;
import evrovia.app.dialog.ReceiverCouponDialog;
import evrovia.app.dialog.TongYongDialog;
import evrovia.app.model.AuthorBean;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.model.GetChildDetailModel;
import evrovia.app.model.GetMyCouponListModel;
import evrovia.app.model.RelationinfoBean;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.IndexCallback;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.ScreenUtil;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.UserManager;
import evrovia.app.utils.Logger;
import evrovia.app.utils.statusbar.StatusBarUtil;
import evrovia.app.utils.ApiRequests;
import evrovia.app.view.player.CenterView;
import evrovia.app.view.player.MarqueeTextView;
import evrovia.app.view.player.PlayerDensityUtils;

/**
 * 【播放详情页】
 */
public class ClassDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Replaced on every successful detail load by initPlayer, and null until the first one, so
     * most handlers check it before use.
     */
    public TXVodPlayer vodPlayer;
    @BindView(R.id.tx_video_view)
    TXCloudVideoView tx_video_view;
    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    /**
     * A second seek bar kept in step with seekBar: both get the same listener and, on every
     * progress event, the same played and buffered percentages.
     */
    @BindView(R.id.sb_seek_bar)
    SeekBar sb_seek_bar;
    /**
     * The two time labels here are set together with curr_time and total_time, so each layout
     * shows the same formatted values.
     */
    @BindView(R.id.tv_time_play)
    TextView tv_time_play;
    @BindView(R.id.tv_time_total)
    TextView tv_time_total;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.cl_author)
    ConstraintLayout cl_author;
    @BindView(R.id.iv_circleBg)
    ImageView iv_circleBg;
    @BindView(R.id.iv_videoToAudio_land)
    ImageView iv_videoToAudio_land;
    @BindView(R.id.ll_videoToaudio)
    LinearLayout ll_videoToaudio;
    @BindView(R.id.tv_author_sign)
    TextView tv_author_sign;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_learn_num)
    TextView tv_learn_num;
    @BindView(R.id.ll_container_comment)
    LinearLayout ll_container_comment;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.iv_play_status)
    ImageView iv_play_status;
    /**
     * Shows the wall clock as HH:mm and is refreshed each time showControls runs, not on a timer.
     */
    @BindView(R.id.sys_time)
    TextView sys_time;
    @BindView(R.id.curr_time)
    TextView curr_time;
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.fullscreen)
    ImageView fullscreenView;
    @BindView(R.id.et_replay_comment)
    EditText et_replay_comment;
    @BindView(R.id.rv_catalog)
    RecyclerView rv_catalog;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.tv_classList)
    TextView tv_classList;
    @BindView(R.id.tv_title_class)
    TextView tv_title_class;
    /**
     * Shifted by -8dp in portrait and +8dp in landscape by initLists and onConfigurationChanged.
     */
    @BindView(R.id.bottom_container)
    LinearLayout mBottomContainer;
    /**
     * Thin progress line that is shown while the controls are hidden and hidden while they are
     * shown, unless the screen is locked.
     */
    @BindView(R.id.bottom_progress)
    ProgressBar mBottomProgress;
    @BindView(R.id.top_container)
    LinearLayout mTopContainer;
    @BindView(R.id.title)
    MarqueeTextView mTitle;
    @BindView(R.id.iv_play)
    ImageView mPlayButton;
    @BindView(R.id.tv_double_speed)
    TextView tv_double_speed;
    @BindView(R.id.ll_detail_top)
    LinearLayout ll_detail_top;
    @BindView(R.id.iv_class_detail)
    ImageView iv_class_detail;
    @BindView(R.id.iv_right_share)
    ImageView iv_right_share;
    @BindView(R.id.fl_play_view)
    FrameLayout fl_play_view;
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.fl_video_control)
    FrameLayout fl_video_control;
    @BindView(R.id.fl_audio_control)
    FrameLayout fl_audio_control;
    @BindView(R.id.net_scroll_view)
    NestedScrollView net_scroll_view;
    @BindView(R.id.sc_iv_detail)
    ScrollView sc_iv_detail;
    @BindView(R.id.ll_vip_container)
    LinearLayout ll_vip_container;
    @BindView(R.id.tv_price_class)
    TextView tv_price_class;
    @BindView(R.id.ll_buy_course_container)
    LinearLayout ll_buy_course_container;
    /**
     * Both adapters wrap commentList and catalogList, so those lists are changed in place and then
     * notified, never reassigned.
     */
    MiddleCommentAdapter commentAdapter;
    CatalogAdapter catalogAdapter;
    GestureDetector gestureDetector;
    /**
     * Set from each detail response; null until the first one arrives, and several click paths
     * return early while it is null.
     */
    GetChildDetailModel courseDetail;
    /**
     * The chapter last passed to playChapter.
     */
    GetChildDetailModel.ChildsBean currentChild;
    Animation fadeInAnim;
    Animation fadeOutAnim;
    /**
     * Writes into formatBuilder; formatTime and formatDuration clear the builder before each use
     * because the formatter appends.
     */
    Formatter formatter;
    StringBuilder formatBuilder;
    /**
     * Taken from the "fromType" extra, -1 when absent.
     */
    int fromType;
    /**
     * Index into catalogList of the selected chapter. It starts at 0 and is moved by
     * next/previous, catalog taps, the landscape list dialog, event 71 and selectSavedChapter.
     */
    int currentIndex;
    /**
     * Total length in milliseconds from the latest progress event; it stays 0 until the first
     * event, which makes the seek bar listener seek to 0.
     */
    private int duration;
    /**
     * Sent as "0" when the extra is missing or empty.
     */
    String parentId;
    /**
     * The "id" extra. Used to find the starting chapter, to load comments, in the browse and leave
     * records, and as the numeric pid of local comments.
     */
    String courseId;
    /**
     * Timestamp sent with each comment page request, refreshed on every call.
     */
    long requestTime;
    Disposable disposable;
    /**
     * Milliseconds before the controls hide themselves after showControls.
     */
    int controlsHideDelay = 8000;
    /**
     * Tracks whether the controls are shown, so showControls and hideControls animate only on an
     * actual change.
     */
    boolean controlsVisible;
    /**
     * While set, fullscreen show and hide leave the containers alone, and double taps do not
     * toggle playback.
     */
    boolean locked;
    boolean fullscreen;
    CenterView centerView;
    /**
     * Turned on by entering fullscreen or unlocking and off by leaving fullscreen or locking; the
     * swipe gestures do nothing while it is false.
     */
    boolean gestureEnabled;
    boolean seekPending;
    /**
     * Seek position in whole seconds chosen by the last horizontal swipe; seekPending marks a seek
     * that has not been sent yet.
     */
    int seekTarget;
    AudioManager audioManager;
    /**
     * Volume and window brightness captured when a gesture starts; swipes add to these values
     * instead of to the current ones.
     */
    int startVolume;
    float startBrightness;
    /**
     * Reset to the course ptype on each detail load and toggled between 1 and 2 by the video/audio
     * switch; when it is 2, onPause pauses the player.
     */
    private int playType;
    private ObjectAnimator rotateAnimator;
    /**
     * Kept in a field so the selection callback can refresh the dialog that created it.
     */
    private LandClassListDialog landClassDialog;
    /*是否带有课程ID*/
    boolean hasCourseId = false;
    /*登录校验标记*/
    boolean loginChecked = false;
    /*播放进度*/
    int startPosition;
    /**
     * Set in onCreate only when an id and a nonzero "duration" extra were both passed, and cleared
     * after the first seek in onPlayStarted, so the saved position is applied once.
     */
    boolean seekOnStart = false;
    /**
     * 优惠券
     */
    private ReceiverCouponDialog couponDialog;
    private List<GetMyCouponListModel> couponList = new ArrayList<>();

    /**
     * Last rate picked in the speed dialog; it is passed back to the dialog as the current choice.
     */
    private float playbackSpeed = 1.0f;
    private int currentProgressMs;   // 由进度事件更新
    private int resumeProgressMs;    // 发生错误时记录，恢复后使用
    /**
     * Set when the error text is seen and cleared at the next play start, which then seeks to
     * resumeProgressMs.
     */
    private boolean needResumeSeek;
    private List<CommentGettoplistModel> commentList = new ArrayList<>();
    private List<GetChildDetailModel.ChildsBean> catalogList = new ArrayList<>();

    /*【进度事件】*/
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar
            .OnSeekBarChangeListener() {
        // Only the release of the thumb seeks; dragging changes nothing until then.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //进度条拖动完毕，跳转到对应位置
            if (vodPlayer != null) {
                // Converts the percent to seconds: duration 250000 ms gives 250 s, and progress 40
                // gives 250 * 40 / 100 = 100 s. The division by 1000 comes first, so 250999 ms
                // also counts as 250 s.
                vodPlayer.seek(duration / 1000 * seekBar.getProgress() / 100);
            }
        }
    };

    /**
     * 延时隐藏播放控制组件
     */
    protected final Runnable hideControlsTask = this::onHideTimeout;

    /**
     * Sets only parentId and id, so a screen opened this way has no start position and seekOnStart
     * stays false.
     */
    public static Intent createIntent(Context context, String parentId, String id) {
        return new Intent(context, ClassDetailActivity.class)
                .putExtra("parentId", parentId)
                .putExtra("id", id);
    }

    /**
     * 初始化：腾讯云播放器
     */
    private void initPlayer() {
        // Stops any earlier player and clears its last frame, because each reload of the detail
        // builds a fresh player.
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
        vodPlayer = new TXVodPlayer(this);
        vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        if (vodPlayer == null) {
            return;
        }

        vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        // Binds the player output to the video view and wires both seek bars before any start, so
        // the first progress event has somewhere to land.
        vodPlayer.setPlayerView(tx_video_view);

        sb_seek_bar.setOnSeekBarChangeListener(seekBarListener);
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        /*播放事件监听*/
        vodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                Logger.debug("ClassDetailActivity", "onPlayEvent:txVodPlayer " + bundle.toString());
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        Logger.debug("ClassDetailActivity", "onPlayEvent:PLAY_EVT_PLAY_BEGIN ");
                        // At play start the background shows the course cover when the course
                        // ptype is 2, and the bundled music image otherwise.
                        Glide.with(activity)
                                .load((courseDetail.curriculum.ptype.intValue() == 2 ? courseDetail.curriculum.coverimgfileurl
                                        : R.mipmap.bg_music_play))
                                .into(iv_background);
                        ll_refresh.setVisibility(View.GONE);
                        //恢复到出错前的进度
                        if (needResumeSeek) {
                            needResumeSeek = false;
                            vodPlayer.seek(resumeProgressMs / 1000);
                        }
                        // Posted to the UI thread so the play button, the spinner and the one-time
                        // start seek change on the main thread.
                        runOnUiThread(ClassDetailActivity.this::onPlayStarted);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        Logger.debug("ClassDetailActivity", "onPlayEvent:PLAY_EVT_PLAY_PROGRESS ");
                        // Both values are in milliseconds; duration also feeds the seek bar
                        // listener and the percentages below.
                        currentProgressMs = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                        duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                        //进度条总时长为0时直接return，防止除零
                        if (duration == 0) {
                            // Returning here also skips the error-text check after the switch for
                            // this event.
                            return;
                        }

                        String totalDuration = TimeUtil.formatDuration(duration / 1000);
                        tv_time_total.setText(totalDuration);
                        total_time.setText(totalDuration);
                        String currentDuration = TimeUtil.formatDuration(currentProgressMs / 1000);
                        curr_time.setText(currentDuration);
                        tv_time_play.setText(currentDuration);

                        //缓冲进度
                        int playableDuration = bundle.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);
                        // Percent of the total: for duration 200000, playable 50000 gives 25 and
                        // current 30000 gives 15, and the same values go to both bars.
                        sb_seek_bar.setSecondaryProgress(playableDuration * 100 / duration);
                        seekBar.setSecondaryProgress(playableDuration * 100 / duration);
                        seekBar.setProgress(currentProgressMs * 100 / duration);
                        sb_seek_bar.setProgress(currentProgressMs * 100 / duration);
                        break;
                    // Only logged; no UI changes here.
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                        // 网络断开
                        Logger.debug("ClassDetailActivity", "onPlayEvent:PLAY_ERR_NET_DISCONNECT ");
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        Logger.debug("ClassDetailActivity", "onPlayEvent:PLAY_EVT_PLAY_END ");
                        // At the end of a chapter this simulates a tap on the next button, so the
                        // same bounds check, highlight move and access check as a manual tap
                        // apply.
                        iv_next.performClick();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                        loading.setVisibility(View.VISIBLE);
                        ll_refresh.setVisibility(View.GONE);
                        break;
                    case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                        loading.setVisibility(View.GONE);
                        break;
                }
                //错误弹框
                if (bundle.toString().contains("播放错误")) {
                    loading.setVisibility(View.GONE);
                    ToastUtils.show("播放失败");
                    needResumeSeek = true;
                    ll_refresh.setVisibility(View.VISIBLE);
                    resumeProgressMs = currentProgressMs;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });

        // Called last, after the listener is attached, so the first chapter starts on a fully
        // wired player.
        selectSavedChapter();
    }

    /**
     * The start position goes to seek unchanged, so the "duration" extra is read as seconds.
     */
    private void onPlayStarted() {
        iv_play_status.setSelected(true);
        loading.setVisibility(View.GONE);
        if (startPosition != 0 && seekOnStart) {
            vodPlayer.seek(startPosition);
            seekOnStart = false;
        }
    }


    private void initViews() {
        // The same two animation objects are shared by the containers and the progress line.
        fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.dkplayer_anim_alpha_in);
        fadeOutAnim = AnimationUtils.loadAnimation(activity, R.anim.dkplayer_anim_alpha_out);

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // Overlay for gesture feedback (percent, seek text), hidden until a swipe shows it.
        centerView = new CenterView(activity);
        //默认隐藏
        centerView.setVisibility(GONE);
        fl_video_control.addView(centerView);

        gestureDetector = new GestureDetector(activity, new GestureListener());
        //播放器手势控制（控制快进，快退，以及音量大小控制）
        fl_video_control.setOnTouchListener((view, motionEvent) -> onVideoTouch(view, motionEvent));
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    /*
     * 初始化列表
     * */
    private void initLists() {
        // The catalog scrolls sideways; its adapter wraps catalogList, which stays empty until the
        // detail response fills it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_catalog.setLayoutManager(linearLayoutManager);
        catalogAdapter = new CatalogAdapter(catalogList);
        rv_catalog.setAdapter(catalogAdapter);

        rv_comment.setLayoutManager(new LinearLayoutManager(activity));
        // Runs before loadCourseDetail in onCreate, so courseId is already read when it reaches
        // the comment adapter.
        commentAdapter = new MiddleCommentAdapter(commentList, 5, courseId);
        // Shown by the adapter while commentList is empty.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_comment, null);
        ((TextView) emptyView.findViewById(R.id.tv_name)).setText("暂无评论");
        commentAdapter.setEmptyView(emptyView);
        rv_comment.setAdapter(commentAdapter);
        /*头部配置信息*/
        mBottomContainer.setTranslationY(ImageUtils.dpToPx(activity, -8.0F));
        mTopContainer.setVisibility(VISIBLE);
        iv_right_share.setVisibility(VISIBLE);
    }

    /**
     * 播放器手势控制（控制快进，快退，以及音量大小控制）
     */
    private boolean onVideoTouch(View v, MotionEvent event) {
        // In portrait the event goes to the base Activity touch handling, not to this class's
        // onTouchEvent, so the gesture detector sees nothing; landscape passes it to the detector.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return super.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Target of hideControlsTask, which showControls posts on fl_video_control after the delay.
     */
    private void onHideTimeout() {
        hideControls();
    }

    /*
     * 关注成功。
     * */
    private void onFollowSuccess(int mark) {
        courseDetail.curriculum.author.isfans = true;
        tv_attention.setText("已关注");
        tv_attention.setSelected(false);
    }

    /**
     * The keyboard send action hides the keyboard and sends; exceptions are only printed, and true
     * tells the editor the action was handled.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            KeyboardUtils.hideKeyboard(activity);
            try {
                sendComment();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /*播放整个课程*/
    private void playVideo(GetChildDetailModel.ChildsBean.VideoBean video) {
        // Redraws the catalog so the highlight matches the entry being played.
        catalogAdapter.notifyDataSetChanged();
        tv_title_class.setText(courseDetail.curriculum.title);
        if (activity == null) return;
        //播放之前先暂停
        if (vodPlayer != null) vodPlayer.pause();
        if (courseDetail.curriculum.paytype == 1 && playType == 1) {
            iv_background.setVisibility(VISIBLE);
            ll_videoToaudio.setVisibility(VISIBLE);
            Glide.with(activity).load(courseDetail.curriculum.coverimgfileurl).
                    apply(RequestOptions.bitmapTransform(new BlurTransformation(25))).into(iv_background);
        } else {
            Glide.with(activity).load(getResources().getDrawable(R.mipmap.bg_music_play)).into(iv_background);
            fl_audio_control.setVisibility(courseDetail.curriculum.ptype.intValue() == 1 ? VISIBLE : GONE);
            fl_video_control.setVisibility(courseDetail.curriculum.ptype.intValue() == 2 ? VISIBLE : GONE);
            iv_background.setVisibility(courseDetail.curriculum.ptype.intValue() == 1 ? VISIBLE : GONE);
        }
        vodPlayer.startVodPlay(courseDetail.curriculum.video.url);
        mTitle.setText(courseDetail.curriculum.title);
        mPlayButton.setSelected(true);
        loading.setVisibility(GONE);
        // Shows the controls and schedules them to hide after controlsHideDelay.
        showControls(controlsHideDelay);
    }

    /**
     * Used by the gesture double tap; it also clears the global small-window flag.
     */
    private void pausePlayback() {
        if (vodPlayer != null) {
            vodPlayer.pause();
            MyApplication.smallWindowVisible = false;
            mPlayButton.setSelected(false);
        }
    }

    private void resumePlayback() {
        if (vodPlayer != null) {
            vodPlayer.resume();
            mPlayButton.setSelected(true);
        }
    }

    /**
     * Finds the catalog entry whose id equals courseId. For ids [11, 12, 13] and courseId "12",
     * index 1 is marked, scrolled to and played. With no match and a non-empty catalog nothing
     * starts; playCourse runs only when the catalog is empty.
     */
    private void selectSavedChapter() {
        if (catalogList != null && catalogList.size() != 0) {
            int selectedIndex = -1;
            for (int i = 0; i < catalogList.size(); i++) {
                if (TextUtils.equals(courseId, catalogList.get(i).id)) {
                    selectedIndex = i;
                    break;
                }
            }
            if (selectedIndex != -1) {
                currentIndex = selectedIndex;
                catalogList.get(selectedIndex).isClick = true;
                catalogAdapter.notifyDataSetChanged();
                rv_catalog.scrollToPosition(selectedIndex);
                playCatalogItem();
                return;
            }
        }

        if (courseDetail != null && courseDetail.curriculum != null && catalogList.size() == 0) {
            playCourse();
        }
    }

    /*
     * 发送评论
     * */
    private void sendComment() {
        String contents = et_replay_comment.getText().toString().trim();
        ApiRequests.addComment(courseDetail.curriculum.ptype, courseDetail.curriculum.id, 0, contents, 0, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel<Integer> rootModel = (GlobalBeanModel<Integer>) object;
                if (rootModel != null && rootModel.data != null) {
                    addLocalComment(et_replay_comment.getText().toString().trim(), rootModel.data);
                }
            }

            @Override
            public void erro(Object object) {

            }
        });

    }

    /*付费章节图标*/
    private void setPriceIcon(GetChildDetailModel.ChildsBean childsBean, ImageView iv_free_clock) {
        // paytype 1 shows the red free icon. paytype 2 shows the grey clock, or the free icon once
        // the chapter is bought. Other values leave the view as it was.
        int paytype = childsBean.paytype;
        switch (paytype) {
            case 1:
                iv_free_clock.setVisibility(VISIBLE);
                iv_free_clock.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_free_red));
                break;
            case 2:
                iv_free_clock.setVisibility(VISIBLE);
                iv_free_clock.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_clock_grey_10dp));
                if (childsBean.isbuy) {
                    iv_free_clock.setVisibility(VISIBLE);
                    iv_free_clock.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_free_red));
                }
        }
    }

    /**
     * Refreshes the clock, then animates only on a hidden-to-shown change. In fullscreen with the
     * lock on, nothing is shown but the state still becomes visible. A timeout of 0 means no
     * auto-hide.
     */
    private void showControls(int timeoutMs) {
        if (sys_time != null) {
            sys_time.setText(getClockTime());
        }
        if (!controlsVisible) {
            if (fullscreen) {
                if (!locked) {
                    showContainers();
                }
            } else {
                mBottomContainer.setVisibility(VISIBLE);
                mBottomContainer.startAnimation(fadeInAnim);
            }
            if (!locked) {
                mBottomProgress.setVisibility(GONE);
                mBottomProgress.startAnimation(fadeOutAnim);
            }
            controlsVisible = true;
        }
        // The pending hide is removed before a new one is posted, so only one is ever queued and
        // each call restarts the countdown.
        fl_video_control.removeCallbacks(hideControlsTask);
        if (timeoutMs != 0) {
            fl_video_control.postDelayed(hideControlsTask, timeoutMs);
        }
    }

    private void showContainers() {
        mBottomContainer.setVisibility(VISIBLE);
        mBottomContainer.startAnimation(fadeInAnim);
        mTopContainer.setVisibility(VISIBLE);
        mTopContainer.startAnimation(fadeInAnim);
    }

    /*
     * 章节是否收费试听
     * */
    private void checkAccess(int index) {
        if (!UserManager.getInstance().isLoggedIn()) {
            ToastUtils.show("注册登录后学习");
            return;
        }
        if (catalogList.get(index).paytype == 1 ||
                (catalogList.get(index).isvipfree && (UserManager.getInstance().isVip())) ||
                (catalogList.get(index).paytype == 2 && (catalogList.get(index).isbuy))) {
            ll_container_comment.setVisibility(VISIBLE);
            ll_vip_container.setVisibility(GONE);
            ll_buy_course_container.setVisibility(GONE);
        } else if (catalogList.get(index).isvipfree) {
            ll_container_comment.setVisibility(GONE);
            ll_vip_container.setVisibility(VISIBLE);
            ll_buy_course_container.setVisibility(GONE);
            ToastUtils.show("请购买课程");
        } else if (catalogList.get(index).paytype == 2 && catalogList.get(index).singlesale) {
            ll_container_comment.setVisibility(GONE);
            ll_vip_container.setVisibility(GONE);
            ll_buy_course_container.setVisibility(VISIBLE);
            tv_price_class.setText(courseDetail.curriculum.price + "");
            ToastUtils.show("请购买课程");
        } else {
            ll_container_comment.setVisibility(VISIBLE);
            ll_vip_container.setVisibility(GONE);
            ll_buy_course_container.setVisibility(GONE);
        }
    }


    /**
     * 播放/暂停切换
     */
    protected void togglePlayPause() {
        if (vodPlayer != null){
            if (vodPlayer.isPlaying()) {
                pausePlayback();
            } else {
                resumePlayback();
            }
        }
    }

    /**
     * A new 24-hour HH:mm formatter in the default locale for each call.
     */
    protected String getClockTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * Mirror of showControls: in fullscreen it hides both containers unless locked, otherwise only
     * the bottom bar, and when not locked it brings back the thin progress line.
     */
    public void hideControls() {
        if (controlsVisible) {
            if (fullscreen) {
                if (!locked) {
                    hideControlsAnimated();
                }
            } else {
                mBottomContainer.setVisibility(GONE);
                mBottomContainer.startAnimation(fadeOutAnim);
            }
            if (!locked) {
                mBottomProgress.setVisibility(VISIBLE);
                mBottomProgress.startAnimation(fadeInAnim);
            }
            controlsVisible = false;
        }
    }

    /**
     * Page 1 empties the list before appending. A nonzero code or an empty page leaves the list as
     * it was, and loadMoreEnd runs on every success response, even right after loadMoreComplete.
     */
    protected void loadComments() {
        requestTime = System.currentTimeMillis();
        ApiRequests.getCommentList(courseId, pageNum, requestTime, 1, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalListModel<CommentGettoplistModel> rootModel = (GlobalListModel<CommentGettoplistModel>) object;
                if (rootModel != null) {
                    if (rootModel.code == 0 && !rootModel.data.isEmpty()) {
                        if (pageNum == 1) {
                            commentList.clear();
                        }
                        if (statusLayoutManager != null) {
                            statusLayoutManager.showContent();
                        }
                        commentList.addAll(rootModel.data);
                        commentAdapter.notifyDataSetChanged();
                        commentAdapter.loadMoreComplete();
                    }
                }
                commentAdapter.loadMoreEnd();
            }

            @Override
            public void erro(Object object) {

            }
        });

    }

    /*
     * 获取子章节内容
     * */

    public void loadCourseDetail() {
        // parentId is stored back as "0" when missing, so later reloads send the same value.
        parentId = TextUtils.isEmpty(parentId) ? "0" : parentId;
        ApiRequests.getChildDetail(parentId, courseId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel<GetChildDetailModel> rootModel = (GlobalBeanModel<GetChildDetailModel>) object;
                if (rootModel != null) {
                    // Drops the response if the screen is already gone.
                    if (activity == null) return;
                    if (rootModel.data != null) {
                        courseDetail = rootModel.data;
                        AuthorBean authorBean = rootModel.data.curriculum.author;
                        // The author block is filled only when both author ids are nonzero;
                        // otherwise the whole block is hidden.
                        if (authorBean != null && authorBean.id != 0 && authorBean.userid != 0) {
                            GlideImageLoader2.loadBoyAvatar(iv_avatar, authorBean.faceurl);
                            tv_author.setText(courseDetail.curriculum.author.name);
                            tv_author_sign.setText(courseDetail.curriculum.author.introduction);
                            tv_attention.setText(courseDetail.curriculum.author.isfans ? "已关注" : "+关注");
                            tv_attention.setSelected(!courseDetail.curriculum.author.isfans);
                            tv_attention.setVisibility(courseDetail.curriculum.author.userid == 0 ? GONE : VISIBLE);
                        } else {
                            cl_author.setVisibility(GONE);
                        }
                        // Logs a browse for this course; onDestroy logs the matching leave with
                        // the same ptype and id.
                        ApiRequests.recordBrowse(courseDetail.curriculum.ptype, courseId);
                        // Resetting playType here undoes any earlier audio/video toggle on each
                        // reload.
                        playType = courseDetail.curriculum.ptype;
                        // Cleared and refilled in place because catalogAdapter holds this same
                        // list.
                        catalogList.clear();
                        tv_title_class.setText(courseDetail.curriculum.title);
                        if (courseDetail.curriculum.relationinfo != null) {
                            RelationinfoBean relationinfo = courseDetail.curriculum.relationinfo;
                            tv_learn_num.setText(relationinfo.viewsr + relationinfo.viewsx + "人学过");
                        }
                        // 列表
                        if (courseDetail != null && courseDetail.childs != null && courseDetail.childs.size() > 0) {
                            catalogList.addAll(courseDetail.childs);
                        } else {
                            catalogList.add(courseDetail.curriculum);
                        }
                        catalogAdapter.notifyDataSetChanged();
                        if (catalogList.size() == 0) {
                            ll_detail_top.setVisibility(GONE);
                            rv_catalog.setVisibility(GONE);
                        } else {
                            ll_detail_top.setVisibility(View.VISIBLE);
                            rv_catalog.setVisibility(View.VISIBLE);
                        }
                        // Builds a new player, which also picks and starts the matching chapter.
                        initPlayer();
                    }

                    // Also runs when data is null but a player exists from an earlier load, using
                    // the previous courseDetail.
                    if (vodPlayer != null) {
                        // 背景
                        Glide.with(activity).load(courseDetail.curriculum.coverimgfileurl).into(iv_background);
                        statusLayoutManager.showContent();
                    }
                }
            }

            @Override
            public void erro(Object object) {

            }
        });
    }

    /*
     * 播放器手势：快进/快退、音量、亮度
     * */
    protected class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean rightSideScroll;
        private boolean leftSideScroll;
        private boolean horizontalScroll;
        private boolean scrollPending;

        @Override
        public boolean onDown(MotionEvent e) {
            // Presses near the edge, or while gestures are off, fall through. Otherwise it records
            // the start volume and brightness and resets the flags; returning true marks the down
            // as handled, so the rest of the gesture reaches this detector.
            if (gestureEnabled && !PlayerDensityUtils.isEdge(activity, e)) {

                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                startBrightness = PlayerDensityUtils.scanForActivity(activity).getWindow().getAttributes().screenBrightness;
                //重置上次滚动的标记
                scrollPending = true;
                horizontalScroll = false;
                rightSideScroll = false;
                leftSideScroll = false;
                return true;
            }
            return super.onDown(e);
        }

        /**
         * A tap confirmed not to be a double tap toggles the controls, with the usual auto-hide
         * delay.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (controlsVisible) {
                hideControls();
            } else {
                showControls(controlsHideDelay);
            }
            return true;
        }

        /**
         * Double tap toggles playback only when unlocked, but is reported as handled in both
         * cases.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // 双击暂停/播放
            if (!locked) {
                togglePlayPause();
            }
            return true;
        }

        // 滑动手势：快进/快退、音量、亮度
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // x and y are the total distance from the press point, not the per-step deltas.
            // Example: pressing at (500, 300) and moving to (420, 300) gives x = 80, a backward
            // seek.
            if (gestureEnabled && !PlayerDensityUtils.isEdge(activity, e1)) {
                float mOldX = e1.getX(), mOldY = e1.getY();
                float x = mOldX - e2.getX();
                float y = mOldY - e2.getY();
                //新的一次滚动开始时，判断滑动方向及所在的左右半屏
                if (scrollPending) {
                    // The direction comes from the first step only; a tie counts as horizontal.
                    horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                    if (!horizontalScroll) {
                        // A vertical swipe on the right half of the width adjusts volume; on the
                        // left half, brightness.
                        if (e2.getX() > PlayerDensityUtils.getScreenWidth(activity, true) / 2) {
                            rightSideScroll = true;
                        } else {
                            leftSideScroll = true;
                        }
                    }
                    scrollPending = false;
                }

                Logger.debug("class", "onScroll: " + horizontalScroll + leftSideScroll + rightSideScroll);
                if (horizontalScroll) {
                    adjustProgress(x);
                } else if (rightSideScroll) {
                    adjustVolume(y);
                } else if (leftSideScroll) {
                    adjustBrightness(y);
                }
                return true;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }

    /**
     * 横屏时返回键先切回竖屏
     */
    @Override
    public void onBackPressed() {
        // In landscape, back either warns that the screen is locked or rotates to portrait instead
        // of leaving; exceptions are only printed.
        try {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (locked) {
                    ToastUtils.show("请先解除屏幕锁定");
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_open_vip, R.id.tv_buy_class, R.id.tv_attention, R.id.iv_videoToAudio_land,
            R.id.tv_double_speed, R.id.tv_send_recomment, R.id.lock, R.id.iv_play_status, R.id.tv_refresh_class, R.id.iv_right_share, R.id.tv_classList,
            R.id.tv_author, R.id.iv_avatar, R.id.iv_play, R.id.back, R.id.iv_class_detail, R.id.iv_next, R.id.iv_last, R.id.fullscreen, R.id.fl_video_control})
    public void onClick(View view) {
        // Repeated taps that isFastClick reports are ignored for every button here.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_attention:
                if (courseDetail == null) return;
                // Follow and unfollow both call likeVideo with the author's user id; only the
                // callback that updates the local state differs, and unfollow first asks for
                // confirmation.
                if (!courseDetail.curriculum.author.isfans) {
                    UserManager.getInstance().likeVideo(courseDetail.curriculum.author.userid + "", state -> onFollowSuccess(state));
                } else {
                    TongYongDialog unfollowDialog = new TongYongDialog(activity, R.style.dialog_style, "", "确定要取消关注吗？");
                    unfollowDialog.show();
                    unfollowDialog.setOnClickListener(new TongYongDialog.OnClickListener() {
                        @Override
                        public void leftClick() {
                            unfollowDialog.dismiss();
                        }

                        @Override
                        public void rightClick() {
                            unfollowDialog.dismiss();
                            UserManager.getInstance().likeVideo(courseDetail.curriculum.author.userid + "", state -> unfollow(state));
                        }

                        private void unfollow(int state) {
                            courseDetail.curriculum.author.isfans = false;
                            tv_attention.setText("+关注");
                            tv_attention.setSelected(true);
                        }
                    });

                }
                break;
            case R.id.back:
                // Back in fullscreen rotates to portrait and clears the gesture and fullscreen
                // flags right away instead of closing.
                if (fullscreen) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    gestureEnabled = false;
                    fullscreen = false;
                } else {
                    finish();
                }
                break;
            case R.id.iv_play:
            case R.id.iv_play_status:
                // Unlike pausePlayback and resumePlayback, this marks the tapped view and sets the
                // small-window flag to true on resume.
                if (vodPlayer == null) return;
                //当前在播放中
                if (vodPlayer.isPlaying()) {
                    vodPlayer.pause();
                    MyApplication.smallWindowVisible = false;
                    view.setSelected(false);
                } else {
                    vodPlayer.resume();
                    MyApplication.smallWindowVisible = true;
                    view.setSelected(true);
                }
                break;
            case R.id.iv_class_detail:
                sc_iv_detail.setVisibility(GONE);
                break;
            // Sharing needs a login. Fullscreen uses LiveShareDialog (type 2) and returns;
            // portrait uses ClassShareDialog, which gets its data after show.
            case R.id.iv_right_share:
                if (UserManager.getInstance().isLoggedIn()) {
                    if (fullscreen) {
                        LiveShareDialog liveShareDialog = new LiveShareDialog(activity, 2);
                        liveShareDialog.setClassDetailData(courseDetail);
                        liveShareDialog.show();
                        return;
                    }
                    ClassShareDialog classShareDialog = new ClassShareDialog(activity, R.style.dialog_style);
                    classShareDialog.show();
                    classShareDialog.setChildDetailData(courseDetail);
                }
                break;
            case R.id.tv_refresh_class: {
                // Replays the current entry after a failure; when it begins, the saved position is
                // sought because needResumeSeek is still set.
                playCatalogItem();
                break;
            }
            case R.id.iv_last: {
                // Moves the highlight one entry back; example: index 2 unmarks entry 2, marks
                // entry 1, then plays it or shows its access panel, by the same rule as a catalog
                // tap.
                if (currentIndex == 0) {
                    ToastUtils.show("播放的是第一个");
                    return;
                }
                catalogList.get(currentIndex).isClick = false;
                catalogAdapter.notifyItemChanged(currentIndex);
                currentIndex--;
                catalogList.get(currentIndex).isClick = true;
                catalogAdapter.notifyItemChanged(currentIndex);
                if (currentIndex == -1 || currentIndex >= catalogList.size()) {
                    return;
                }
                if (catalogList.get(currentIndex).paytype == 1 || (catalogList.get(currentIndex).paytype == 2 && (catalogList.get(currentIndex).isbuy)) || (catalogList.get(currentIndex).isvipfree && (UserManager.getInstance().isVip()))) {
                    ll_container_comment.setVisibility(VISIBLE);
                    ll_vip_container.setVisibility(GONE);
                    ll_buy_course_container.setVisibility(GONE);
                    playCatalogItem();
                } else {
                    checkAccess(currentIndex);
                }
                break;
            }
            case R.id.iv_next: {
                // Stops at the last entry, e.g. index 2 in a three-entry catalog; the end-of-play
                // event also arrives here.
                if (currentIndex >= catalogList.size() - 1) {
                    ToastUtils.show("已经播放到最后一个了");
                    return;
                }
                catalogList.get(currentIndex).isClick = false;
                catalogAdapter.notifyItemChanged(currentIndex);
                currentIndex++;
                catalogList.get(currentIndex).isClick = true;
                catalogAdapter.notifyItemChanged(currentIndex);
                if (currentIndex == -1 || currentIndex >= catalogList.size()) {
                    return;
                }
                if (catalogList.get(currentIndex).paytype == 1 || (catalogList.get(currentIndex).paytype == 2 && (catalogList.get(currentIndex).isbuy)) || (catalogList.get(currentIndex).isvipfree && (UserManager.getInstance().isVip()))) {
                    ll_container_comment.setVisibility(VISIBLE);
                    ll_vip_container.setVisibility(GONE);
                    ll_buy_course_container.setVisibility(GONE);
                    playCatalogItem();
                } else {
                    checkAccess(currentIndex);
                }
                break;
            }
            /*全屏*/
            case R.id.fullscreen: {
                // Chooses by the current orientation; layout changes for the new orientation
                // happen in onConfigurationChanged.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    gestureEnabled = true;
                    fullscreen = true;
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    gestureEnabled = false;
                    fullscreen = false;
                }
                break;
            }
            case R.id.lock:
                toggleLock();
                break;
            case R.id.tv_send_recomment:
                // The send button requires non-blank text.
                if (TextUtils.isEmpty(et_replay_comment.getText().toString().trim())) {
                    ToastUtils.show("请输入评论内容");
                } else {
                    sendComment();
                }
                break;
            case R.id.fl_video_control:
                if (controlsVisible) {
                    hideControls();
                } else {
                    showControls(controlsHideDelay);
                }
                break;
            case R.id.tv_double_speed:
                // Stores the chosen rate and applies it; the label reads "倍速" at 1.0 and, for
                // example, "1.5x" for other rates.
                DoubleSpeedDialog doubleSpeedDialog = new DoubleSpeedDialog(activity, playbackSpeed, speed -> {
                    if (vodPlayer != null) {
                        playbackSpeed = speed;
                        vodPlayer.setRate(speed);
                        if (speed == 1.0) {
                            tv_double_speed.setText("倍速");
                        } else {
                            tv_double_speed.setText(playbackSpeed + "x");
                        }
                    }
                });
                doubleSpeedDialog.show();
                break;
            case R.id.tv_classList:
                // All highlight flags are reset and the current one set before the dialog reads
                // the list.
                for (int i = 0; i < catalogList.size(); i++) {
                    catalogList.get(i).isClick = false;
                }
                catalogList.get(currentIndex).isClick = true;
                landClassDialog = new LandClassListDialog(activity, R.style.dialog_style, new IndexCallback() {
                    @Override
                    public void onSelected(int index) {
                        if (currentIndex == -1 || index >= catalogList.size()) {
                            return;
                        }
                        // Locked entries only get a toast and leave the selection unchanged;
                        // choosing the current entry again does nothing.
                        if (catalogList.get(index).paytype == 1 || (catalogList.get(index).paytype == 2 && (catalogList.get(index).isbuy)) || (catalogList.get(index).isvipfree && (UserManager.getInstance().isVip()))) {
                            ll_container_comment.setVisibility(VISIBLE);
                            ll_vip_container.setVisibility(GONE);
                            ll_buy_course_container.setVisibility(GONE);
                        } else {
                            ToastUtils.show("课程未解锁，购买后可继续观看");
                            return;
                        }
                        if (currentIndex == index) return;
                        catalogList.get(currentIndex).isClick = false;
                        currentIndex = index;
                        catalogList.get(index).isClick = true;
                        landClassDialog.notifyRefresh(index);
                        playCatalogItem();

                    }
                });
                landClassDialog.setCourseModel(courseDetail);
                landClassDialog.show();
                break;
            case R.id.tv_open_vip:
                navigateTo(activity, VIPCenterActivity.class);
                break;
            case R.id.tv_buy_class:
                // Passes the selected catalog entry as JSON with type 7 to the purchase screen.
                if (catalogList == null || catalogList.size() <= currentIndex) return;
                Intent intent = new Intent(activity, SureBuyActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("course", new Gson().toJson(catalogList.get(currentIndex)));
                startActivity(intent);
                break;
            case R.id.tv_author:
            case R.id.iv_avatar:
                if (courseDetail == null) return;
                // Opens the author profile with the author id as text and the user id.
                startActivity(PersonalHomepageActivity.createIntent(activity, courseDetail.curriculum.author.id + "", courseDetail.curriculum.author.userid));
                break;
            case R.id.iv_videoToAudio_land: {
                // Any playType other than 2 goes to the else branch and becomes 2.
                if (playType == 2) {
                    playType = 1;
                    iv_videoToAudio_land.setImageResource(R.mipmap.icon_audio_to_video);
                    Glide.with(this).load(courseDetail.curriculum.coverimgfileurl).
                            apply(RequestOptions.bitmapTransform(new BlurTransformation(85))).into(iv_background);
                    GlideImageLoader2.loadImage(iv_circleBg, courseDetail.curriculum.coverimgfileurl);
                    // A new animator is made on each switch to audio; it turns the round cover
                    // from 0 to 360 degrees.
                    rotateAnimator = ObjectAnimator.ofFloat(iv_circleBg, "rotation", new float[]{0, 360});
                    rotateAnimator.setDuration(7000);
                    // Repeats forever, one turn every 7000 ms, at a linear speed so the spin
                    // has no visible stops.
                    rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    rotateAnimator.setInterpolator(new LinearInterpolator());
                    rotateAnimator.start();
                    iv_background.setVisibility(VISIBLE);
                    ll_videoToaudio.setVisibility(VISIBLE);
                } else {
                    playType = 2;
                    // Pausing keeps the current angle rather than resetting it.
                    if (rotateAnimator != null) rotateAnimator.pause();
                    iv_videoToAudio_land.setImageResource(R.mipmap.icon_video_to_audio);
                    iv_background.setVisibility(GONE);
                    ll_videoToaudio.setVisibility(GONE);
                }
                break;
            }
            default:
                break;
        }
    }


    /*设置锁定*/
    private void toggleLock() {
        // Unlocking resets controlsVisible first, so showControls runs its show branch even if the
        // flag was left set.
        if (locked) {
            locked = false;
            controlsVisible = false;
            gestureEnabled = true;
            showControls(controlsHideDelay);
            ToastUtils.show("已解锁");
        } else {
            // Hiding runs before locked is set, because hideControls skips the fullscreen
            // containers once the lock is on.
            hideControls();
            locked = true;
            gestureEnabled = false;
            ToastUtils.show("已锁定");
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    /* 横竖屏切换*/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the scrolling detail, shows the list and speed buttons, sets the
        // fullscreen window flag, and sizes the player to the screen height by the screen width
        // minus the navigation bar height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            fullscreen = true;
            net_scroll_view.setVisibility(GONE);
            tv_classList.setVisibility(VISIBLE);
            tv_double_speed.setVisibility(VISIBLE);
            mBottomContainer.setTranslationY(ImageUtils.dpToPx(activity, 8.0F));
            fullscreenView.setSelected(true);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = ScreenUtil.getScreenSize(ScreenUtil.HEIGHT);
            layoutParams.width = ScreenUtil.getScreenSize(ScreenUtil.WIDTH) - TimeUtil.getNavBarHeightOrZero(activity);
            fl_play_view.setLayoutParams(layoutParams);
        } else {
            // Portrait restores the detail area, clears the fullscreen and no-limits flags, and
            // sets the player to full width by 211dp.
            fullscreen = false;
            net_scroll_view.setVisibility(VISIBLE);
            tv_double_speed.setVisibility(GONE);
            tv_classList.setVisibility(GONE);
            mBottomContainer.setTranslationY(ImageUtils.dpToPx(activity, -8.0F));
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            fullscreenView.setSelected(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = ImageUtils.dpToPx(activity, 211.0F);
            layoutParams.width = ScreenUtil.getScreenSize(ScreenUtil.WIDTH);
            fl_play_view.setLayoutParams(layoutParams);
        }
    }

    /*
     * 播放当前
     * */
    public void playCatalogItem() {
        // An index past the end stops with a toast unless the catalog has exactly one entry.
        if (currentIndex >= catalogList.size()) {
            if (catalogList.size() == 1) { } else {
                ToastUtils.show("已经播放到最后一个了");
                return;
            }
        }
        GetChildDetailModel.ChildsBean currentChild = catalogList.get(currentIndex);

        // Order of checks: a free course (paytype 1) or a bought chapter plays at once. Next comes
        // the login redirect, then course-level VIP-free, which needs VIP, then course purchase;
        // anything left goes to checkAccess, which shows a panel but does not play.
        if (courseDetail.curriculum.paytype == 1) {
            //免费内容，直接播放
            playChapter(currentChild);
            return;
        }
        if (currentChild.isbuy) {
            //单节已购买，播放
            playChapter(currentChild);
            return;
        }
        if (hasCourseId && !loginChecked) {
            // loginChecked limits the login redirect to the first play attempt on a screen opened
            // with an id.
            loginChecked = true;
            //未登录转登录
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().toLoginActivity();
                return;
            }
        }
        if (courseDetail.curriculum.isvipfree) {
            //会员免费
            if (UserManager.getInstance().isVip()) {
                //有VIP，
                playChapter(currentChild);
            } else {
                checkAccess(currentIndex);
            }
        } else if (courseDetail.curriculum.isbuy) {
            playChapter(currentChild);
            //已购买
        } else {
            //未解锁
            checkAccess(currentIndex);
        }
    }

    /*
     * 播放课程本身
     * */
    public void playCourse() {
        if (currentIndex >= catalogList.size()) {
            return;
        }
        GetChildDetailModel.ChildsBean curriculum = courseDetail.curriculum;
        GetChildDetailModel.ChildsBean.VideoBean video = curriculum.video;
        if (curriculum.paytype == 1) {
            playVideo(video);
            return;
        }
        if (courseDetail.curriculum.isbuy) {
            playVideo(video);
            return;
        }
        if (hasCourseId && loginChecked) {
            loginChecked = true;
            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().toLoginActivity();
                return;
            }
        }
        if (courseDetail.curriculum.isvipfree) {
            if (UserManager.getInstance().isVip()) {
                playVideo(video);
            } else {
                checkAccess(currentIndex);
            }
        } else if (courseDetail.curriculum.isbuy) {
            playVideo(video);
        } else {
            checkAccess(currentIndex);
        }
    }

    /**
     * Requires vodPlayer to exist; initPlayer creates it before any selection runs.
     */
    private void playChapter(GetChildDetailModel.ChildsBean currentChild) {
        catalogAdapter.notifyDataSetChanged();
        tv_title_class.setText(currentChild.title);
        this.currentChild = currentChild;
        if (activity == null) return;
        //播放之前先暂停
        if (vodPlayer != null) vodPlayer.pause();

        // A chapter with ptype 2 while playType is 1 shows the blurred cover and audio overlay
        // over the video stream.
        if (currentChild.ptype == 2 && playType == 1) {
            iv_background.setVisibility(VISIBLE);
            ll_videoToaudio.setVisibility(VISIBLE);
            Glide.with(activity).load(courseDetail.curriculum.coverimgfileurl).
                    apply(RequestOptions.bitmapTransform(new BlurTransformation(25))).into(iv_background);
        } else {
            Glide.with(activity).load(getResources().getDrawable(R.mipmap.bg_music_play)).into(iv_background);
            fl_audio_control.setVisibility(currentChild.ptype == 1 ? VISIBLE : GONE);
            fl_video_control.setVisibility(currentChild.ptype == 2 ? VISIBLE : GONE);
            iv_background.setVisibility(currentChild.ptype == 1 ? VISIBLE : GONE);
        }
        // ptype 1 plays the chapter's audio URL; any other value plays its video URL.
        GetChildDetailModel.ChildsBean.VideoBean source = currentChild.ptype == 1 ? currentChild.audio : currentChild.video;
        vodPlayer.startVodPlay(source.url);
        mTitle.setText(currentChild.title);
        mPlayButton.setSelected(true);
        loading.setVisibility(GONE);
        showControls(controlsHideDelay);
    }

    /*
     * 添加数据到列表里
     * */
    public void addLocalComment(String content, int commentId) {
        CommentGettoplistModel commentGettoplistModel = new CommentGettoplistModel();
        commentGettoplistModel.id = String.valueOf(commentId);
        commentGettoplistModel.pid = Integer.valueOf(courseId);
        commentGettoplistModel.userid = UserManager.getInstance().getUserId();
        commentGettoplistModel.user = new CommentGettoplistModel.UserBean();
        commentGettoplistModel.user.uname = UserManager.getInstance().getName();
        commentGettoplistModel.user.facefileurl = UserManager.getInstance().getPhoto();
        commentGettoplistModel.content = content;
        commentGettoplistModel.addtime = "刚刚";
        commentGettoplistModel.likes = "0";
        commentGettoplistModel.childcount = "0";
        commentGettoplistModel.islike = false;

        //子评论列表
        commentGettoplistModel.childcomments = new ArrayList<>();
        //将该条新添加的评论添加到当前列表
        commentList.add(0, commentGettoplistModel);
        //刷新页面
        commentAdapter.notifyDataSetChanged();
        et_replay_comment.getText().clear();
    }

    /**
     * 调整亮度
     */
    protected void adjustBrightness(float deltaY) {
        centerView.setVisibility(VISIBLE);
        hideControls();
        centerView.setProVisibility(VISIBLE);
        Activity activity = PlayerDensityUtils.scanForActivity(this.activity);
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        centerView.setIcon(R.mipmap.dkplayer_ic_action_brightness);
        int totalHeight = fl_video_control.getMeasuredHeight();
        // -1 is the window default brightness, with no override; 0.5 is used as the base in that
        // case.
        if (startBrightness == -1.0f) {
            startBrightness = 0.5f;
        }
        float targetBrightness = (2 * deltaY / totalHeight * 1.0f) + startBrightness;
        if (targetBrightness < 0) {
            targetBrightness = 0;
        }
        if (targetBrightness > 1f) {
            targetBrightness = 1f;
        }
        int progressValue = (int) (targetBrightness * 100);
        centerView.setTextView(progressValue + "%");
        centerView.setProPercent(progressValue);
        centerView.showPercentStyle();
        attributes.screenBrightness = targetBrightness;
        window.setAttributes(attributes);
    }

    /**
     * 调整声音
     */
    protected void adjustVolume(float deltaY) {
        centerView.setVisibility(VISIBLE);
        hideControls();
        centerView.setProVisibility(VISIBLE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int totalHeight = fl_video_control.getMeasuredHeight();
        float deltaVolume = maxVolume * (2 * deltaY / totalHeight);
        float volumeToSet = startVolume + deltaVolume;
        if (volumeToSet > maxVolume) {
            volumeToSet = maxVolume;
        }
        //如果设置值<0,则View显示静音的样式
        if (volumeToSet < 0) {
            centerView.setIcon(R.mipmap.dkplayer_ic_action_volume_off);
            volumeToSet = 0;
        } else {
            centerView.setIcon(R.mipmap.dkplayer_ic_action_volume_up);
        }
        centerView.showPercentStyle();
        //进度
        int progress = (int) (volumeToSet / maxVolume * 100);
        centerView.setTextView(progress + "%");
        centerView.setProPercent(progress);
        // Flag 0 changes the volume without the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volumeToSet, 0);
    }

    /*
     * 调整进度
     * */
    protected void adjustProgress(float deltaX) {
        centerView.setVisibility(VISIBLE);
        hideControls();
        centerView.setProVisibility(GONE);
        float offsetProgress = -deltaX;
        int playerWidth = fl_video_control.getMeasuredWidth();
        //根据在播放区域宽度上滑动的距离，计算要前进或者后退的时长
        if (vodPlayer == null) return;
        int total = (int) vodPlayer.getDuration();
        int current = (int) vodPlayer.getCurrentPlaybackTime();
        int targetDuration = (int) (current + (offsetProgress / playerWidth) * 120);
        // Position from the seek bar percent, used only for the forward and back text: 40% of 300
        // s is 120 s.
        int playDuration = seekBar.getProgress() * total / 100;
        if (targetDuration > current) {
            centerView.setGoOrBack(R.mipmap.icon_classdetail_go);
            centerView.setSeekText("前进", formatDuration(targetDuration - playDuration));
        } else {
            centerView.setGoOrBack(R.mipmap.icon_classdetail_back);
            if (playDuration - targetDuration > 0) {
                centerView.setSeekText("后退", formatDuration(playDuration - targetDuration));
            }
        }
        int targetPosition = targetDuration;
        // Clamped to 0..total seconds before it is shown and sought.
        if (targetPosition > total) targetPosition = total;
        if (targetPosition < 0) targetPosition = 0;
        seekTarget = targetPosition;
        centerView.setTextView(formatTime(targetPosition) + "/" + formatTime(total));
        centerView.showSeekStyle();
        //手动滑动快进和后退
        seekPending = true;
        // A local constant true, so every scroll step seeks at once and clears seekPending; the
        // deferred seek in onTouchEvent then has nothing to do.
        boolean isTencentFullscreenWidth = true;
        if (isTencentFullscreenWidth) {
            vodPlayer.seek(seekTarget);
            seekPending = false;
        }
    }

    /**
     * 3725 s gives "1:02:05" and 125 s gives "02:05"; the shared builder is cleared first because
     * the formatter appends to it.
     */
    protected String formatTime(int seconds) {
        int finalSeconds = seconds % 60;
        int minutes = seconds / 60;
        int finalMinutes = minutes % 60;
        int hours = seconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, finalMinutes, finalSeconds).toString()
                : formatter.format("%02d:%02d", finalMinutes, finalSeconds).toString();
    }

    /**
     * 3725 s gives "1小时2分5秒", 65 s gives "1分5秒" and 5 s gives "5秒".
     */
    protected String formatDuration(int seconds) {
        int finalSeconds = seconds % 60;
        int minutes = seconds / 60;
        int finalMinutes = minutes % 60;
        int hours = seconds / 3600;
        formatBuilder.setLength(0);

        return hours > 0 ? hours + "小时" + finalMinutes + "分" + finalSeconds + "秒"
                : finalMinutes > 0 ? finalMinutes + "分" + finalSeconds + "秒" : finalSeconds + "秒";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_class_detail);
        StatusBarUtil.setLightStatusBar(activity, false);
        StatusBarUtil.setTranslucentStatus(activity);
        fromType = getIntent().getIntExtra("fromType", -1);
        parentId = getIntent().getStringExtra("parentId");
        courseId = getIntent().getStringExtra("id");
        startPosition = getIntent().getIntExtra("duration", 0);
        //判断是否有上次播放记录
        if (!TextUtils.isEmpty(courseId)) {
            hasCourseId = true;
            if (startPosition != 0) seekOnStart = true;
        }
        setupStatusLayout(R.id.ll_content);
        statusLayoutManager.showLoading();
        // The adapters are built before the requests start, so the callbacks always find them.
        initLists();
        loadCourseDetail();
        loadComments();
        initViews();
        // Registered here and unregistered in onDestroy, so onEvent gets posts only while the
        // screen exists.
        EventBus.getDefault().register(this);
        et_replay_comment.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vodPlayer != null) {
            // The player is released only if it was created; the leave record is sent only if a
            // detail was loaded.
            vodPlayer.stopPlay(true); // true 代表清除最后一帧画面
            tx_video_view.onDestroy();
        }
        // 记录离开
        if (courseDetail != null)
            ApiRequests.recordLeave(courseDetail.curriculum.ptype, courseId);
        EventBus.getDefault().unregister(this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /*事件处理*/
    @Subscribe
    public void onEvent(CodedValue codedValue) {
        switch (codedValue.code) {
            case 6:
                fl_audio_control.setVisibility(GONE);
                fl_video_control.setVisibility(GONE);
                loadCourseDetail();
                initViews();
                break;
            case 38:
                UserManager.getInstance().setVip(true);
                fl_audio_control.setVisibility(GONE);
                fl_video_control.setVisibility(GONE);
                iv_background.setVisibility(VISIBLE);
                loadCourseDetail();
                break;
            case 18:
                requireLogin = true;
                break;
            case 21:
                loadCourseDetail();
                if (vodPlayer == null) return;
                if (vodPlayer.isPlaying()) {
                    iv_background.setVisibility(courseDetail.curriculum.ptype.intValue() == 1 ? VISIBLE : GONE);
                } else {
                    fl_audio_control.setVisibility(GONE);
                    fl_video_control.setVisibility(GONE);
                    iv_background.setVisibility(VISIBLE);
                }
                break;
            case 71:
                // The event data is cast to an int index; playback starts only if a player exists
                // and is not already playing.
                currentIndex = (int) codedValue.data;
                if (vodPlayer != null && !vodPlayer.isPlaying()) {
                    playCatalogItem();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only playType 2 pauses when the screen leaves the foreground; other values keep playing.
        if (playType == 2) vodPlayer.pause();
        if (couponDialog != null && couponDialog.isShowing()) couponDialog.dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isUp = event.getAction() == MotionEvent.ACTION_UP;
        //手指抬起且手势未处理时，隐藏中间提示并执行待定的跳转
        if (!gestureDetector.onTouchEvent(event) && isUp) {
            if (centerView.getVisibility() == VISIBLE) {
                centerView.setVisibility(GONE);
            }
            if (seekPending) {
                if (vodPlayer != null) {
                    vodPlayer.seek(seekTarget);
                    seekPending = false;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 目录列表适配器
     */
    class CatalogAdapter extends BaseQuickAdapter<GetChildDetailModel.ChildsBean, BaseViewHolder> {
        /**
         * Tapping an entry unmarks the current one. An allowed entry is played, unless it is
         * already current, in which case it is only marked again. A locked entry becomes current
         * and checkAccess shows its panel without playing.
         */
        public CatalogAdapter(@Nullable List<GetChildDetailModel.ChildsBean> data) {
            super(R.layout.item_catalog_detail, data);
            setOnItemClickListener((adapter, view, position) -> {
                if (currentIndex == -1 || currentIndex >= data.size()) return;
                data.get(currentIndex).isClick = false;
                notifyItemChanged(currentIndex);
                if (data.get(position).paytype == 1 || (data.get(position).paytype == 2 && (data.get(position).isbuy)) || (data.get(position).isvipfree && (UserManager.getInstance().isVip()))) {
                    ll_container_comment.setVisibility(VISIBLE);
                    ll_vip_container.setVisibility(GONE);
                    ll_buy_course_container.setVisibility(GONE);
                    if (currentIndex == position) {
                        data.get(position).isClick = true;
                        notifyItemChanged(position);
                        return;
                    }
                    currentIndex = position;
                    playCatalogItem();
                } else {
                    currentIndex = position;
                    checkAccess(position);
                }
                data.get(position).isClick = true;
                notifyItemChanged(position);
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GetChildDetailModel.ChildsBean item) {
            RelativeLayout rl_catalog = helper.getView(R.id.rl_catalog);
            ImageView iv_free_clock = helper.getView(R.id.iv_free_clock);
            TextView tv_title_catalog = helper.getView(R.id.tv_title_catalog);
            tv_title_catalog.setText(item.title);
            if (item.isClick) {
                rl_catalog.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_5dp_ea_1dp));
                tv_title_catalog.setTextColor(Color.parseColor("#FF5E2E"));
            } else {
                rl_catalog.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_5dp_f7));
                tv_title_catalog.setTextColor(Color.parseColor("#302C28"));
            }

            if (item.paytype == 1) {
                iv_free_clock.setVisibility(VISIBLE);
                iv_free_clock.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_free_red));
            } else if (item.paytype == 2) {
                if (UserManager.getInstance().isLoggedIn()) {
                    if (courseDetail.curriculum.isvipfree) {
                        if (UserManager.getInstance().isVip()) {
                            hideView(iv_free_clock);
                        } else {
                            setPriceIcon(item, iv_free_clock);
                        }
                    } else {
                        if (item.isbuy) { hideView(iv_free_clock); } else { setPriceIcon(item, iv_free_clock); }
                    }
                } else {
                    setPriceIcon(item, iv_free_clock);
                }
            }
        }
    }

    private void hideView(ImageView view) {
        view.setVisibility(GONE);
    }

    /**
     * Fades out both containers; used for fullscreen hiding, where the top bar is also shown.
     */
    private void hideControlsAnimated() {
        mTopContainer.setVisibility(GONE);
        mTopContainer.startAnimation(fadeOutAnim);
        mBottomContainer.setVisibility(GONE);
        mBottomContainer.startAnimation(fadeOutAnim);
    }
}
