/*
 * Plays back a recorded room's video. onCreate fetches the room details for the intent's "id". If
 * a playback URL is present, it creates a TXVodPlayer, attaches it to the bound video view and
 * starts playing. Player events then update the time labels and the seek bar as a percentage. The
 * play button, the seek bar and the pause/resume lifecycle all drive that same player. vodPlayer
 * stays null until the details request succeeds, so every caller checks it first. durationMs is
 * written by progress events and read when a seek ends; it is 0 until the first progress event
 * that reports a length.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.TimeUtil;

public class LivePlaybackActivity extends BaseActivity {
    @BindView(R.id.tx_video_view)
    TXCloudVideoView tx_video_view;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.iv_play)
    ImageView mPlayButton;
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.curr_time)
    TextView curr_time;
    GetRoomDetailsModel roomDetails;
    TXVodPlayer vodPlayer;
    /**
     * Total length in milliseconds from the latest progress event. While it is still 0, a seek
     * computes position 0.
     */
    private int durationMs;

    /**
     * The "id" extra is read back in onCreate and used to request the room details.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, LivePlaybackActivity.class)
                .putExtra("id", id);
    }

    @OnClick({R.id.iv_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // Taps before the details request has succeeded do nothing. After that, the
                // button's selected state mirrors whether the player is running.
                if (vodPlayer != null) {
                    boolean started = vodPlayer.isPlaying();
                    if (started) {
                        vodPlayer.pause();
                        view.setSelected(false);
                    } else {//继续
                        vodPlayer.resume();
                        view.setSelected(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_playback);
        setStatusBarTransparent();
        view_please_holder.setVisibility(View.VISIBLE);
        String id = getIntent().getStringExtra("id");
        ApiRequests.getLiveDetails(id, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object success) {
                // Unchecked cast: this relies on getLiveDetails passing a GlobalBeanModel that
                // wraps GetRoomDetailsModel. A null data leaves the screen without a player.
                GlobalBeanModel<GetRoomDetailsModel> data = (GlobalBeanModel<GetRoomDetailsModel>) success;
                roomDetails = data.data;
                if (roomDetails != null) {
                    setTitleText(roomDetails.title);
                    // With no playback URL, the activity closes and no player is created.
                    if (TextUtils.isEmpty(roomDetails.playbackurl)) {
                        finish();
                        ToastUtils.show("回放地址有误");
                        return;
                    }
                    vodPlayer = new TXVodPlayer(LivePlaybackActivity.this);
                    vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    vodPlayer.setPlayerView(tx_video_view);
                    vodPlayer.startVodPlay(roomDetails.playbackurl);
                    // The listener is attached only here, so the seek bar ignores drags until a
                    // player exists.
                    seekBar.setOnSeekBarChangeListener(seekListener);
                    vodPlayer.setVodListener(new ITXVodPlayListener() {
                        @Override
                        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                            switch (event) {
                                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                                    mPlayButton.setSelected(true);
                                    // Only the in-memory copy of the status changes: 2 becomes 1
                                    // once playback begins.
                                    if (roomDetails.status == 2) {
                                        roomDetails.status = 1;
                                    }
                                    break;
                                case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS: {
                                    int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                                    durationMs = param.getInt("EVT_PLAY_DURATION_MS"); //总时间
                                    // A zero length would make the percentage divisions below
                                    // divide by zero. Returning here also skips the error-text
                                    // check at the end of this method.
                                    if (durationMs == 0) {
                                        return;
                                    }
                                    total_time.setText(TimeUtil.formatDuration(durationMs / 1000));
                                    curr_time.setText(TimeUtil.formatDuration(progress / 1000));
                                    int playable = param.getInt("EVT_PLAYABLE_DURATION_MS"); //缓冲时间
                                    // Both bars use a 0–100 scale. For example, 30000 ms buffered
                                    // out of 120000 ms gives 30000*100/120000 = 25.
                                    seekBar.setSecondaryProgress(playable * 100 / durationMs);
                                    seekBar.setProgress(progress * 100 / durationMs);
                                    break;
                                }
                                case TXLiveConstants.PLAY_EVT_PLAY_END: {//播放结束
                                    mPlayButton.setSelected(false);
                                    break;
                                }
                            }
                            // This runs after every event, progress events included, and matches
                            // on the bundle's whole text form rather than on an event code.
                            if (param.toString().contains("播放错误")) {
                                ToastUtils.show("播放失败");
                            }
                        }

                        @Override
                        public void onNetStatus(TXVodPlayer player, Bundle status) {
                        }
                    });
                }
            }

            @Override
            public void erro(Object erro) {

            }
        });
    }

    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (vodPlayer != null) {
                // Seconds are truncated before scaling. For example, 125500 ms becomes 125 s, and
                // at progress 40 the seek target is 125*40/100 = 50.
                vodPlayer.seek(durationMs / 1000 * seekBar.getProgress() / 100);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (vodPlayer != null) {
            vodPlayer.pause(); // 暂停
        }
        // The button is deselected even when no player exists yet.
        mPlayButton.setSelected(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (vodPlayer != null) {
            // onResume also runs right after onCreate, before the details request has returned,
            // hence the null check. The button is marked as playing either way.
            vodPlayer.resume();
        }
        mPlayButton.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        if (vodPlayer != null) {
            // Playback is stopped before the video view is destroyed, and both happen before the
            // superclass teardown.
            vodPlayer.stopPlay(true);
        }
        tx_video_view.onDestroy();
        super.onDestroy();
    }
}
