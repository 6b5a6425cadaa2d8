/*
 * Plays and controls the shared audio playlist from a full-screen player page. The page owns no
 * playback itself: every action goes through the binder from MusicServiceManager, and the views
 * only mirror that binder's state. onCreate fetches the binder, builds the timer and speed
 * dialogs, and picks what to play from the optional "id" extra. It then starts a once-per-second
 * tick that redraws progress and the sleep countdown. EventBus events with codes 120 and 121
 * resync the track details and the play button; the tick and the subscription both end in
 * onDestroy.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.RadioTimerDialog;
import evrovia.app.dialog.ShareDialog;
import evrovia.app.model.PairModel;
import evrovia.app.model.RadioListModel;
import evrovia.app.service.MusicService;
import evrovia.app.service.MusicServiceManager;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.UserManager;

public class DailyRadioActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.seek_bar)
    SeekBar seek_bar;

    @BindView(R.id.tv_curr_time)
    TextView tv_curr_time;

    @BindView(R.id.tv_sum_time)
    TextView tv_sum_time;

    @BindView(R.id.tv_radio_speed)
    TextView tv_radio_speed;

    @BindView(R.id.tv_radio_sequence)
    TextView tv_radio_sequence;

    @BindView(R.id.tv_radio_timer)
    TextView tv_radio_timer;

    @BindView(R.id.iv_background)
    ImageView iv_background;

    @BindView(R.id.iv_play_status)
    public ImageView iv_play_status;

    /**
     * Binder every method reads from; it must be set before initDialogs or any view update runs.
     */
    MusicService.MusicBinder player;
    /**
     * Track whose details are on screen; refreshed from the binder after a play by id, on the
     * no-id path and on event 120, and required non-null for sharing.
     */
    RadioListModel.RadioModel currentRadio;
    RadioTimerDialog timerDialog;
    RadioTimerDialog speedDialog;
    RadioTimerDialog listDialog;
    /**
     * Subscription of the one-second tick, kept so onDestroy can dispose it.
     */
    Disposable timerDisposable;

    private void applyRadio(RadioListModel.RadioModel model, boolean playing) {
        showRadioInfo(model);
        if (playing) {
            iv_play_status.setSelected(true);
        } else {
            iv_play_status.setSelected(false);
        }
    }

    /**
     * Called every second by onTick and once from showRadioInfo. Positions and durations are in
     * milliseconds, so they are divided by 1000 before formatting. The duration > 1 checks skip
     * the total label and the auto-advance while no real duration is known.
     */
    private void updateProgress() {
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        seek_bar.setProgress(position);
        if (duration > 1) {
            tv_sum_time.setText(TimeUtil.formatSeconds(duration / 1000));
        }
        tv_curr_time.setText(TimeUtil.formatSeconds(position / 1000));
        if (duration > 1) {
            // Moves to the next track when less than a second remains, before the next tick could
            // pass the end. Example: duration 180000 and position 179200 give 180200 >= 180000, so
            // playNext runs; position 178900 gives 179900 and waits a tick.
            if ((position += 1000) >= duration)
                player.playNext();
        }
        int rest = player.getSleepCountdown();
        // A countdown of -1 shows the fixed label instead of a remaining time.
        tv_radio_timer.setText(rest == -1 ? "定时关闭" : TimeUtil.formatSeconds(rest));
    }

    /**
     * onCreate matches this id against playlist ids; an intent without it reads as -1.
     */
    public static Intent getStartIntent(Context context, int radioId) {
        return new Intent(context, DailyRadioActivity.class).putExtra("id", radioId);
    }

    /**
     * The seek bar max is the duration, on the same millisecond scale as the position, so progress
     * and the seekTo in onStopTrackingTouch share one scale. A speed of 1.0 shows the plain label,
     * and any other speed shows a value such as "1.25X".
     */
    private void showRadioInfo(RadioListModel.RadioModel model) {
        GlideImageLoader2.loadImage(iv_img, model.imgurl);
        setTitleText(model.title);
        seek_bar.setMax(player.getDuration());
        seek_bar.setProgress(player.getCurrentPosition());
        GlideImageLoader2.loadBlurredImage(iv_background, model.imgurl);
        updateProgress();
        tv_radio_speed.setText(player.getSpeed() == 1.0f ? "倍速播放" : player.getSpeed() + "X");
        updateSequenceView(player.getPlayMode());
    }

    /**
     * Also registers the seek bar listener. Both dialogs report a 0-based index in the order of
     * their lists. Speed entries are marked from the binder's speed when this runs, which is why
     * the binder must already be set.
     */
    private void initDialogs() {
        seek_bar.setOnSeekBarChangeListener(this);
        List<PairModel> timerList = new ArrayList<>();
        timerList.add(new PairModel("1", "不开启", false));
        timerList.add(new PairModel("2", "15分钟后关闭", false));
        timerList.add(new PairModel("3", "30分钟后关闭", false));
        timerList.add(new PairModel("4", "45分钟后关闭", false));
        timerList.add(new PairModel("5", "1小时后关闭", false));
        timerDialog = new RadioTimerDialog(activity, "定时关闭", timerList, (index) -> {
            onTimerSelected(timerList, index);
        });

        List<PairModel> speedList = new ArrayList<>();
        speedList.add(new PairModel("1", "0.75X", player.getSpeed() == 0.75f));
        speedList.add(new PairModel("2", "正常倍速", player.getSpeed() == 1.0f));
        speedList.add(new PairModel("3", "1.25X", player.getSpeed() == 1.25f));
        speedList.add(new PairModel("4", "1.5X", player.getSpeed() == 1.5f));
        speedDialog = new RadioTimerDialog(activity, "倍速播放", speedList, (index) -> {
            onSpeedSelected(index);
        });
    }

    /**
     * Index follows timerList order. 0 passes -1, and 1 to 4 pass 15, 30, 45 or 60 minutes in
     * seconds, e.g. index 2 gives 30 * 60 = 1800. Only indices other than 0 get the confirmation
     * toast, built from the chosen entry's text.
     */
    private void onTimerSelected(List<PairModel> list, int index) {
        switch (index) {
            case 0:
                player.startSleepTimer(-1);
                break;
            case 1:
                player.startSleepTimer(15 * 60);
                break;
            case 2:
                player.startSleepTimer(30 * 60);
                break;
            case 3:
                player.startSleepTimer(45 * 60);
                break;
            case 4:
                player.startSleepTimer(60 * 60);
                break;
        }
        if (index != 0) {
            ToastUtils.show("设置成功，" + list.get(index).text);
        }

    }

    /**
     * Index follows speedList order, and any other index keeps 1.0. The playing state is read
     * before setSpeed so a stopped player is paused again after the change. The label follows the
     * same rule as showRadioInfo.
     */
    private void onSpeedSelected(int index) {
        float speed = 1.0f;
        switch (index) {
            case 0:
                speed = 0.75f;
                break;
            case 1:
                speed = 1.0f;
                break;
            case 2:
                speed = 1.25f;
                break;
            case 3:
                speed = 1.5f;
                break;
        }
        boolean wasPlaying = player.isPlaying();
        player.setSpeed(speed);
        if (!wasPlaying) {
            player.pause();
        }
        tv_radio_speed.setText(speed == 1.0f ? "倍速播放" : speed + "X");
    }

    /**
     * Index is a position in the binder's current playlist, the list the list dialog was built
     * from.
     */
    private void onRadioListSelected(int index) {
        player.play(player.getPlaylist().get(index));
    }

    /**
     * Login is checked first, and sharing needs a current track; the track reaches the dialog only
     * after show().
     */
    private void onShareClick(View view) {
        if (UserManager.getInstance().ensureLoggedIn()) {
            if (currentRadio == null) {
                return;
            }
            ShareDialog dialog = new ShareDialog(activity, R.style.dialog_style);
            dialog.show();
            dialog.setRadioDetailData(currentRadio);
        }
    }

    @OnClick({R.id.tv_radio_speed, R.id.tv_radio_sequence, R.id.tv_radio_timer, R.id.iv_play_status,
            R.id.iv_last, R.id.iv_next, R.id.iv_back_up, R.id.iv_advance, R.id.tv_radio_list})
    public void onClick(View view) {
        // The 10-second seek buttons skip the fast-click filter so each quick tap still moves
        // playback; every other button ignores taps that come too fast.
        if (view.getId() != R.id.iv_back_up && view.getId() != R.id.iv_advance) {
            if (isFastClick()) return;
        }
        switch (view.getId()) {
            case R.id.iv_play_status:
                if (player.isPlaying()) {
                    iv_play_status.setSelected(false);
                    player.pause();
                } else {
                    player.play();
                    iv_play_status.setSelected(true);
                }
                break;
            case R.id.iv_last:
                player.playPrevious();
                break;
            case R.id.iv_next:
                player.playNext();
                break;
            case R.id.iv_back_up:
                // Seek steps are in milliseconds: 10000 is ten seconds.
                player.seekBackward(10000);
                break;
            case R.id.iv_advance:
                player.seekForward(10000);
                break;
            case R.id.tv_radio_list:
                // Rebuilt on each open so it lists whatever getPlaylist holds at that moment.
                listDialog = new RadioTimerDialog(activity, "音频列表", player.getPlaylist(), (index) -> {
                    onRadioListSelected(index);
                }, true);
                listDialog.show();
                break;
            case R.id.tv_radio_speed:
                // Speed change is offered only from API 23 (M) on; older systems get a toast
                // instead of the dialog.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    ToastUtils.show("当前系统版本不支持倍速播放");
                } else {
                    if (speedDialog != null) {
                        speedDialog.show();
                    }
                }
                break;
            case R.id.tv_radio_sequence:
                // switchPlayMode returns the new mode, which is drawn directly.
                updateSequenceView(player.switchPlayMode());
                break;
            case R.id.tv_radio_timer:
                if (timerDialog != null) {
                    timerDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_radio);
        setTitleText("每日电台");
        setToolBarColor(R.color.transparent);
        setStatusBarTransparent();
        setRightIcon(R.mipmap.icon_radio_share, this::onShareClick);
        view_please_holder.setVisibility(View.VISIBLE);
        // -1 when no id extra was passed, which selects the resume path below.
        int radioId = getIntent().getIntExtra("id", -1);
        GlideImageLoader2.loadBlurredImage(iv_background, "");

        // Fetched before initDialogs, which reads the binder's speed.
        player = MusicServiceManager.getInstance().getBinder();
        initDialogs();
        if (radioId != -1) {
            // Plays the first playlist entry whose id matches; if none matches, nothing is played
            // and the views keep their defaults.
            for (int i = 0; i < player.getPlaylist().size(); i++) {
                if (radioId == player.getPlaylist().get(i).id) {
                    player.play(player.getPlaylist().get(i));
                    currentRadio = player.getCurrentRadio();
                    applyRadio(currentRadio, true);
                    break;
                }
            }
        } else {
            // Without an id, a playing track is only shown and an unprepared player starts the
            // first playlist entry. A prepared but paused player has its details shown without
            // resuming.
            currentRadio = player.getCurrentRadio();
            if (player.isPlaying()) {
                applyRadio(currentRadio, true);
            } else {
                if (!player.isPrepared()) {
                    player.play(player.getPlaylist().get(0));
                } else {
                    showRadioInfo(player.getCurrentRadio());
                }
            }
        }

        // Ticks once a second and is delivered on the main thread, because onTick updates views.
        timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTick);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue codedValue) {
        // Code 120 reloads the track from the binder and shows it as playing. Code 121 only clears
        // the play button, and other codes are ignored.
        switch (codedValue.code) {
            case 120:
                currentRadio = player.getCurrentRadio();
                applyRadio(currentRadio, true);
                GlideImageLoader2.loadBlurredImage(iv_background, currentRadio.imgurl);
                break;
            case 121:
                iv_play_status.setSelected(false);
                break;
            default:
                break;
        }
    }

    private void onTick(Long tick) throws Exception {
        updateProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks once when the finger lifts, not on every progress change, using the millisecond scale
     * set in showRadioInfo.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        player.seekTo(seekBar.getProgress());
    }

    /**
     * Modes 1 to 3 each set a label and a top icon; any other value leaves the view as it was.
     */
    private void updateSequenceView(int type) {
        switch (type) {
            case 1:
                tv_radio_sequence.setText("顺序播放");
                tv_radio_sequence.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_radio_sequence, 0, 0);
                break;
            case 2:
                tv_radio_sequence.setText("随机循环");
                tv_radio_sequence.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_radio_sequence_random, 0, 0);
                break;
            case 3:
                tv_radio_sequence.setText("单集循环");
                tv_radio_sequence.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_radio_sequence_single, 0, 0);
                break;
        }
    }
}
