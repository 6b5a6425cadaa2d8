/*
 * Records a short video in segments with the Tencent UGC recorder. onCreate sets up the window and
 * calls initRecorder, which starts the camera preview and wires up the dialogs and the speed
 * selector. The record button in onClick moves between start, pause and resume through
 * startRecording, pauseRecording and resumeRecording; these share the recording and paused flags
 * and toggle the same controls. EventBus events with code 17 start a countdown thread, and the
 * handler turns its messages into an animation followed by a start or resume, with an optional
 * time limit that onRecordProgress enforces by pausing. Stopping leads to onRecordComplete, which
 * opens the editor for clips of at least 5000 ms.
 */
package evrovia.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCPartsManager;
import com.tencent.ugc.TXUGCRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.DaoJiShiDialog;
import evrovia.app.dialog.MeiYanDialog;
import evrovia.app.dialog.QuitLuZhiDialog;
import evrovia.app.model.MeiYanEventModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;

/**
 * The activity is registered as the recorder's listener, so the SDK calls onRecordProgress and
 * onRecordComplete here while this screen holds the recorder.
 */
public class LuZhiVideoActivity extends BaseActivity implements TXRecordCommon.ITXVideoRecordListener {
    @BindView(R.id.iv_sure)
    ImageView iv_sure;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.rg_suDu)
    RadioGroup rg_suDu;
    @BindView(R.id.rl_bottome)
    RelativeLayout rl_bottome;
    @BindView(R.id.tv_animotion)
    TextView tv_animotion;
    @BindView(R.id.tv_suDu)
    TextView tv_suDu;
    @BindView(R.id.iv_shanGuang)
    ImageView iv_shanGuang;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_xiaoGuo)
    LinearLayout ll_xiaoGuo;
    @BindView(R.id.progressbar_luzhi)
    ProgressBar progressBar;
    @BindView(R.id.txVideo)
    TXCloudVideoView txVideo;
    /**
     * Set to 3 when a timed start is requested, then overwritten by each handler message, so it
     * reads 3, 2, 1 and then 0.
     */
    private int countdown;
    /**
     * The thread currently ticking the countdown; its reference travels as msg.obj so the handler
     * can tell its messages apart from those of an earlier, interrupted thread.
     */
    private Thread countdownThread;
    /**
     * speedVisible remembers the user's speed-bar choice, so the bar is re-shown only while it is
     * on; frontCamera mirrors the active camera and starts true to match isFront in initRecorder.
     */
    private boolean speedVisible = true,frontCamera = true;
    private String videoPath;
    private String coverPath;
    private TXUGCRecord recorder;
    /**
     * Total recorded time in milliseconds, fed by onRecordProgress and reset or recomputed when
     * parts are deleted; it drives the progress bar, the 5000 ms check and the seconds passed to
     * the countdown dialog.
     */
    private long recordDuration;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what==0 messages from the current countdownThread are acted on; a message from
            // a thread replaced by a newer countdown carries a different obj and is dropped.
            if (msg.what==0 && msg.obj==countdownThread){
                countdown = msg.arg1;
                Log.d("LuZhiVideoActivity", "handleMessage:num "+countdown);
                // Each positive tick shows the number and shrinks it from full size to a tenth
                // over 1000 ms, matching the thread's one-second sleep, with the view's
                // bottom-right corner as pivot.
                if (countdown>0){
                    tv_animotion.setVisibility(View.VISIBLE);
                    tv_animotion.setText(countdown+"");
                    AnimationSet animationSet = new AnimationSet(true);
                    ScaleAnimation scaleAnim = new ScaleAnimation(
                            1.0f, 0.1f,
                            1.0f, 0.1f,
                            Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 1.0f);
                    scaleAnim.setDuration(1000);
                    //播放缩小动画
                    animationSet.addAnimation(scaleAnim);
                    tv_animotion.startAnimation(animationSet);
                }else {
                    // At zero the label hides and recording begins: a paused session is resumed,
                    // otherwise a new one starts. Counting from 3, this is the fourth message,
                    // about three seconds after the first.
                    tv_animotion.setVisibility(View.GONE);
                    if (recording && paused) {
                        resumeRecording();
                    } else {
                        startRecording();
                    }
                }

            }
        }
    };
    private MeiYanDialog meiYanDialog;
    private DaoJiShiDialog countdownDialog;
    private TXUGCPartsManager partsManager;
    /**
     * recording is true from a successful startRecording until iv_sure stops the record; paused
     * toggles within that span; torchOn tracks the flash, which can only be switched on the rear
     * camera.
     */
    private boolean recording;
    private boolean paused;
    private boolean torchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lu_zhi_video);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; onEvent is only delivered between the two
        // calls.
        EventBus.getDefault().register(this);
        // The flags are applied only above API 22 (LOLLIPOP_MR1); on older devices the status bar
        // stays opaque and the screen is not held on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // These paths are only logged in startRecording; the output files actually used come from
        // the TXRecordResult in onRecordComplete.
        videoPath = Environment.getExternalStorageDirectory()+"zhuoxunvidelfile";
        coverPath = Environment.getExternalStorageDirectory()+"zhuoxuncoverPath";
        initRecorder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The countdown thread is interrupted and its queued ticks removed before the recorder is
        // released, so no late message can start or resume recording afterwards.
        if (countdownThread != null) {
            countdownThread.interrupt();
            countdownThread = null;
        }
        handler.removeMessages(0);
        recorder.stopCameraPreview();
        // The listener is detached before release, so no progress or completion callback reaches
        // the destroyed activity.
        recorder.setVideoRecordListener(null);
        recorder.release();
    }

    /**
     * Set by a code-17 "3" event: while limitPending is true, onRecordProgress pauses once the
     * recorded time reaches limitSeconds seconds, then clears the flag so the limit fires only
     * once.
     */
    private boolean limitPending;
    private int limitSeconds;

    /**
     * Runs on the main thread so it can touch views. Code 17 carries a state string and a time in
     * args, 23 a MeiYanEventModel in data, and 33 a string in data; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue messageEvent) {
        switch (messageEvent.code) {
            case 17:
                String zhuangTai = (String) messageEvent.args[0];
                int time = (int) messageEvent.args[1];
                // "2" only brings back the controls that were hidden when the countdown dialog
                // opened.
                if (zhuangTai.equals("2")){
                    rl_bottome.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                // "3" arms a time limit and counts down from 3; the progress bar stays hidden
                // until onRecordProgress shows it again.
                if (zhuangTai.equals("3")){
                    countdown = 3;
                    rl_bottome.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    limitPending = true;
                    limitSeconds = time;
                    // A countdown still running is stopped, and its pending messages are ignored.
                    if (countdownThread != null) {
                        countdownThread.interrupt();
                    }
                    final int from = countdown;
                    countdownThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Sends n = 3, 2, 1, 0 one second apart, each tagged with its own
                            // Thread; an interrupt during the sleep ends the loop early.
                            int n = from;
                            while (n>=0){
                                try {
                                    handler.sendMessage(handler.obtainMessage(0, n, 0, Thread.currentThread()));
                                    Thread.sleep(1000);
                                    n--;
                                } catch (InterruptedException e) {
                                    return;
                                }
                            }
                        }
                    });
                    countdownThread.start();

                }
                // "4" discards all recorded parts, zeroes the duration and progress, and hides the
                // confirm and delete buttons.
                if (zhuangTai.equals("4")){
                    partsManager.deleteAllParts();
                    recordDuration = 0;
                    iv_delete.setVisibility(View.GONE);
                    iv_sure.setVisibility(View.GONE);
                    progressBar.setProgress((int) recordDuration);
                }
                if (zhuangTai.equals("5")){

                    // "5" discards all parts before closing the screen, so nothing recorded is
                    // kept.
                    partsManager.deleteAllParts();
                    finish();
                }
                break;
            case 23:
                MeiYanEventModel meiYanEventModel = (MeiYanEventModel) messageEvent.data;
                Log.d("LuZhiVideoActivity", "teXiaoEventBug: "+meiYanEventModel.fileName);
                // Only id "1" applies a filter; fileName is passed as a resource id and decoded
                // into the filter bitmap.
                if (meiYanEventModel.id.equals("1")){
                    recorder.setFilter(BitmapFactory.decodeResource(getResources(), meiYanEventModel.fileName, null));
                }
                break;
            case 33:
                String dismiss = (String) messageEvent.data;
                // Restores the bottom controls the same way the dialogs' dismiss listeners do,
                // including the speed bar only if it was left on.
                if (dismiss.equals("dismiss")){
                    rl_bottome.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    if (speedVisible){
                        rg_suDu.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With any part recorded, back asks for confirmation through QuitLuZhiDialog instead
            // of closing; returning true stops the default back handling from also running.
            if (partsManager.getPartsPathList().size()>0){
                new QuitLuZhiDialog(this,R.style.dialog_style,"").show();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_close, R.id.iv_sure, R.id.ll_fanZhuan,  R.id.ll_sanGuan, R.id.ll_meiYan, R.id.iv_delete, R.id.ll_jiShi, R.id.ll_suDu,R.id.tv_luZhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (partsManager.getPartsPathList().size()>0){
                    new QuitLuZhiDialog(this,R.style.dialog_style,"").show();
                }else {
                    finish();
                }
                break;
            case R.id.iv_sure:
                Log.d("LuZhiVideoActivity", "onClick: 结束");
                // Pausing first ends the current part; stopRecord then produces the result
                // delivered to onRecordComplete, and the flags are reset so the next tap on
                // tv_luZhi starts a new record.
                pauseRecording();
                recorder.stopBGM();
                recorder.stopRecord();
                recording = false;
                paused = false;
                break;
            case R.id.iv_delete:
                DialogUtils.showTipDialog(activity,"确定删除上一段视频？","取消","删除", new DialogUtils.DualClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {

                        // Deleting the only part returns to the empty state; otherwise the
                        // duration is recomputed from the remaining parts, e.g. parts of 4000 and
                        // 3000 ms leave 4000 after the last is deleted.
                        if (partsManager.getPartsPathList().size()==1){
                            partsManager.deleteLastPart();
                            iv_delete.setVisibility(View.GONE);
                            iv_sure.setVisibility(View.GONE);
                            recordDuration = 0;
                        }else {
                            partsManager.deleteLastPart();
                            Log.d("LuZhiVideoActivity", "messageEventBug: "+partsManager.getDuration());
                            recordDuration = partsManager.getDuration();
                        }
                        progressBar.setProgress((int) recordDuration);
                    }
                });
                break;
            case R.id.ll_fanZhuan:
                // Switching to the front camera also resets the torch flag and icon, since the
                // flash case below only acts on the rear camera.
                if (frontCamera){
                    recorder.switchCamera(false);
                    frontCamera = false;
                }else {
                    recorder.switchCamera(true);
                    frontCamera = true;
                    torchOn = false;
                    iv_shanGuang.setImageDrawable(getResources().getDrawable(R.drawable.shanguang));
                }
                break;
            case R.id.ll_sanGuan:
                // Torch taps are ignored while the front camera is active.
                if (!frontCamera){
                    if (torchOn){
                        Log.d("LuZhiVideoActivity", "onClick: "+torchOn);
                        recorder.toggleTorch(false);
                        torchOn = false;
                        iv_shanGuang.setImageDrawable(getResources().getDrawable(R.drawable.shanguang));
                    }else {
                        Log.d("LuZhiVideoActivity", "onClick: "+torchOn);
                        recorder.toggleTorch(true);
                        torchOn = true;
                        iv_shanGuang.setImageDrawable(getResources().getDrawable(R.drawable.shanguangdeng));

                    }
                }

                break;
            case R.id.ll_meiYan:
                rl_bottome.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                rg_suDu.setVisibility(View.GONE);
                meiYanDialog.show();
                break;
            case R.id.ll_jiShi:
                rl_bottome.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                rg_suDu.setVisibility(View.GONE);
                // The dialog is rebuilt on each tap with the recorded whole seconds, e.g. 12500 ms
                // gives 12.
                countdownDialog = new DaoJiShiDialog(this, R.style.dialog_style,(int)((recordDuration)/1000));
                countdownDialog.show();
                break;
            case R.id.ll_suDu:
                // Each tap flips the speed bar and its label; the flag also governs whether later
                // restores show the bar.
                if (speedVisible){
                    rg_suDu.setVisibility(View.GONE);
                    speedVisible = false;
                    tv_suDu.setText("速度关");
                }else {
                    rg_suDu.setVisibility(View.VISIBLE);
                    speedVisible = true;
                    tv_suDu.setText("速度开");
                }
                break;
            case R.id.tv_luZhi:
                // Not recording means start; recording and running means pause, which ends a part;
                // recording and paused means resume.
                if (recording) {
                    if (paused) {
                        resumeRecording();
                    } else {
                        pauseRecording();
                    }
                } else {
                    startRecording();
                }
                break;
        }
    }


    /**
     * Uses the bound views rg_suDu and txVideo, so it needs the layout set and bound; it builds
     * both dialogs, starts the preview and obtains partsManager, which every later part operation
     * relies on.
     */
    private void initRecorder(){
        meiYanDialog = new MeiYanDialog(this,R.style.dialog_style,"1");
        countdownDialog = new DaoJiShiDialog(this,R.style.dialog_style,(int)(recordDuration/1000));


        meiYanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_bottome.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (speedVisible){
                    rg_suDu.setVisibility(View.VISIBLE);
                }
            }
        });
        countdownDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_bottome.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (speedVisible){
                    rg_suDu.setVisibility(View.VISIBLE);
                }
            }
        });
        TXRecordCommon.TXUGCSimpleConfig mCameraConfig = new TXRecordCommon.TXUGCSimpleConfig();
        mCameraConfig.videoQuality = 0;
        mCameraConfig.isFront = true;
        //设置最小视频录制时间
        mCameraConfig.minDuration = 5000;
        //设置最大视频录制时间
        mCameraConfig.maxDuration = 60 * 1000;
        mCameraConfig.touchFocus = false;
        //初始化SDK创建短视频工作类TXUGCRecord
        recorder = TXUGCRecord.getInstance(this);
        recorder.setVideoRecordListener(this);
        //获取分块管理类
        partsManager = recorder.getPartsManager();
        recorder.startCameraSimplePreview(mCameraConfig,txVideo);
        recorder.toggleTorch(false);
        //录制速度
        rg_suDu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The five radio buttons map in order, from rb_jiMan to rb_jiKuai, to speed values
                // 0 through 4.
                switch (checkedId) {
                    case R.id.rb_jiMan:
                        recorder.setRecordSpeed(0);
                        break;
                    case R.id.rb_man:
                        recorder.setRecordSpeed(1);
                        break;
                    case R.id.rb_biaoZhun:
                        recorder.setRecordSpeed(2);
                        break;

                    case R.id.rb_kuai:
                        recorder.setRecordSpeed(3);
                        break;

                    case R.id.rb_jiKuai:
                        recorder.setRecordSpeed(4);
                        break;

                }
            }

        });
    }

    private void resumeRecording(){
        // Recording and background music resume together, and the editing controls hide while a
        // part is being written.
        recorder.resumeRecord();
        recorder.resumeBGM();
        paused = false;
        iv_sure.setVisibility(View.GONE);
        iv_delete.setVisibility(View.GONE);
        rl_back.setVisibility(View.GONE);
        ll_xiaoGuo.setVisibility(View.GONE);
        rg_suDu.setVisibility(View.GONE);
    }

    private void pauseRecording(){
        // Pausing ends the current part, so delete and confirm are offered afterwards; the speed
        // bar returns only if the user left it on.
        recorder.pauseRecord();
        recorder.pauseBGM();
        paused = true;
        iv_sure.setVisibility(View.VISIBLE);
        iv_delete.setVisibility(View.VISIBLE);
        rl_back.setVisibility(View.VISIBLE);
        ll_xiaoGuo.setVisibility(View.VISIBLE);
        if (speedVisible){
            rg_suDu.setVisibility(View.VISIBLE);
        }
    }
    private void startRecording() {
        int result = recorder.startRecord();
        Log.d("LuZhiVideoActivity", "onClick: 开始"+result);
        // Only a return of 0 from startRecord marks the session as recording and hides the
        // controls; any other code leaves the state unchanged.
        if (result == 0) {
            recording = true;
            Log.d("LuZhiVideoActivity", "startLuZhi: "+videoPath+"/"+coverPath);
            recorder.startRecord();
            rg_suDu.setVisibility(View.GONE);
            iv_sure.setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
            rl_back.setVisibility(View.GONE);
            ll_xiaoGuo.setVisibility(View.GONE);

        }
    }

    @Override
    public void onRecordEvent(int i, Bundle bundle) {

    }

    @Override
    public void onRecordProgress(long milliSecond) {
        // milliSecond is the total recorded so far. The confirm button appears from 5000 ms; with
        // limitSeconds 10, recording pauses at the first callback reporting at least 10000 ms.
        Log.d("LuZhiVideoActivity", "onRecordProgress: "+milliSecond);
        recordDuration = milliSecond;
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress((int) milliSecond);
        if (milliSecond>=5000){
            iv_sure.setVisibility(View.VISIBLE);
        }
        if (limitPending && limitSeconds * 1000 <= (int) milliSecond) {//判断倒计时是否结束，结束后暂停
            pauseRecording();
            limitPending = false;
        }
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult txRecordResult) {
        Log.d("LuZhiVideoActivity", "onRecordProgress:11111 "+txRecordResult.videoPath+"/"+txRecordResult.coverPath+"/"+recordDuration);
        // A retCode of 0 or more counts as success. Clips under 5000 ms only show a toast and stay
        // on this screen; longer ones open the editor (VideoTeXiaoActivity, which leads on to
        // UploadVideoActivity) with "url" and "coverPath".
        if(txRecordResult.retCode >= 0){
            // recordDuration is the last value reported by onRecordProgress, not a value read from
            // the result.
            if (recordDuration<5000){
                ToastUtils.show("时间太短了，在录制一会吧~");
            }else {
                startActivity(new Intent(this,VideoTeXiaoActivity.class).putExtra("url",txRecordResult.videoPath).putExtra("coverPath",txRecordResult.coverPath));
            }


        }
    }

}
