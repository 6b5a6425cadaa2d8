/*
 * Single-method callback that hands the listener a progress value as a float.
 */
package evrovia.app.utils;

public interface OnProgressListener {
    void onProgress(float progress);
}
