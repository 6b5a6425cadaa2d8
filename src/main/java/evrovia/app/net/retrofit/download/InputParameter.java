/*
 * Holds immutable download settings: the base URL, the relative URL, the destination file path and
 * whether callbacks run on the UI thread. Instances come only from Builder, which takes the three
 * strings up front and lets the thread choice be set afterwards.
 */
package evrovia.app.net.retrofit.download;

import androidx.annotation.NonNull;

/**
 * Description:
 * The input parameter
 */

public class InputParameter {

    /**
     * Becomes Retrofit's base URL, and relativeUrl is resolved against it when the request is
     * made.
     */
    private final String baseUrl;
    // If false (default), callbacks run on the download thread, otherwise on the ui thread.
    private final boolean isCallbackOnUiThread;
    private final String relativeUrl;
    /**
     * Local path that the response body is written to.
     */
    private final String loadedFilePath;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getLoadedFilePath() {
        return loadedFilePath;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public boolean isCallbackOnUiThread() {
        return isCallbackOnUiThread;
    }

    public static class Builder {
        String baseUrl;
        /**
         * Stays false unless setCallbackOnUiThread is called.
         */
        boolean isCallbackOnUiThread;
        String relativeUrl;
        String loadedFilePath;

        public Builder(@NonNull String baseUrl, @NonNull String relativeUrl, @NonNull String loadedFilePath) {
            this.baseUrl = baseUrl;
            this.relativeUrl = relativeUrl;
            this.loadedFilePath = loadedFilePath;
        }

        public InputParameter build() {
            return new InputParameter(this);
        }

        public Builder setCallbackOnUiThread(boolean callbackOnUiThread) {
            isCallbackOnUiThread = callbackOnUiThread;
            return this;
        }
    }

    private InputParameter(Builder builder) {
        baseUrl = builder.baseUrl;
        relativeUrl = builder.relativeUrl;
        loadedFilePath = builder.loadedFilePath;
        isCallbackOnUiThread = builder.isCallbackOnUiThread;
    }

}
