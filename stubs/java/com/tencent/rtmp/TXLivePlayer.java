// Stand-in for Tencent LiteAV's TXLivePlayer (10.x API: startLivePlay). LiteAV is not usable here:
// the served 9.1 lacks the calls the code makes and loads native Android libraries. No stream is
// fetched or shown; starting a play reports PLAY_EVT_PLAY_BEGIN to the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean started;
    private boolean playing;
    private int session;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startLivePlay(String url, int type) {
        final int current = ++session;
        started = true;
        playing = true;
        main.post(() -> {
            if (current == session && listener != null) {
                listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        session++;
        started = false;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = started;
    }

    public boolean isPlaying() {
        return playing;
    }
}
