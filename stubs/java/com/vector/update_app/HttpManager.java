// Stand-in for update_app 3.5.x (com.vector.update_app, WVector): not served by any registry here.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

/** The app's own network layer, through which UpdateAppManager checks and downloads. */
public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        /** The body of the update-check answer. */
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** progress runs from 0 to 1; total is the file length in bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
