/*
 * Connects a ClassDetailActivity to its inflated layout. The constructor looks up each view by
 * resource id, stores it in the activity's matching field, and attaches click listeners that all
 * forward to the activity's single onClick(View) method. Twenty views get a listener, and seven of
 * them have no activity field, so this object keeps its own reference to each clickable view.
 * unbind() undoes the work in a fixed order: it clears the target, nulls every activity field,
 * detaches and drops every listener, and then hands off to the base binding. The constructor is
 * marked for the UI thread, and unbind may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.player.MarqueeTextView;

public class ClassDetailActivity_ViewBinding extends BaseActivity_ViewBinding{
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected and rejected.
     */
    private ClassDetailActivity target;

    /**
     * Views that received a click listener. unbind needs them to detach each listener, even where
     * the activity has no field for the view. Each one is non-null from the end of the constructor
     * until unbind.
     */
    private View viewPlayStatus;
    private View viewVideoControl;
    private View viewPlay;
    private View viewNext;
    private View viewFullscreen;
    private View viewVideoToAudioLand;
    private View viewClassList;
    private View viewDoubleSpeed;
    private View viewClassDetail;
    private View viewRightShare;
    private View viewAvatar;
    private View viewAuthor;
    private View viewAttention;
    private View viewLast;
    private View viewLock;
    private View viewBack;
    private View viewRefreshClass;
    private View viewSendRecomment;
    private View viewOpenVip;
    private View viewBuyClass;

    /**
     * The base binding runs first, so its views are bound before this class's. Every lookup
     * searches source, so source must be a root that contains all of these ids. The quoted
     * description strings are used only in the exception message when a view is missing or has the
     * wrong type.
     */
    @UiThread
    public ClassDetailActivity_ViewBinding(ClassDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // Reused holder for each clickable view while it is looked up, cast, stored and given its
        // listener.
        View view;
        // These are two distinct seek bars, from the ids sb_seek_bar and seekBar. Swapping the ids
        // would wire the activity's code to the wrong control.
        target.sb_seek_bar = Utils.findRequiredViewAsType(source, R.id.sb_seek_bar, "field 'sb_seek_bar'", SeekBar.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        // Clickable fields take two steps. findRequiredView fetches the plain View, then castView
        // checks it against ImageView. That way one lookup serves the field, the stored reference
        // and the listener.
        view = Utils.findRequiredView(source, R.id.iv_play_status, "field 'iv_play_status' and method 'onClick'");
        target.iv_play_status = Utils.castView(view, R.id.iv_play_status, "field 'iv_play_status'", ImageView.class);
        viewPlayStatus = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a quick
        // double tap does not reach the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls this same method. The activity
                // therefore has to branch on v's id to tell the twenty views apart.
                target.onClick(v);

            }
        });
        target.tv_time_total = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tv_time_total'", TextView.class);
        target.tv_time_play = Utils.findRequiredViewAsType(source, R.id.tv_time_play, "field 'tv_time_play'", TextView.class);
        target.curr_time = Utils.findRequiredViewAsType(source, R.id.curr_time, "field 'curr_time'", TextView.class);
        // Here the field name and the id differ: R.id.title fills mTitle. The layout element must
        // be the app's MarqueeTextView, or the type check throws.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MarqueeTextView.class);
        // The video surface comes from the Tencent TXCloudVideoView class. This binding only finds
        // it and does not configure playback.
        target.tx_video_view = Utils.findRequiredViewAsType(source, R.id.tx_video_view, "field 'tx_video_view'", TXCloudVideoView.class);
        target.fl_play_view = Utils.findRequiredViewAsType(source, R.id.fl_play_view, "field 'fl_play_view'", FrameLayout.class);
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_video_control, "field 'fl_video_control' and method 'onClick'");
        target.fl_video_control = Utils.castView(view, R.id.fl_video_control, "field 'fl_video_control'", FrameLayout.class);
        viewVideoControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        target.fl_audio_control = Utils.findRequiredViewAsType(source, R.id.fl_audio_control, "field 'fl_audio_control'", FrameLayout.class);
        // R.id.iv_play fills mPlayButton, and R.id.fullscreen below fills fullscreenView. If
        // either side is renamed, the id and the field must stay paired.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mPlayButton' and method 'onClick'");
        target.mPlayButton = Utils.castView(view, R.id.iv_play, "field 'mPlayButton'", ImageView.class);
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
        target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreenView' and method 'onClick'");
        target.fullscreenView = Utils.castView(view, R.id.fullscreen, "field 'fullscreenView'", ImageView.class);
        viewFullscreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        target.sys_time = Utils.findRequiredViewAsType(source, R.id.sys_time, "field 'sys_time'", TextView.class);
        target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
        // Containers and progress bars are looked up without listeners. A missing id here still
        // aborts the whole constructor, and any listeners attached earlier stay on their views.
        target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", LinearLayout.class);
        target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'mTopContainer'", LinearLayout.class);
        target.mBottomProgress = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'mBottomProgress'", ProgressBar.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.ll_videoToaudio = Utils.findRequiredViewAsType(source, R.id.ll_videoToaudio, "field 'll_videoToaudio'", LinearLayout.class);
        target.iv_circleBg = Utils.findRequiredViewAsType(source, R.id.iv_circleBg, "field 'iv_circleBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_videoToAudio_land, "field 'iv_videoToAudio_land' and method 'onClick'");
        target.iv_videoToAudio_land = Utils.castView(view, R.id.iv_videoToAudio_land, "field 'iv_videoToAudio_land'", ImageView.class);
        viewVideoToAudioLand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        // tv_classList is a TextView but is wired like the image buttons. castView checks only the
        // class passed to it, so changing this layout element to another widget type would throw
        // here.
        view = Utils.findRequiredView(source, R.id.tv_classList, "field 'tv_classList' and method 'onClick'");
        target.tv_classList = Utils.castView(view, R.id.tv_classList, "field 'tv_classList'", TextView.class);
        viewClassList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_double_speed, "field 'tv_double_speed' and method 'onClick'");
        target.tv_double_speed = Utils.castView(view, R.id.tv_double_speed, "field 'tv_double_speed'", TextView.class);
        viewDoubleSpeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        // sc_iv_detail is a plain ScrollView, while net_scroll_view further down is a
        // NestedScrollView. Each cast type must match the class in the layout exactly.
        target.sc_iv_detail = Utils.findRequiredViewAsType(source, R.id.sc_iv_detail, "field 'sc_iv_detail'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_class_detail, "field 'iv_class_detail' and method 'onClick'");
        target.iv_class_detail = Utils.castView(view, R.id.iv_class_detail, "field 'iv_class_detail'", ImageView.class);
        viewClassDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_right_share, "field 'iv_right_share' and method 'onClick'");
        target.iv_right_share = Utils.castView(view, R.id.iv_right_share, "field 'iv_right_share'", ImageView.class);
        viewRightShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        // Two RecyclerViews, one for the catalog and one for comments. This binding sets no
        // adapter or layout manager on either.
        target.rv_catalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rv_catalog'", RecyclerView.class);
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.tv_title_class = Utils.findRequiredViewAsType(source, R.id.tv_title_class, "field 'tv_title_class'", TextView.class);
        target.tv_learn_num = Utils.findRequiredViewAsType(source, R.id.tv_learn_num, "field 'tv_learn_num'", TextView.class);
        target.net_scroll_view = Utils.findRequiredViewAsType(source, R.id.net_scroll_view, "field 'net_scroll_view'", NestedScrollView.class);
        target.ll_detail_top = Utils.findRequiredViewAsType(source, R.id.ll_detail_top, "field 'll_detail_top'", LinearLayout.class);
        target.ll_container_comment = Utils.findRequiredViewAsType(source, R.id.ll_container_comment, "field 'll_container_comment'", LinearLayout.class);
        target.et_replay_comment = Utils.findRequiredViewAsType(source, R.id.et_replay_comment, "field 'et_replay_comment'", EditText.class);
        target.ll_vip_container = Utils.findRequiredViewAsType(source, R.id.ll_vip_container, "field 'll_vip_container'", LinearLayout.class);
        target.ll_buy_course_container = Utils.findRequiredViewAsType(source, R.id.ll_buy_course_container, "field 'll_buy_course_container'", LinearLayout.class);
        target.tv_price_class = Utils.findRequiredViewAsType(source, R.id.tv_price_class, "field 'tv_price_class'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
        target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_author, "field 'tv_author' and method 'onClick'");
        target.tv_author = Utils.castView(view, R.id.tv_author, "field 'tv_author'", TextView.class);
        viewAuthor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        target.tv_author_sign = Utils.findRequiredViewAsType(source, R.id.tv_author_sign, "field 'tv_author_sign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
        target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        viewAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        target.cl_author = Utils.findRequiredViewAsType(source, R.id.cl_author, "field 'cl_author'", ConstraintLayout.class);
        // From here on, views are bound only for clicks and the activity gets no field. This
        // object's stored views are the only references unbind can use to remove these listeners.
        view = Utils.findRequiredView(source, R.id.iv_last, "method 'onClick'");
        viewLast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.lock, "method 'onClick'");
        viewLock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh_class, "method 'onClick'");
        viewRefreshClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_recomment, "method 'onClick'");
        viewSendRecomment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onClick'");
        viewOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_class, "method 'onClick'");
        viewBuyClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
    }

    /**
     * Reads target and then clears it before touching anything else. A repeated call finds null
     * and throws, instead of nulling fields again or calling setOnClickListener on references that
     * were already dropped.
     */
    @Override
    public void unbind() {
        ClassDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each activity field so the activity no longer points into the view tree. Any
        // activity code that reads these fields after unbinding will see null.
        target.sb_seek_bar = null;
        target.seekBar = null;
        target.iv_play_status = null;
        target.tv_time_total = null;
        target.tv_time_play = null;
        target.curr_time = null;
        target.mTitle = null;
        target.tx_video_view = null;
        target.fl_play_view = null;
        target.iv_background = null;
        target.fl_video_control = null;
        target.fl_audio_control = null;
        target.mPlayButton = null;
        target.iv_next = null;
        target.fullscreenView = null;
        target.sys_time = null;
        target.total_time = null;
        target.mBottomContainer = null;
        target.mTopContainer = null;
        target.mBottomProgress = null;
        target.loading = null;
        target.ll_videoToaudio = null;
        target.iv_circleBg = null;
        target.iv_videoToAudio_land = null;
        target.tv_classList = null;
        target.tv_double_speed = null;
        target.sc_iv_detail = null;
        target.iv_class_detail = null;
        target.ll_refresh = null;
        target.iv_right_share = null;
        target.rv_catalog = null;
        target.rv_comment = null;
        target.tv_title_class = null;
        target.tv_learn_num = null;
        target.net_scroll_view = null;
        target.ll_detail_top = null;
        target.ll_container_comment = null;
        target.et_replay_comment = null;
        target.ll_vip_container = null;
        target.ll_buy_course_container = null;
        target.tv_price_class = null;
        target.iv_avatar = null;
        target.tv_author = null;
        target.tv_author_sign = null;
        target.tv_attention = null;
        target.cl_author = null;

        // Each listener is removed before its reference is dropped. The listeners capture target,
        // so leaving them on the views would keep the activity reachable from the view tree.
        viewPlayStatus.setOnClickListener(null);
        viewPlayStatus = null;
        viewVideoControl.setOnClickListener(null);
        viewVideoControl = null;
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewFullscreen.setOnClickListener(null);
        viewFullscreen = null;
        viewVideoToAudioLand.setOnClickListener(null);
        viewVideoToAudioLand = null;
        viewClassList.setOnClickListener(null);
        viewClassList = null;
        viewDoubleSpeed.setOnClickListener(null);
        viewDoubleSpeed = null;
        viewClassDetail.setOnClickListener(null);
        viewClassDetail = null;
        viewRightShare.setOnClickListener(null);
        viewRightShare = null;
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewAuthor.setOnClickListener(null);
        viewAuthor = null;
        viewAttention.setOnClickListener(null);
        viewAttention = null;
        viewLast.setOnClickListener(null);
        viewLast = null;
        viewLock.setOnClickListener(null);
        viewLock = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRefreshClass.setOnClickListener(null);
        viewRefreshClass = null;
        viewSendRecomment.setOnClickListener(null);
        viewSendRecomment = null;
        viewOpenVip.setOnClickListener(null);
        viewOpenVip = null;
        viewBuyClass.setOnClickListener(null);
        viewBuyClass = null;

        // The base unbind runs last, after this class's state is cleared. This mirrors the
        // constructor, where the base binding ran first.
        super.unbind();
    }
}
