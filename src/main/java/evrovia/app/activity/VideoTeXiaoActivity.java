/*
 * Plays a recorded video in a looping editor preview. Volume and filter choices are applied
 * through EventBus events, and a cover can be picked from seven thumbnails. The video path and
 * cover path then go on to the upload screen. onCreate reads both paths from the intent, registers
 * for events and starts the preview. onPause, onResume and onDestroy pause, resume and release the
 * editor. Picking a cover means opening the selector, letting the thumbnail callback fill the
 * strip, tapping one to set selectedCover, then confirming to save it or cancelling to drop it.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.adapter.CoverAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.MeiYanDialog;
import evrovia.app.dialog.SoundDialog;
import evrovia.app.model.MeiYanEventModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.OnItemClickListener;

public class VideoTeXiaoActivity extends BaseActivity {
    @BindView(R.id.framlayout)
    FrameLayout framlayout;
    //选择封面
    @BindView(R.id.ll_fengMianImag)
    RelativeLayout ll_fengMianImag;
    //特效及封面原始选择
    @BindView(R.id.rl_bottome)
    RelativeLayout rl_bottome;
    //封面选择界面
    @BindView(R.id.rl_sure)
    RelativeLayout rl_sure;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rv_fengMian)
    RecyclerView rv_fengMian;
    private String videoPath;
    private TXVideoEditer videoEditer;
    private TXVideoEditConstants.TXPreviewParam previewParam;
    private TXVideoEditConstants.TXVideoInfo videoInfo;
    private String coverPath;
    private List<Bitmap> thumbnails = new ArrayList<>();
    /**
     * Each thumbnail is handed to the UI thread before thumbnails or views are touched. Every call
     * builds a new adapter over the shared list and sets its click listener again, so the strip is
     * rebuilt once per arriving bitmap.
     */
    private TXVideoEditer.TXThumbnailListener thumbnailListener = new TXVideoEditer.TXThumbnailListener() {
        @Override
        public void onThumbnail(int index, long timeMs, final Bitmap bitmap) {
            VideoTeXiaoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    thumbnails.add(bitmap);
                    thumbnailAdapter = new CoverAdapter(VideoTeXiaoActivity.this, rv_fengMian, thumbnails);
                    rv_fengMian.setAdapter(thumbnailAdapter);
                    thumbnailAdapter.notifyDataSetChanged();
                    thumbnailAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            //清除上次的选择
                            for (int i = 0; i < thumbnails.size(); i++) {
                                // Clearing every index and then setting the tapped one leaves
                                // exactly one thumbnail checked.
                                thumbnailAdapter.checkedMap.put(i, false);
                            }
                            //设置本次的选择
                            thumbnailAdapter.checkedMap.put(position, true);
                            //记录本次的选择
                            selectedCover = thumbnails.get(position);
                            thumbnailAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    };
    /**
     * Null means no cover has been picked. A tap sets it, cancel clears it, and confirm and next
     * step read it.
     */
    private Bitmap selectedCover;

    /**
     * Binds the editor to framlayout, reads the file's duration and plays from 0 to that duration.
     * When the preview finishes it restarts, so playback loops. videoInfo is also used by onEvent
     * to replay.
     */
    private void initPreview() {
        videoEditer = new TXVideoEditer(this);
        videoEditer.setVideoPath(videoPath);

        previewParam = new TXVideoEditConstants.TXPreviewParam();
        Log.d("VideoTeXiaoActivity", "initView: " + videoEditer);
        previewParam.videoView = framlayout;
        previewParam.renderMode = 1;
        videoEditer.initWithPreview(previewParam);
        videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath);
        videoEditer.startPlayFromTime(0, videoInfo.duration);
        Log.d("VideoTeXiaoActivity", "initView:duration " + videoInfo.duration);

        videoEditer.setTXVideoPreviewListener(new TXVideoEditer.TXVideoPreviewListener() {
            @Override
            public void onPreviewProgress(int i) {

            }

            @Override
            public void onPreviewFinished() {
                videoEditer.startPlayFromTime(0, videoInfo.duration);
            }
        });
    }

    //封面缩略图适配器
    private CoverAdapter thumbnailAdapter;

    /**
     * Switches to cover picking: hides the top bar, shows the confirm bar and strip, pauses
     * playback and shrinks the preview to 70 percent.
     */
    private void showCoverSelector() {
        rl_top.setVisibility(View.GONE);
        rl_sure.setVisibility(View.VISIBLE);
        videoEditer.pausePlay();
        DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
        String filesize = df.format(0.5);//返回的是String类型的
        Log.d("VideoTeXiaoActivity", "float" + filesize);
        ViewCompat.animate(framlayout).scaleX(0.7f).scaleY(0.7f).start();
        int w = (MyApplication.screenWidth - ImageUtils.dpToPx(this, 30)) / 7;
        int h = (MyApplication.screenHeight * w) / MyApplication.screenWidth;
        ll_fengMianImag.setVisibility(View.VISIBLE);
        Log.d("VideoTeXiaoActivity", "selectorFengMian: " + w + "/" + h);
        // Old bitmaps are dropped first so that opening the selector again does not append a
        // second set.
        thumbnails.clear();
        // Asks the editor for 7 thumbnails, which arrive one at a time in thumbnailListener.
        videoEditer.getThumbnail(7, 100, 130, false, thumbnailListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置Recyclerview的布局方式为横向布局
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_fengMian.setLayoutManager(linearLayoutManager);
    }

    //底部点击选项

    @OnClick({R.id.tv_nextStep, R.id.ll_sound, R.id.ll_music, R.id.ll_teXiao, R.id.ll_fengMian, R.id.ll_lvJing, R.id.ll_tieZhi, R.id.tv_cancle, R.id.tv_sure})
    public void onClick(View view) {
        // One handler serves both the bottom option buttons and the cover confirm bar.
        switch (view.getId()) {
            case R.id.ll_sound:
                new SoundDialog(VideoTeXiaoActivity.this, R.style.dialog_style).show();
                break;
            case R.id.ll_music:
                //音乐
                break;

            case R.id.ll_teXiao:
                //特效
                break;

            // Both bars are hidden before the selector opens, and cancel or confirm shows them
            // again.
            case R.id.ll_fengMian:
                //封面
                rl_bottome.setVisibility(View.GONE);
                rl_top.setVisibility(View.GONE);
                showCoverSelector();

                break;

            case R.id.ll_lvJing:
                //滤镜
                new MeiYanDialog(VideoTeXiaoActivity.this, R.style.dialog_style, "2").show();
                break;

            case R.id.ll_tieZhi:
                //贴纸
                break;

            // Cancel restores the editing view and resumes playback without saving a cover, and
            // drops the unsaved pick.
            case R.id.tv_cancle:
                //取消
                selectedCover = null;
                ViewCompat.animate(framlayout).scaleX(1).scaleY(1).translationZ(1).start();
                videoEditer.resumePlay();
                rl_top.setVisibility(View.VISIBLE);
                rl_sure.setVisibility(View.GONE);
                ll_fengMianImag.setVisibility(View.GONE);
                rl_bottome.setVisibility(View.VISIBLE);
                ViewCompat.animate(rl_bottome).scaleX(1).scaleY(1).translationZ(1).start();
                ViewCompat.animate(rl_top).scaleX(1).scaleY(1).translationZ(1).start();
                break;
            // Confirm saves the picked bitmap and keeps the returned path in coverPath. Without a
            // pick, coverPath stays as it was. The layout is then restored as in cancel, but
            // selectedCover is kept for next step.
            case R.id.tv_sure:
                //确定
                if (selectedCover != null) {
                    coverPath = FileUtils.saveBitmap(this, selectedCover);
                }
                ViewCompat.animate(framlayout).scaleX(1).scaleY(1).translationZ(1).start();
                videoEditer.resumePlay();
                rl_top.setVisibility(View.VISIBLE);
                rl_sure.setVisibility(View.GONE);
                ll_fengMianImag.setVisibility(View.GONE);
                rl_bottome.setVisibility(View.VISIBLE);
                ViewCompat.animate(rl_bottome).scaleX(1).scaleY(1).translationZ(1).start();
                ViewCompat.animate(rl_top).scaleX(1).scaleY(1).translationZ(1).start();
                break;
            case R.id.tv_nextStep:
                // The cover path is taken as the newest file under the "evrovia" folder on external
                // storage, the one the confirm step saved. With no saved pick, coverPath keeps the
                // last saved cover or the value from the intent.
                if (selectedCover != null) {
                    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "evrovia";
                    List<String> paths = FileUtils.listFilePaths(dirPath);
                    coverPath = paths.get(0);

                }
                // Passes the video under "url" and the cover under "coverPath". coverPath may be
                // null when the intent gave none and no cover was confirmed.
                startActivity(new Intent(this, UploadVideoActivity.class).putExtra("url", videoPath).putExtra("coverPath", coverPath));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_te_xiao);
        // Only on API 23 and above is the status bar made translucent and the screen kept on;
        // older versions get neither flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Registered before the preview starts and unregistered in onDestroy, so onEvent can reach
        // videoEditer only while the activity lives.
        EventBus.getDefault().register(this);
        videoPath = getIntent().getStringExtra("url");
        coverPath = getIntent().getStringExtra("coverPath");
        initPreview();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != videoEditer) {
            videoEditer.stopPlay();
            videoEditer.release();
        }
        // Dropping the bitmap references after the editor is released.
        thumbnails.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue codedValue) {
        // Code 7 carries a string key and two ints, and only key "1" is applied. Each int is
        // divided by 100 and rounded half-up to one decimal, e.g. 75 gives 0.8 for the original
        // sound and 33 gives 0.3 for the background music. Playback then restarts from 0.
        if (codedValue.code == 7) {
            //音量设置
            String resKey = (String) codedValue.args[0];
            int startValue = (int) codedValue.args[1];
            int endValue = (int) codedValue.args[2];
            if (resKey.equals("1")) {
                DecimalFormat df = new DecimalFormat("0.00");
                Log.d("VideoTeXiaoActivity", "messageEventBug: " + startValue + "/" + startValue);
                BigDecimal bd_sdValue = new BigDecimal(String.valueOf(startValue));
                BigDecimal bd_bgmValue = new BigDecimal(String.valueOf(endValue));
                BigDecimal bd_divisor = new BigDecimal(String.valueOf(100));
                //原声音量
                float sdValue = (float) (bd_sdValue.divide(bd_divisor, 1, RoundingMode.HALF_UP)).doubleValue();
                //bgm音量
                float bgmValue = (float) (bd_bgmValue.divide(bd_divisor, 1, RoundingMode.HALF_UP)).doubleValue();
                Log.d("VideoTeXiaoActivity", "messageEventBug: " + sdValue);
                videoEditer.setVideoVolume(sdValue);
                //bgm音量设置
                videoEditer.setBGMVolume(bgmValue);
                videoEditer.startPlayFromTime(0, videoInfo.duration);
            }
        }
        // Code 23 carries a MeiYanEventModel. Id "2", the same value the filter button passes to
        // MeiYanDialog, means a filter. Its fileName is a drawable resource id, which is decoded
        // and set as the filter before playback restarts.
        if (codedValue.code == 23) {
            MeiYanEventModel model = (MeiYanEventModel) codedValue.data;
            Log.d("VideoTeXiaoActivity", "teXiaoEventBug: " + model.fileName);
            if (model.id.equals("2")) {
                //需要设置滤镜
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), model.fileName, null);
                videoEditer.setFilter(bitmap);
                videoEditer.startPlayFromTime(0, videoInfo.duration);
            }
        }
    }

    @Override
    protected void onPause() {
        // Pausing here and resuming in onResume keeps the preview from playing while the screen is
        // hidden.
        super.onPause();
        if (null != videoEditer) {
            videoEditer.pausePlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != videoEditer) {
            videoEditer.resumePlay();
        }
    }
}
