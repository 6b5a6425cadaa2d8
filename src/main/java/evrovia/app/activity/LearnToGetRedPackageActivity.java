/*
 * Plays a course video in a loop and counts down a required watch time before the user may claim a
 * red packet. onCreate binds the views, sets up the player and listeners, and fetches the learning
 * info, which gives the video URL and the task time. When playback begins, a once-a-second timer
 * lowers remainingSeconds and enables the claim button once it reaches zero. A click posts the
 * claim, and a successful claim opens a dialog. The activity listens for that dialog's dismissal
 * and finishes then.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.RedPackageTongYongDialog;
import evrovia.app.model.GetLearningInfoModel;
import evrovia.app.model.TaskExclusiveredPacketModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.TimeUtil;

public class LearnToGetRedPackageActivity extends BaseActivity implements DialogInterface.OnDismissListener {
    @BindView(R.id.sb_seek_bar)
    SeekBar sb_seek_bar;
    @BindView(R.id.tvCloudView)
    TXCloudVideoView tvCloudView;

    @BindView(R.id.tv_time_play)
    TextView tv_time_play;
    @BindView(R.id.tv_time_total)
    TextView tv_time_total;
    @BindView(R.id.tv_receiveMoney)
    TextView tvReceiveMoney;

    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.ll_learnGetMoney)
    LinearLayout ll_learnGetMoney;

    private TXVodPlayer player;
    private GetLearningInfoModel learningInfo;
    /**
     * The running countdown subscription; it is replaced each time playback begins and disposed in
     * onDestroy.
     */
    Disposable disposable;
    /**
     * Seconds of watching still needed. It starts at the server's tasktime and is lowered only by
     * the countdown timer.
     */
    private int remainingSeconds;
    /**
     * Total video length in ms from the latest progress event; it stays 0 until the first one
     * arrives.
     */
    private int durationMs;

    public static Intent createIntent(Context context, int type, int packageid) {
        return new Intent(context, LearnToGetRedPackageActivity.class)
                .putExtra("type", type)
                .putExtra("packageid", packageid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_to_get_red_package);
        setStatusBarTransparent();
        setToolBarColor(R.color.white);
        ButterKnife.bind(this);
        setupStatusLayout(R.id.ll_learnGetMoney);

        initPlayer();
        loadLearningInfo();
    }


    /**
     * 领取任务红包（看完视频）
     */
    private void receiveRedPacket() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }
        HttpParams params = new HttpParams();
        // The red packet id comes from the shared application field, the course id from the loaded
        // learning info, and the task source from the "type" extra, with 0 as the default.
        params.put("redpacketid", MyApplication.currentRedPacketId, new boolean[0]);
        params.put("curriculumid", learningInfo.curriculumvideoid, new boolean[0]);
        params.put("tasksource", getIntent().getIntExtra("type", 0), new boolean[0]);
        OkGo.<GlobalBeanModel<TaskExclusiveredPacketModel>>post(Contens.TASKLEARNGIVEREDPACKET)
                .params(params)
                .execute(new JsonCallback<GlobalBeanModel<TaskExclusiveredPacketModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<TaskExclusiveredPacketModel>> response) {
                        if (statusLayoutManager != null) {
                            statusLayoutManager.showContent();
                        }
                        // A code of 0 means the claim succeeded. Any other code shows the server's
                        // message, and the activity stays open.
                        if (response.body().code == 0) {
                            RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_LEARN_FINISH);
                            dialog.setTheHourGgetMoney(response.body().data);
                            dialog.show();
                            // The activity is the dismiss listener, so closing the dialog finishes
                            // it through onDismiss.
                            dialog.setOnDismissListener(LearnToGetRedPackageActivity.this);
                        } else {
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }


    /**
     * 获取学习信息
     */
    private void loadLearningInfo() {
        // The request sends no parameters.
        HttpParams params = new HttpParams();
        OkGo.<GlobalBeanModel<GetLearningInfoModel>>post(Contens.GETLEARNINGINFO)
                .params(params)
                .execute(new JsonCallback<GlobalBeanModel<GetLearningInfoModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<GetLearningInfoModel>> response) {
                        if (response.body().code == 0) {
                            learningInfo = response.body().data;
                            // The task time is set only when a video URL exists. Without a URL
                            // nothing plays, so the countdown never starts.
                            if (response.body().data.videourl != null) {
                                player.startVodPlay(response.body().data.videourl);
                                remainingSeconds = response.body().data.tasktime;
                            }
                        }
                    }
                });
    }

    /**
     * 根据滚动条位置调整播放进度
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Turns the bar's 0–100 position into seconds: a durationMs of 125000 gives 125 s, and
            // progress 40 gives 125*40/100 = 50 s. Before the first progress event durationMs is
            // 0, so this seeks to 0.
            player.seek(durationMs / 1000 * seekBar.getProgress() / 100);
        }
    };

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // The button starts disabled; only the countdown turns it on again.
        tvReceiveMoney.setClickable(false);

        player = new TXVodPlayer(activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);

        player.setPlayerView(tvCloudView);
        player.setLoop(true);
        sb_seek_bar.setOnSeekBarChangeListener(seekListener);

        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        ll_progress.setVisibility(View.VISIBLE);
                        // Playback can begin more than once, so any earlier timer is disposed
                        // first and only one countdown runs. remainingSeconds is not reset, so the
                        // countdown carries on from its current value.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        // one tick per second counts down the required watch time
                        disposable = Observable.interval(1L, TimeUnit.SECONDS)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe((Long t) -> {
                                    // With tasktime 30, the first 30 ticks count down to "(0s)"
                                    // and keep the button disabled. The 31st tick switches the
                                    // text and makes the button clickable.
                                    if (remainingSeconds == 0) {
                                        tvReceiveMoney.setText("点击领现金");
                                        tvReceiveMoney.setClickable(true);
                                    } else {
                                        remainingSeconds = remainingSeconds - 1;
                                        tvReceiveMoney.setText("看完课程领取现金(" + remainingSeconds + "s)");
                                        tvReceiveMoney.setClickable(false);
                                    }
                                });
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS: {
                        int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                        durationMs = param.getInt("EVT_PLAY_DURATION_MS");
                        // Skips the event when the length is still unknown, which also avoids
                        // dividing by zero below. return leaves onPlayEvent.
                        if (durationMs == 0)
                            return;

                        String totalTime = TimeUtil.formatDuration(durationMs / 1000);
                        tv_time_total.setText(totalTime);

                        String timePlay = TimeUtil.formatDuration(progress / 1000);
                        tv_time_play.setText(timePlay);

                        int playable = param.getInt("EVT_PLAYABLE_DURATION_MS");
                        // The secondary bar shows the buffered part as a percentage: 60000 ms
                        // playable of 120000 gives 50.
                        sb_seek_bar.setSecondaryProgress(playable * 100 / durationMs);
                        // For example, 30000 ms played of 120000 gives 25 percent.
                        sb_seek_bar.setProgress(progress * 100 / durationMs);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stopPlay(true);
        }
        player.stopPlay(true); // true 代表清除最后一帧画面
        // Disposing the timer stops ticks from updating views after the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnClick({R.id.tv_receiveMoney})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_receiveMoney) {
            receiveRedPacket();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Finishing the activity ends the flow once the reward dialog is closed.
        finish();
    }
}
