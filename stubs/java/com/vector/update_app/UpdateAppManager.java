// Stand-in for update_app 3.5.x (com.vector.update_app, WVector): not served by any registry here.
// It drives the app's HttpManager: checkNewApp asks for the update answer, download fetches the APK.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    /**
     * Calls onBefore, asks the update URL (POST or GET as set) with the params, parses the answer with
     * parseJson, then calls hasNewApp or noNewApp, then onAfter. A failed request gives noNewApp
     * with the error, then onAfter.
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean parsed = null;
                try {
                    parsed = callback.parseJson(result);
                } catch (Exception e) {
                    if (builder.exceptionHandler != null) {
                        builder.exceptionHandler.onException(e);
                    }
                }
                if (parsed != null && parsed.isUpdate()) {
                    updateApp = parsed;
                    callback.hasNewApp(parsed, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
                callback.onAfter();
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
                callback.onAfter();
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, builder.params, answer);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, builder.params, answer);
        }
    }

    /** Downloads the APK of the last update found into the activity's cache folder. */
    public void download(final DownloadService.DownloadCallback downloadCallback) {
        String url = updateApp.getApkFileUrl();
        File dir = builder.activity.getExternalCacheDir() != null ? builder.activity.getExternalCacheDir() : builder.activity.getCacheDir();
        builder.httpManager.download(url, dir.getPath(), url.substring(url.lastIndexOf('/') + 1), new HttpManager.FileCallback() {
            private long max = -1;

            @Override
            public void onBefore() {
                downloadCallback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (total != max) {
                    max = total;
                    downloadCallback.setMax(total);
                }
                downloadCallback.onProgress(progress, total);
            }

            @Override
            public void onError(String error) {
                downloadCallback.onError(error);
            }

            @Override
            public void onResponse(File file) {
                downloadCallback.onFinish(file);
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private boolean post;
        private Map<String, String> params = new HashMap<>();

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** The handler hears exceptions thrown while the answer is handled. */
        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** For the library's own update dialog, which is not shown here. */
        public Builder setTopPic(int topPic) {
            return this;
        }

        /** For the library's own update dialog, which is not shown here. */
        public Builder setThemeColor(int themeColor) {
            return this;
        }

        /** For the library's own update dialog, which is not shown here. */
        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
