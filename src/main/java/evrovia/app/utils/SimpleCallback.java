/*
 * Callback with one method, onDone, signalling that some work has finished.
 */
package evrovia.app.utils;

public interface SimpleCallback {
    void onDone();
}
