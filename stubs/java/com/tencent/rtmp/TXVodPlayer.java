// Stand-in for Tencent LiteAV's TXVodPlayer (10.x API: startVodPlay). LiteAV is not usable here: the
// served 9.1 lacks the calls the code makes and loads native Android libraries. Nothing is decoded
// or shown. The length of the media is what the platform's MediaMetadataRetriever reports for the
// URL (0 when it cannot tell). Starting a play reports PLAY_EVT_PLAY_BEGIN; when the length is
// known, a clock then reports PLAY_EVT_PLAY_PROGRESS every second and PLAY_EVT_PLAY_END at the end
// (or starts over with setLoop(true)). Events reach the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;

/**
 * Simulates playback with a clock: the position is positionMs plus the uptime since resumedAt,
 * scaled by rate and capped at durationMs, so positionMs 2000, 1500 ms elapsed and rate 2 give
 * 5000. Pause, seek and setRate fold the elapsed time into positionMs and restart resumedAt.
 * stopPlay bumps session, so a length lookup that finishes after a later start or stop drops its
 * result. With no known length, no progress or end is reported.
 */
public class TXVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private boolean loop;
    private boolean started;
    private boolean playing;
    private float rate = 1f;
    private long durationMs;
    private long positionMs;
    private long resumedAt;
    private int session;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRate(float rate) {
        positionMs = position();
        resumedAt = SystemClock.uptimeMillis();
        this.rate = rate;
    }

    public int startVodPlay(final String url) {
        stopPlay(true);
        final int current = session;
        started = true;
        playing = true;
        new Thread(() -> {
            final long length = lengthOf(url);
            main.post(() -> {
                if (current != session) {
                    return;
                }
                durationMs = length;
                resumedAt = SystemClock.uptimeMillis();
                report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                if (playing) {
                    tick();
                }
            });
        }).start();
        return 0;
    }

    private static long lengthOf(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private long position() {
        long p = playing ? positionMs + (long) ((SystemClock.uptimeMillis() - resumedAt) * rate) : positionMs;
        return durationMs > 0 ? Math.min(p, durationMs) : p;
    }

    private void tick() {
        main.removeCallbacks(tick);
        if (durationMs <= 0) {
            return;
        }
        long p = position();
        if (p >= durationMs && loop) {
            positionMs = 0;
            resumedAt = SystemClock.uptimeMillis();
            p = 0;
        }
        Bundle progress = new Bundle();
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) p);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) durationMs);
        progress.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, (int) durationMs);
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
        if (p >= durationMs) {
            positionMs = durationMs;
            playing = false;
            report(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        } else if (playing) {
            main.postDelayed(tick, 1000);
        }
    }

    private void report(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        session++;
        main.removeCallbacks(tick);
        started = false;
        playing = false;
        positionMs = 0;
        durationMs = 0;
        return 0;
    }

    public void pause() {
        positionMs = position();
        playing = false;
        main.removeCallbacks(tick);
    }

    public void resume() {
        if (started && !playing) {
            playing = true;
            resumedAt = SystemClock.uptimeMillis();
            main.postDelayed(tick, 1000);
        }
    }

    public int seek(int seconds) {
        return seek((float) seconds);
    }

    public int seek(float seconds) {
        positionMs = Math.max(0, (long) (seconds * 1000));
        resumedAt = SystemClock.uptimeMillis();
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getCurrentPlaybackTime() {
        return position() / 1000f;
    }

    public float getDuration() {
        return durationMs / 1000f;
    }
}
