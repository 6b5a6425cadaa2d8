/*
 * Attaches a LiveDetailActivity to the views of an already inflated layout and detaches it again.
 * The constructor looks up each view by resource id under the given root, casts it to the field's
 * type and assigns it to the activity. It also gives twenty of those views a debounced click
 * listener that forwards to the activity's single onClick(View). This object keeps its own
 * references to those twenty clickable views so that unbind can later remove their listeners, null
 * every view field on the activity and then hand off to the parent binding's unbind.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.barrage.BarrageView;

/**
 * Extends the base activity binding, so the views that the parent binds are set up before this
 * class's views and released after them.
 */
public class LiveDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. It is non-null from construction until the first unbind, and
     * unbind uses it as the guard against running twice.
     */
    private LiveDetailActivity target;

    /**
     * This field and the nineteen View fields below hold the views that received click listeners.
     * unbind needs them to call setOnClickListener(null), and four of these views are stored
     * nowhere else.
     */
    private View viewFullscreen;

    private View viewFlVideoControl;

    private View viewBack;

    private View viewIvRefresh;

    private View viewIvBackDefault;

    private View viewIvPlay;

    private View viewIvShareDefault;

    private View viewIvPlayLandscape;

    private View viewIvRefreshLandscape;

    private View viewIvProhibitList;

    private View viewIvLectureHeader;

    private View viewTvNickNamePor;

    private View viewTvFollowPort;

    private View viewTvShieldPresent;

    private View viewTvSaySomething;

    private View viewIvGoods;

    private View viewTvWatchOther;

    private View viewIvPresentLiveLand;

    private View viewIvRankLiveLand;

    private View viewTvSendLand;

    /**
     * Must run on the main thread after the layout is inflated, with source as the root to search.
     * When an id is missing or a view has the wrong class, Utils throws, and the quoted
     * description string ends up in the error message so that the failing field can be found.
     */
    @UiThread
    public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
        // The parent constructor runs first, so any fields it binds on the same activity are
        // already set when these lookups start.
        super(target, source);

        this.target = target;

        target.rl_svga_container = Utils.findRequiredViewAsType(source, R.id.rl_svga_container, "field 'rl_svga_container'", RelativeLayout.class);
        target.tx_video_view = Utils.findRequiredViewAsType(source, R.id.tx_video_view, "field 'tx_video_view'", TXCloudVideoView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        // For views that need both a field and a listener, the view is first found as a plain
        // View, then cast into the field. The uncast reference is kept in viewFullscreen so the
        // listener can be removed without going through the activity's field.
        View view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onClick'");
        target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
        viewFullscreen = view;
        // ButterKnife's DebouncingOnClickListener passes a click to doClick only while its shared
        // enabled flag is set. It clears the flag and posts a re-enable to the view, so a burst of
        // taps, even on different bound buttons, yields one onClick per main-loop turn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls this same onClick with the clicked
                // view. The activity must therefore tell the buttons apart by v.getId(), and a new
                // clickable view needs a matching case there.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_video_control, "field 'fl_video_control' and method 'onClick'");
        target.fl_video_control = Utils.castView(view, R.id.fl_video_control, "field 'fl_video_control'", FrameLayout.class);
        viewFlVideoControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLockButton = Utils.findRequiredViewAsType(source, R.id.lock, "field 'mLockButton'", ImageView.class);
        // view_holder is bound as a plain View with no cast, so any view class at this id is
        // accepted.
        target.view_holder = Utils.findRequiredView(source, R.id.view_holder, "field 'view_holder'");
        target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", LinearLayout.class);
        target.bottom_container_landscape = Utils.findRequiredViewAsType(source, R.id.bottom_container_landscape, "field 'bottom_container_landscape'", LinearLayout.class);
        // back is one of the listener views; the same pattern of lookup, cast, stored reference
        // and forwarding listener repeats for each view that has a method in its description.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sys_time = Utils.findRequiredViewAsType(source, R.id.sys_time, "field 'sys_time'", TextView.class);
        target.tv_watch_num = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tv_watch_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
        target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
        viewIvRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name and the id differ here: iv_background takes the view with id iv_bg.
        // Renaming either side means updating this line.
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_background'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_default, "field 'iv_back_default' and method 'onClick'");
        target.iv_back_default = Utils.castView(view, R.id.iv_back_default, "field 'iv_back_default'", ImageView.class);
        viewIvBackDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description names mPlayButton while the lookup uses id iv_play. Error messages
        // therefore report the field name, not the id.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mPlayButton' and method 'onClick'");
        target.mPlayButton = Utils.castView(view, R.id.iv_play, "field 'mPlayButton'", ImageView.class);
        viewIvPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_default, "field 'iv_share_default' and method 'onClick'");
        target.iv_share_default = Utils.castView(view, R.id.iv_share_default, "field 'iv_share_default'", ImageView.class);
        viewIvShareDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These plain lookups bind layout containers and time labels with no listener; unbind only
        // nulls them.
        target.ll_live_top = Utils.findRequiredViewAsType(source, R.id.ll_live_top, "field 'll_live_top'", LinearLayout.class);
        target.con_lecturerInfo = Utils.findRequiredViewAsType(source, R.id.con_lecturerInfo, "field 'con_lecturerInfo'", ConstraintLayout.class);
        target.ll_live_end = Utils.findRequiredViewAsType(source, R.id.ll_live_end, "field 'll_live_end'", LinearLayout.class);
        target.fl_play_view = Utils.findRequiredViewAsType(source, R.id.fl_play_view, "field 'fl_play_view'", FrameLayout.class);
        target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
        target.curr_time = Utils.findRequiredViewAsType(source, R.id.curr_time, "field 'curr_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_play_landscape, "field 'iv_play_landscape' and method 'onClick'");
        target.iv_play_landscape = Utils.castView(view, R.id.iv_play_landscape, "field 'iv_play_landscape'", ImageView.class);
        viewIvPlayLandscape = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refresh_landscape, "field 'iv_refresh_landscape' and method 'onClick'");
        target.iv_refresh_landscape = Utils.castView(view, R.id.iv_refresh_landscape, "field 'iv_refresh_landscape'", ImageView.class);
        viewIvRefreshLandscape = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_liveStop = Utils.findRequiredViewAsType(source, R.id.iv_liveStop, "field 'iv_liveStop'", ImageView.class);
        target.collapsing_tool_bar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_layout, "field 'collapsing_tool_bar_layout'", CollapsingToolbarLayout.class);
        target.rl_comment_land = Utils.findRequiredViewAsType(source, R.id.rl_comment_land, "field 'rl_comment_land'", RelativeLayout.class);
        target.et_comment_land = Utils.findRequiredViewAsType(source, R.id.et_comment_land, "field 'et_comment_land'", EditText.class);
        // rl_container_large_perent1 is bound to id rl_container_large_perent, which has no
        // trailing 1, while its counterpart below uses rl_container_large_perent2.
        target.rl_container_large_perent1 = Utils.findRequiredViewAsType(source, R.id.rl_container_large_perent, "field 'rl_container_large_perent1'", RelativeLayout.class);
        target.iv_present1 = Utils.findRequiredViewAsType(source, R.id.iv_present1, "field 'iv_present1'", ImageView.class);
        target.iv_header_present1 = Utils.findRequiredViewAsType(source, R.id.iv_header_present1, "field 'iv_header_present1'", ImageView.class);
        target.tv_name_present1 = Utils.findRequiredViewAsType(source, R.id.tv_name_present1, "field 'tv_name_present1'", TextView.class);
        target.tv_present_name1 = Utils.findRequiredViewAsType(source, R.id.tv_present_name1, "field 'tv_present_name1'", TextView.class);
        target.tv_num_present1 = Utils.findRequiredViewAsType(source, R.id.tv_num_present1, "field 'tv_num_present1'", TextView.class);
        target.rl_container_large_perent2 = Utils.findRequiredViewAsType(source, R.id.rl_container_large_perent2, "field 'rl_container_large_perent2'", RelativeLayout.class);
        target.iv_present2 = Utils.findRequiredViewAsType(source, R.id.iv_present2, "field 'iv_present2'", ImageView.class);
        target.iv_header_present2 = Utils.findRequiredViewAsType(source, R.id.iv_header_present2, "field 'iv_header_present2'", ImageView.class);
        // iv_prohibit_list sits between the two gift-slot groups. Lookup order has no effect on
        // the result because each call is independent and only needs the view to exist under
        // source.
        view = Utils.findRequiredView(source, R.id.iv_prohibit_list, "field 'iv_prohibit_list' and method 'onClick'");
        target.iv_prohibit_list = Utils.castView(view, R.id.iv_prohibit_list, "field 'iv_prohibit_list'", ImageView.class);
        viewIvProhibitList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_name_present2 = Utils.findRequiredViewAsType(source, R.id.tv_name_present2, "field 'tv_name_present2'", TextView.class);
        target.tv_present_name2 = Utils.findRequiredViewAsType(source, R.id.tv_present_name2, "field 'tv_present_name2'", TextView.class);
        target.tv_num_present2 = Utils.findRequiredViewAsType(source, R.id.tv_num_present2, "field 'tv_num_present2'", TextView.class);
        // barrageview is cast to the app's BarrageView, so the layout must declare that exact
        // class (or a subclass) at this id.
        target.barrageview = Utils.findRequiredViewAsType(source, R.id.barrageview, "field 'barrageview'", BarrageView.class);
        view = Utils.findRequiredView(source, R.id.iv_lectureHeader, "field 'iv_lectureHeader' and method 'onClick'");
        target.iv_lectureHeader = Utils.castView(view, R.id.iv_lectureHeader, "field 'iv_lectureHeader'", ImageView.class);
        viewIvLectureHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickName_por, "field 'tv_nickName_por' and method 'onClick'");
        target.tv_nickName_por = Utils.castView(view, R.id.tv_nickName_por, "field 'tv_nickName_por'", TextView.class);
        viewTvNickNamePor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_watchNum_por only displays data, so it gets a field but no listener, unlike its
        // neighbours tv_nickName_por and tv_follow_port.
        target.tv_watchNum_por = Utils.findRequiredViewAsType(source, R.id.tv_watchNum_por, "field 'tv_watchNum_por'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow_port, "field 'tv_follow_port' and method 'onClick'");
        target.tv_follow_port = Utils.castView(view, R.id.tv_follow_port, "field 'tv_follow_port'", TextView.class);
        viewTvFollowPort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shield_present, "field 'tv_shield_present' and method 'onClick'");
        target.tv_shield_present = Utils.castView(view, R.id.tv_shield_present, "field 'tv_shield_present'", TextView.class);
        viewTvShieldPresent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_bg_por is bound with no listener; only the portrait views around it forward clicks.
        target.iv_bg_por = Utils.findRequiredViewAsType(source, R.id.iv_bg_por, "field 'iv_bg_por'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_say_something, "field 'tv_say_something' and method 'onClick'");
        target.tv_say_something = Utils.castView(view, R.id.tv_say_something, "field 'tv_say_something'", TextView.class);
        viewTvSaySomething = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goods, "field 'iv_goods' and method 'onClick'");
        target.iv_goods = Utils.castView(view, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
        viewIvGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, four views get a listener but no field on the activity. They must still
        // exist in the layout, and the View fields in this class are their only references.
        view = Utils.findRequiredView(source, R.id.tv_watch_other, "method 'onClick'");
        viewTvWatchOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound like tv_watch_other: the view is required in the layout, a listener is installed,
        // and its only reference is viewIvPresentLiveLand.
        view = Utils.findRequiredView(source, R.id.iv_present_live_land, "method 'onClick'");
        viewIvPresentLiveLand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank_live_land, "method 'onClick'");
        viewIvRankLiveLand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last of the listener-only views. After this line, all twenty click views route to
        // target.onClick.
        view = Utils.findRequiredView(source, R.id.tv_send_land, "method 'onClick'");
        viewTvSendLand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Undoes the constructor. It may run only once per instance, and after it returns the
     * activity's bound view fields are all null.
     */
    @Override
    public void unbind() {
        LiveDetailActivity target = this.target;
        // A second call finds target already null and throws, which exposes a double-unbind
        // instead of failing later on a null view reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so even if a later step throws, the guard
        // still blocks a repeat call.
        this.target = null;

        // Nulling the activity's fields drops its references to the views. Code in the activity
        // that runs after unbind must null-check these fields before using them.
        target.rl_svga_container = null;
        target.tx_video_view = null;
        target.seekBar = null;
        target.fullscreen = null;
        target.fl_video_control = null;
        target.mLockButton = null;
        target.view_holder = null;
        target.mBottomContainer = null;
        target.bottom_container_landscape = null;
        target.back = null;
        target.sys_time = null;
        target.tv_watch_num = null;
        target.iv_refresh = null;
        target.iv_background = null;
        target.iv_back_default = null;
        target.mPlayButton = null;
        target.iv_share_default = null;
        target.ll_live_top = null;
        target.con_lecturerInfo = null;
        target.ll_live_end = null;
        target.fl_play_view = null;
        target.total_time = null;
        target.curr_time = null;
        target.iv_play_landscape = null;
        target.iv_refresh_landscape = null;
        target.iv_liveStop = null;
        target.collapsing_tool_bar_layout = null;
        target.rl_comment_land = null;
        target.et_comment_land = null;
        target.rl_container_large_perent1 = null;
        target.iv_present1 = null;
        target.iv_header_present1 = null;
        target.tv_name_present1 = null;
        target.tv_present_name1 = null;
        target.tv_num_present1 = null;
        target.rl_container_large_perent2 = null;
        target.iv_present2 = null;
        target.iv_header_present2 = null;
        target.iv_prohibit_list = null;
        target.tv_name_present2 = null;
        target.tv_present_name2 = null;
        target.tv_num_present2 = null;
        target.barrageview = null;
        target.iv_lectureHeader = null;
        target.tv_nickName_por = null;
        target.tv_watchNum_por = null;
        target.tv_follow_port = null;
        target.tv_shield_present = null;
        target.iv_bg_por = null;
        target.tv_say_something = null;
        target.iv_goods = null;

        // Each anonymous listener captured the final target parameter, so a view that outlives
        // this binding would keep the activity reachable until its listener is removed here.
        viewFullscreen.setOnClickListener(null);
        viewFullscreen = null;
        viewFlVideoControl.setOnClickListener(null);
        viewFlVideoControl = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewIvRefresh.setOnClickListener(null);
        viewIvRefresh = null;
        viewIvBackDefault.setOnClickListener(null);
        viewIvBackDefault = null;
        viewIvPlay.setOnClickListener(null);
        viewIvPlay = null;
        viewIvShareDefault.setOnClickListener(null);
        viewIvShareDefault = null;
        viewIvPlayLandscape.setOnClickListener(null);
        viewIvPlayLandscape = null;
        viewIvRefreshLandscape.setOnClickListener(null);
        viewIvRefreshLandscape = null;
        viewIvProhibitList.setOnClickListener(null);
        viewIvProhibitList = null;
        viewIvLectureHeader.setOnClickListener(null);
        viewIvLectureHeader = null;
        viewTvNickNamePor.setOnClickListener(null);
        viewTvNickNamePor = null;
        viewTvFollowPort.setOnClickListener(null);
        viewTvFollowPort = null;
        viewTvShieldPresent.setOnClickListener(null);
        viewTvShieldPresent = null;
        viewTvSaySomething.setOnClickListener(null);
        viewTvSaySomething = null;
        viewIvGoods.setOnClickListener(null);
        viewIvGoods = null;
        // These four views have no activity field, so removing the listener through the references
        // kept here is the only way their listeners are cleared.
        viewTvWatchOther.setOnClickListener(null);
        viewTvWatchOther = null;
        viewIvPresentLiveLand.setOnClickListener(null);
        viewIvPresentLiveLand = null;
        viewIvRankLiveLand.setOnClickListener(null);
        viewIvRankLiveLand = null;
        viewTvSendLand.setOnClickListener(null);
        viewTvSendLand = null;

        // The parent's unbind runs last, after this class's views are released, which reverses the
        // order the constructor used.
        super.unbind();
    }
}
