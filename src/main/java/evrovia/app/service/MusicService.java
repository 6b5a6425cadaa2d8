/*
 * Plays a list of radio streams on one MediaPlayer owned by this service, with all control exposed
 * through the inner MusicBinder. Clients set a playlist and then call play, playNext or
 * playPrevious. playRadio resets the player, sets the stream URL and prepares asynchronously;
 * onPrepared then starts playback and posts the current radio on the default EventBus. The binder
 * and the service share the playlist, playIndex, currentRadio, paused, prepared, speed, playMode
 * and the sleep timer, with playIndex marking the one entry flagged isPlay. The player exists only
 * between onCreate and onDestroy, so binder calls rely on that window.
 */
package evrovia.app.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.model.RadioListModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.Logger;
import evrovia.app.utils.ApiRequests;

public class MusicService extends Service implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener
{
    public class MusicBinder extends Binder
    {
        /**
         * interval emits 0, 1, 2, and so on, one value each second, starting one second after
         * subscription. For example, with seconds = 60 the first tick (value 0) sets the countdown
         * to 60; the tick with value 60 pauses, disposes the timer and resets the countdown to -1.
         */
        private void onSleepTick(int seconds, Long elapsedSeconds) throws Exception {
            sleepCountdown = (int) (seconds - elapsedSeconds);
            if (elapsedSeconds >= seconds) {
                pause();
                sleepTimer.dispose();
                sleepCountdown = -1;
            }
        }

        /**
         * 刷新列表的播放状态
         */
        private void refreshPlayingState() {
            // Clears every isPlay flag and then sets the one at playIndex, which must be a valid
            // index for the current playlist.
            for (int i = 0; i < getPlaylist().size(); i++) {
                getPlaylist().get(i).isPlay = false;
            }
            getPlaylist().get(playIndex).isPlay = true;
            Logger.debug("当前currPlayPosition", playIndex);
        }

        /**
         * 快进
         */
        public void seekForward(int milliseconds)
        {
            int newPosition = getCurrentPosition() + milliseconds;
            // A jump past the end does not clamp to the duration; it re-seeks to the current spot.
            // For example, at 58000 ms with duration 60000 and +5000, the target is 63000, so it
            // seeks to 58000.
            if (newPosition >= getDuration()) {
                //超过最长度
                newPosition = getCurrentPosition();
            }
            player.seekTo(newPosition);
        }

        /**
         * 快退
         */
        public void seekBackward(int milliseconds){

            int newPosition = getCurrentPosition() - milliseconds;

            // Rewinding past the start clamps to 0.
            if (newPosition < 0){
                newPosition = 0;
            }
            player.seekTo(newPosition);
        }

        /**
         * Resumes the source already loaded in the player and posts a CodedValue with code 128.
         */
        public void play(){
            paused = false;
            player.start();
            EventBus.getDefault().post(new CodedValue(128));
        }

        /**
         * Resumes radio when it is the one already loaded, otherwise starts loading it.
         */
        public void play(RadioListModel.RadioModel radio) {
            // prepared is checked first, and it only becomes true after playRadio has set
            // currentRadio, so currentRadio is non-null when its id is compared.
            if (prepared && currentRadio.id == radio.id) {
                play();
            } else {
                playRadio(radio);
            }
        }

        /**
         * Whether a radio has been loaded and is ready to play or resume.
         */
        public boolean isPrepared() {
            return prepared;
        }

        public int getTotalViewCount()
        {
            int totalViewur = 0;
            // Sums viewur over every playlist entry; an empty list gives 0.
            for (RadioListModel.RadioModel radioModel : playlist) {
                totalViewur += radioModel.viewur;
            }
            return totalViewur;
        }

        public int getPlayMode() {
            return playMode;
        }

        public RadioListModel.RadioModel getCurrentRadio() {
            // Falls back to the first playlist entry before anything has been played; with an
            // empty playlist that call throws.
            return currentRadio==null? getPlaylist().get(0):currentRadio;
        }

        public float getSpeed() {
            return speed;
        }

        public int getCurrentPosition(){
            return player.getCurrentPosition();
        }

        /**
         * 定时关闭还剩多久
         */
        public int getSleepCountdown() {
            return sleepCountdown;
        }

        public int getDuration(){
            return player.getDuration();
        }
        public boolean isPaused(){
            return paused;
        }

        public List<RadioListModel.RadioModel> getPlaylist(){
            return playlist;
        }

        public boolean isPlaying()
        {
            return player.isPlaying();
        }

        public void pause()
        {
            paused = true;
            player.pause();
            // Posts a CodedValue with code 121 after pausing.
            EventBus.getDefault().post(new CodedValue(121));
        }

        public void playPrevious() {
            // From -1 (nothing chosen yet) it starts at the first entry. From 0 it wraps to the
            // last entry, so with 5 entries index 0 goes to 4.
            if (playIndex == -1) {
                playIndex = 0;
                refreshPlayingState();
                playRadio(getPlaylist().get(playIndex));
            }
            else if (playIndex == 0) {
                playIndex = getPlaylist().size() - 1;
                refreshPlayingState();
                playRadio(getPlaylist().get(playIndex));
            }
            else {
                playIndex = playIndex - 1;
                refreshPlayingState();
                playRadio(getPlaylist().get(playIndex));
            }
        }

        public void playNext() {
            // Mode 1 steps forward and mode 2 picks a random index. Mode 3 leaves playIndex
            // unchanged, so the same radio is loaded again.
            if (playMode == 1) {
                playIndex++;
            }
            else if (playMode == 2) {
                playIndex = new Random().nextInt(playlist.size());
            }
            // Wraps to the start. For example, with 5 entries, index 4 becomes 5 and then resets
            // to 0.
            if (playIndex >= getPlaylist().size()) {
                playIndex = 0;
            }
            refreshPlayingState();
            playRadio(getPlaylist().get(playIndex));
        }

        public void playRadio(RadioListModel.RadioModel radio){
            currentRadio = radio;
            // Finds the radio's position by id. If several entries share an id, the last one wins.
            for (int i = 0; i < getPlaylist().size(); i++) {
                if (getPlaylist().get(i).id == currentRadio.id) {
                    playIndex = i;
                    refreshPlayingState();
                }
            }
            if(player != null){
                try {
                    // Clearing prepared first stops play(radio) from treating the old source as
                    // loaded while the new one prepares.
                    prepared = false;
                    // reset returns the player to the idle state that setDataSource requires.
                    player.reset();
                    if (MusicService.this.player.isPlaying()) {
                        MusicService.this.player.pause();
                    }
                    MusicService.this.player.setDataSource(radio.radiourl);
                    // Applies a non-default speed again to the newly set source.
                    if (speed != 1.0f) {
                        setSpeed(getSpeed());
                    }
                    // prepareAsync returns at once and playback starts in onPrepared. A browse
                    // record for the radio id is sent right after.
                    player.prepareAsync();
                    //记载浏览次数
                    ApiRequests.recordBrowse(1, ""+radio.id);
                } catch (IOException e) {
                    // An IOException from setDataSource is only printed, and prepared stays false.
                    e.printStackTrace();
                }
            }
        }

        /**
         * 启动睡眠定时器
         * @param sleepDuration 持续时间（秒）
         */
        public void startSleepTimer(int sleepDuration)
        {
            //清除已有的定时器
            if (sleepTimer != null && !sleepTimer.isDisposed()) {
                // Disposes any running timer first so two countdowns never run together.
                sleepTimer.dispose();
            }
            // A duration of -1 only cancels the timer and resets the countdown.
            if (sleepDuration == -1) {
                sleepCountdown = -1;
                return;
            }
            //再起一个新的定时器
            sleepTimer = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
                // Ticks are counted on the io scheduler but delivered on the main thread, so pause
                // and the field updates run there.
                onSleepTick(sleepDuration, aLong);
            });
        }

        public void seekTo(int position)
        {
            player.seekTo(position);
        }

        /**
         * 设置列表
         */
        public void setPlaylist(List<RadioListModel.RadioModel> list)
        {
            // Stores the caller's list itself and numbers it in descending order. For example,
            // with 3 entries the labels are "3", "2", "1".
            playlist = list;
            for (int i = 1; i <= playlist.size(); i++) {
                playlist.get(i - 1).index = String.valueOf(playlist.size() - i + 1);//生成序号
            }
        }

        public void setSpeed(float sp){
            // Below API 23 the call does nothing, and the speed field keeps its old value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                speed = sp;
                PlaybackParams playbackParams = player.getPlaybackParams();
                playbackParams.setSpeed(sp);
                player.setPlaybackParams(playbackParams);
            }
        }

        public int switchPlayMode()
        {
            // Cycles through playModes, so 1 goes to 2, 2 to 3, and 3 back to 1.
            return playMode = playModes[(playMode + 1) % playModes.length];
        }
    }

    /**
     * The same binder instance is returned to every client that binds.
     */
    MusicBinder binder = new MusicBinder();

    //播放列表
    List<RadioListModel.RadioModel> playlist = new ArrayList<>();
    //目前在播放列表中的位置
    int playIndex = -1;
    //倍速
    float speed = 1.0f;
    //播放控制器
    private MediaPlayer player;
    //正在播放的对象
    RadioListModel.RadioModel currentRadio;
    //是否暂停
    boolean paused;
    //当前音频是否已加载完成
    boolean prepared;
    //播放模式 1列表循环2随机3单曲循环
    int playMode = 1;
    //定时关闭
    Disposable sleepTimer;
    //定时关闭还剩多久
    int sleepCountdown = -1;

    /**
     * The order of this array defines the cycle used by switchPlayMode.
     */
    int[] playModes = {1, 2, 3};


    @Override
    public IBinder onBind(Intent intent)
    {
        Logger.debug("服务","onBind");
        return binder;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The player and its listeners are set up once per service instance; every binder call
        // uses this player.
        player = new MediaPlayer();
        //注册监听器
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        Logger.debug("服务","onCreate");
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer)
    {
        // Marks the source loaded, starts it, and posts a CodedValue with code 120 carrying
        // currentRadio.
        prepared = true;
        paused = false;
        player.start();
        EventBus.getDefault().post(new CodedValue(120, currentRadio));
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Logger.debug("服务","onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        Logger.debug("服务","onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * End of a stream triggers nothing here, so playNext is not called from this listener.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onDestroy()
    {
        if (sleepTimer != null && !sleepTimer.isDisposed()) {
            sleepTimer.dispose();
        }
        // The timer is disposed before release so a late tick cannot call pause on a released
        // player.
        player.release();
        super.onDestroy();
    }
}
