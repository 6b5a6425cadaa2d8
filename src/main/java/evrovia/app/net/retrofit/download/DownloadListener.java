/*
 * Receives a download's outcome: the written file, a failure message, or progress with current and
 * total lengths.
 */
package evrovia.app.net.retrofit.download;

import java.io.File;

/**
 * Description:
 * The download listener
 */
public interface DownloadListener {

    void onFinish(File file);

    void onProgress(int progress, long currentLength, long totalLength);

    void onFailed(String message);
    
}
