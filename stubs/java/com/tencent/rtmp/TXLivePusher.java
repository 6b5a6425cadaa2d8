// Stand-in for Tencent LiteAV's TXLivePusher. LiteAV is not usable here: the served 9.1 lacks the
// 10.x calls the code makes and loads native Android libraries. There is no camera and nothing is
// sent; starting a push reports PUSH_EVT_CONNECT_SUCC then PUSH_EVT_PUSH_BEGIN to the listener on
// the main thread. With no frames, snapshot returns -1 and never calls back.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePushListener listener;
    private boolean pushing;
    private int session;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        final int current = ++session;
        pushing = true;
        main.post(() -> report(current, TXLiveConstants.PUSH_EVT_CONNECT_SUCC));
        main.post(() -> report(current, TXLiveConstants.PUSH_EVT_PUSH_BEGIN));
        return 0;
    }

    private void report(int current, int event) {
        if (current == session && listener != null) {
            listener.onPushEvent(event, new Bundle());
        }
    }

    public void stopPusher() {
        session++;
        pushing = false;
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public boolean isPushing() {
        return pushing;
    }

    public void switchCamera() {
    }

    public boolean setMirror(boolean mirror) {
        return true;
    }

    public void setMute(boolean mute) {
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return true;
    }

    public int snapshot(ITXSnapshotListener listener) {
        return -1;
    }
}
