/*
 * Lets the user title and publish a recorded video, or save it locally as a draft. A publish tap
 * with a non-empty title sets the uploading flag and asks the server for an upload signature. A
 * signature starts a VideoUploader, whose progress fills a round bar; on a result code of 0 the
 * activity posts the short video to the server. On success it sends an EventBus event, closes via
 * ActivityStack and finishes itself. The video path and cover path come from the launching intent,
 * and every failure step clears the uploading flag so publishing can be retried.
 */
package evrovia.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.download.DownloadItem;
import evrovia.app.download.DownloadListener;
import evrovia.app.download.DownloadRequest;
import evrovia.app.download.VideoUploader;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.Logger;
import evrovia.app.utils.ActivityStack;
import evrovia.app.utils.RoundProgressBar;

public class UploadVideoActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.iv_coverPath)
    ImageView iv_coverPath;
    /**
     * Taken from the intent's "coverPath" extra and only sent with the upload request; the image
     * shown on screen comes from the video file instead.
     */
    private String coverPath = "";
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    private RoundProgressBar progressBar;
    /**
     * Set from the intent's "url" extra when present; otherwise it keeps its initial value, which
     * initView still hands to the video info reader.
     */
    private String videoPath = "";
    /**
     * Set true only in the publish branch of onClick and reset by the failure callbacks below.
     */
    private boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_video);
        initView();

    }

    @OnClick({R.id.iv_fanhui, R.id.tv_cancle, R.id.tv_faBu, R.id.tv_caoGao})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel and the back icon both just close the screen.
            case R.id.tv_cancle://取消
                finish();
                break;

            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.tv_faBu:
                // The uploading flag blocks a second publish while one is in progress. It is reset
                // when the signature, upload or publishing step fails.
                if (!uploading) {
                    // The title is not trimmed, so a title of two spaces has length 2 and is
                    // accepted.
                    if (et_title.getText().length() > 0) {
                        uploading = true;
                        fetchUploadUrl();
                    } else {
                        ToastUtils.show("请输入标题");
                    }
                } else {
                    ToastUtils.show("正在上传请稍后...");
                }

                break;
            case R.id.tv_caoGao:
                // The draft path works only on the local file and leaves the uploading flag
                // untouched.
                String file = new FileUtils().getFileName(videoPath);
                Logger.debug("UploadVideoActivity", "file" + file);
                new FileUtils().saveFile(videoPath, file, this);
                break;
        }

    }

    private void fetchUploadUrl() {
        ApiRequests.getVodSignature(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalBeanModel model = (GlobalBeanModel) response;
                // The upload starts only when the response carries a non-empty signature string.
                // Otherwise publishing is re-enabled.
                if (model != null && !TextUtils.isEmpty((String) model.data)) {
                    uploadVideo((String) model.data);
                } else {
                    uploading = false;
                }
            }

            @Override
            public void erro(Object response) {
                // A failed signature request re-enables publishing so the user can tap again.
                uploading = false;
            }
        });
    }

    private void initView() {
        // The progress area stays hidden until the uploader reports its first progress.
        ll_progress.setVisibility(View.GONE);
        ImageUtils.setViewHeightByWidth(iv_coverPath, 150.0);
        if (getIntent().getStringExtra("url") != null) {
            videoPath = getIntent().getStringExtra("url");
        }

        // The preview bitmap is read from the video file's own info, not from coverPath.
        TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath);
        coverPath = getIntent().getStringExtra("coverPath");
        iv_coverPath.setImageBitmap(info.coverImage);
        Logger.debug("UploadVideoActivity", "initView: coverpath" + coverPath);
        progressBar = new RoundProgressBar(this);
        progressBar.setCircleColor(Color.BLACK);
        progressBar.setCircleProgressColor(0xffd1d1d1);
        progressBar.setTextColor(getResources().getColor(R.color.white));
        progressBar.setRoundWidth(8f);
        progressBar.setTextSize(18);
        // LayoutParams sizes are in pixels, so the bar is 80 by 80 pixels with 5-pixel margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(80, 80);
        params.setMargins(5, 5, 5, 5);
        ll_progress.addView(progressBar, params);
    }

    /**
     * 发稿
     */
    private void publishVideo(String thumbPath, String filZize, String initStr) {
        // The title is read when publishing, so edits made during the upload are included.
        ApiRequests.addShortVideo(et_title.getText().toString(), thumbPath, filZize, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalBeanModel model = (GlobalBeanModel) response;
                // Only a non-null response hides the progress, broadcasts the CodedValue event and
                // closes the screens.
                if (model != null) {
                    ll_progress.setVisibility(View.GONE);
                    EventBus.getDefault().post(new CodedValue(17, "4", 0));
                    ActivityStack.getInstance().finishAll(VideoTeXiaoActivity.class);
                    finish();
                }

            }

            @Override
            public void erro(Object response) {
                // A failed publish hides the progress and re-enables the publish button.
                uploading = false;
                ll_progress.setVisibility(View.GONE);
            }
        });

    }

    private void uploadVideo(String sign) {
        // The application context is used, so the uploader does not hold a reference to this
        // activity.
        VideoUploader videoUploader = new VideoUploader(MyApplication.context);
        DownloadRequest request = new DownloadRequest();
        request.signature = sign;
        request.videoPath = videoPath;
        request.coverPath = coverPath;
        videoUploader.upload(request);
        videoUploader.setListener(new DownloadListener() {
            @Override
            public void onProgress(long current, long total) {
                ll_progress.setVisibility(View.VISIBLE);
                // current is multiplied before dividing, in long arithmetic, so small fractions
                // survive. For example, 512 of 2048 bytes gives 51200 / 2048 = 25 percent.
                int p = (int) (current * 100 / total);
                progressBar.setProgress(p);
            }

            @Override
            public void onDownloaded(DownloadItem item) {
                // A code of 0 leads to publishing with the uploaded thumbnail and url. Any other
                // code shows the uploader's message and re-enables publishing.
                if (item.code == 0) {
                    publishVideo(item.thumbPath, item.url, item.initStr);
                } else {
                    uploading = false;
                    ToastUtils.show(item.message);
                }
            }
        });
    }
}
