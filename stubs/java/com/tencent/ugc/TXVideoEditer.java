// Stand-in for Tencent LiteAV UGC's TXVideoEditer. LiteAV is not usable here: it loads native
// Android libraries. Nothing is rendered or re-encoded. A preview of a time range reports
// onPreviewFinished on the main thread once that range has elapsed (pausing holds the clock);
// thumbnails are the frames the platform's MediaMetadataRetriever gives for the file, scaled,
// reported on a background thread. Filters and volumes have nothing to act on and are accepted.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TXVideoEditer {

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int timeMs);

        void onPreviewFinished();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finish;
    private String videoPath;
    private TXVideoPreviewListener previewListener;
    private long remainingMs;
    private long resumedAt = -1;

    public TXVideoEditer(Context context) {
    }

    public int setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        return 0;
    }

    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        previewListener = listener;
    }

    public void startPlayFromTime(long startTime, long endTime) {
        stopPlay();
        remainingMs = Math.max(0, endTime - startTime);
        resumePlay();
    }

    public void pausePlay() {
        if (resumedAt >= 0) {
            main.removeCallbacks(finish);
            remainingMs -= SystemClock.uptimeMillis() - resumedAt;
            resumedAt = -1;
        }
    }

    public void resumePlay() {
        if (resumedAt < 0 && remainingMs > 0) {
            resumedAt = SystemClock.uptimeMillis();
            main.postDelayed(finish, remainingMs);
        }
    }

    public void stopPlay() {
        main.removeCallbacks(finish);
        remainingMs = 0;
        resumedAt = -1;
    }

    public void release() {
        stopPlay();
        previewListener = null;
    }

    private void finish() {
        remainingMs = 0;
        resumedAt = -1;
        if (previewListener != null) {
            previewListener.onPreviewFinished();
        }
    }

    public void setFilter(Bitmap filter) {
    }

    public void setVideoVolume(float volume) {
    }

    public void setBGMVolume(float volume) {
    }

    public void getThumbnail(final int count, final int width, final int height, boolean fast, final TXThumbnailListener listener) {
        final String path = videoPath;
        new Thread(() -> {
            long durationMs = TXVideoInfoReader.getInstance().getVideoFileInfo(path).duration;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                for (int i = 0; i < count; i++) {
                    long timeMs = durationMs * i / count;
                    Bitmap frame = retriever.getFrameAtTime(timeMs * 1000);
                    if (frame != null) {
                        listener.onThumbnail(i, timeMs, Bitmap.createScaledBitmap(frame, width, height, true));
                    }
                }
            } catch (RuntimeException ignored) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
