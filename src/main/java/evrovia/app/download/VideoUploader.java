/*
 * Uploads a local video and then its optional cover, starting the cover upload from the video's
 * success callback. Each upload call builds its own storage service and TransferManager from
 * request.signature. Both uploads write into one shared DownloadItem. Each outcome path (video
 * failure, cover failure, or the last success) calls finish once, which posts the item to the
 * listener.
 */
package evrovia.app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;

import evrovia.app.auth.SessionCredentialProvider;

/**
 * 短视频上传：先传视频，再传封面（有封面时），上传凭证为请求里的签名。
 * 监听器在主线程收到视频的上传进度，最后收到一个 DownloadItem：code 0 时 url 为视频地址、
 * thumbPath 为封面地址；失败时 code 为 -1，message 为原因。
 */
public class VideoUploader {
    private final Context context;
    /**
     * Bound to the main looper, so listener calls run on the UI thread, whatever thread the SDK
     * reports on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when each posted task runs, so changing or clearing it mid-upload affects the callbacks
     * still pending.
     */
    private DownloadListener listener;

    public VideoUploader(Context context) {
        this.context = context;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void upload(DownloadRequest request) {
        CosXmlService service = new CosXmlService(context, new CosXmlServiceConfig.Builder().builder(),
                new SessionCredentialProvider(null, null, request.signature, 0, 0));
        final TransferManager transferManager = new TransferManager(service, new TransferConfig.Builder().build());
        final File video = new File(request.videoPath);
        final DownloadItem item = new DownloadItem();

        // The object key is shortvideo/ plus the file name, e.g. /x/clip.mp4 becomes
        // shortvideo/clip.mp4, so two files with the same name share a key.
        COSXMLUploadTask videoTask = transferManager.upload(null, "shortvideo/" + video.getName(), video.getAbsolutePath(), null);
        // Only the video reports progress; the cover upload gets no progress listener.
        videoTask.setCosXmlProgressListener((complete, target) -> mainHandler.post(() -> {
            if (listener != null) {
                listener.onProgress(complete, target);
            }
        }));
        final String coverPath = request.coverPath;
        videoTask.setCosXmlResultListener(new ResultListener(item) {
            @Override
            void onUploaded(String url) {
                item.url = url;
                // With no cover, the item finishes after one upload and thumbPath is left unset.
                if (TextUtils.isEmpty(coverPath)) {
                    finish(item);
                    return;
                }
                File cover = new File(coverPath);
                transferManager.upload(null, "shortvideo/" + cover.getName(), cover.getAbsolutePath(), null)
                        .setCosXmlResultListener(new ResultListener(item) {
                            @Override
                            void onUploaded(String url) {
                                item.thumbPath = url;
                                finish(item);
                            }
                        });
            }
        });
    }

    private void finish(final DownloadItem item) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onDownloaded(item);
            }
        });
    }

    /**
     * 成功时交给 onUploaded，失败时以 code -1 结束整个上传。
     */
    private abstract class ResultListener implements CosXmlResultListener {
        final DownloadItem item;

        ResultListener(DownloadItem item) {
            this.item = item;
        }

        abstract void onUploaded(String url);

        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            // The result's accessUrl is handed to the subclass, which saves it as url or
            // thumbPath.
            onUploaded(result.accessUrl);
        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
            item.code = -1;
            // The client exception's message wins; the service exception's message is used only
            // when the client one is null.
            item.message = clientException != null ? clientException.getMessage() : serviceException.getMessage();
            finish(item);
        }
    }
}
