// Stand-in for OkGo 3.x (com.lzy.okgo): not served by any registry here. Requests go to the real OkHttp; written from
// the app's callers.
package com.lzy.okgo.model;

/** Transfer progress: bytes done of the total, and their ratio from 0 to 1. */
public class Progress {
    public float fraction;
    public long totalSize;
    public long currentSize;
}
