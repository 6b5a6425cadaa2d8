// Stand-in for update_app 3.5.x (com.vector.update_app, WVector): not served by any registry here.
// The download runs through UpdateAppManager.download and the app's HttpManager, with no service;
// this class only holds the callback type.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {
    public interface DownloadCallback {
        void onStart();

        /** progress runs from 0 to 1. */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** Called with the downloaded file; the caller installs it. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Not called here: onFinish is called whether or not the app is in the foreground. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
