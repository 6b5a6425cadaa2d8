/*
 * Downloads one URL to a local file on a background thread and reports the result to a
 * DownloadListener. Each downloadFile call builds its own OkHttp client carrying a
 * DownloadInterceptor, a Retrofit DownloadService and a new single-thread executor. That executor
 * runs the request, writes the body with FileUtil, then calls onFinish or onFailed, through a
 * main-thread executor when the input asks for it. cancelDownload acts on the executor from the
 * latest call and sets a flag that the UI-thread success path checks.
 */
package evrovia.app.net.retrofit.download;

import android.util.Log;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description:
 * The download util
 */
public class DownloadUtil {
    private static final String TAG = "DownloadUtil";
    private OkHttpClient.Builder mBuilder;
    private ExecutorService mExecutorService;
    private static final int DEFAULT_TIMEOUT = 15;

    /**
     * Used only when the InputParameter asks for callbacks on the UI thread.
     */
    private final MainThreadExecutor uiExecutor = new MainThreadExecutor();

    /**
     * Set by cancelDownload. The UI-thread success path reads it and deletes the file instead of
     * reporting it. Every other completion path clears it too.
     */
    private boolean isShutDownTask = false;

    /**
     * INSTANCE is created once, on the first getInstance call, through JVM class initialization.
     */
    private static class SingletonHolder {
        private static final DownloadUtil INSTANCE = new DownloadUtil();
    }

    public static DownloadUtil getInstance() {
        return DownloadUtil.SingletonHolder.INSTANCE;
    }

    private DownloadUtil() {

    }

    /**
     * Reaches only the executor from the most recent downloadFile call, because each call replaces
     * mExecutorService.
     */
    public void cancelDownload() {
        isShutDownTask = true;
        // this method will try to attempt for stopping all actively executing tasks
        mExecutorService.shutdownNow();
    }

    public void downloadFile(InputParameter input, DownloadListener listener) {

        DownloadInterceptor interceptor = new DownloadInterceptor(listener);
        
        OkHttpClient.Builder builder;
        if (mBuilder != null) {
            // Building the configured builder and reopening it gives a copy, so the per-call
            // interceptor is never added to mBuilder itself.
            builder = mBuilder.build().newBuilder().addInterceptor(interceptor);
        } else {
            builder = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(input.getBaseUrl())
                .client(builder.build())
                .build();
        DownloadService downloadService = retrofit.create(DownloadService.class);
        mExecutorService = Executors.newSingleThreadExecutor();
        mExecutorService.execute(() -> {
            try {
                // For a non-2xx response Retrofit's body() is null, so byteStream throws and the
                // catch block reports the failure.
                Response<ResponseBody> response = downloadService.downloadWithDynamicUrl(input.getRelativeUrl()).execute();
                File file = FileUtil.writeFile(input.getLoadedFilePath(), response.body().byteStream());
                if (listener != null) {
                    if (input.isCallbackOnUiThread()) {
                        uiExecutor.execute(() -> {
                            if (isShutDownTask) {
                                ToastUtils.show("下载任务已取消");
                                if (file.exists()) {
                                    file.delete();
                                }
                                isShutDownTask = false;
                            } else {
                                listener.onFinish(file);
                            }
                        });
                    } else {
                        isShutDownTask = false;
                        listener.onFinish(file);
                    }
                }
            } catch (Exception exception) {
                isShutDownTask = false;
                if (listener != null) {
                    if (input.isCallbackOnUiThread()) {
                        uiExecutor.execute(() -> listener.onFailed(exception.getMessage()));
                    } else {
                        listener.onFailed(exception.getMessage());
                    }
                }
                Log.e(TAG, exception.getMessage(), exception);
            }

        });
        // Lets the submitted task run to the end while refusing further work, so the thread stops
        // once the download finishes.
        mExecutorService.shutdown();
    }

    /**
     * Initializes {@link OkHttpClient.Builder}.
     *
     * @param mBuilder {@link OkHttpClient.Builder}.
     */
    public void initConfig(OkHttpClient.Builder mBuilder) {
        this.mBuilder = mBuilder;
    }

}
