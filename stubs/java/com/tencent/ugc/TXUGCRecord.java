// Stand-in for Tencent LiteAV UGC's TXUGCRecord. LiteAV is not usable here: it loads native Android
// libraries and records from the camera, which the JVM does not have. With no camera there are no
// frames: the stand-in keeps the recording's timing only. Each recorded part is an empty file in
// the app's cache; progress (the recorded length) reaches the listener every 200 ms on the main
// thread; stopRecord (or reaching maxDuration) reports a result whose video is an empty file and
// whose cover is a black JPEG of the configured quality's size.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TXUGCRecord {
    private static TXUGCRecord instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private final File dir;
    private TXRecordCommon.ITXVideoRecordListener listener;
    private TXRecordCommon.TXUGCSimpleConfig config = new TXRecordCommon.TXUGCSimpleConfig();
    private boolean started;
    private long partStart = -1;

    private TXUGCRecord(Context context) {
        dir = new File(context.getCacheDir(), "TXUGCRecord");
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord(context.getApplicationContext());
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        this.config = config;
        return 0;
    }

    public void stopCameraPreview() {
    }

    public boolean switchCamera(boolean front) {
        return true;
    }

    public boolean toggleTorch(boolean on) {
        return true;
    }

    public void setRecordSpeed(int speed) {
    }

    public void setFilter(Bitmap filter) {
    }

    public int startRecord() {
        if (started) {
            return -1;
        }
        started = true;
        openPart();
        return 0;
    }

    public int pauseRecord() {
        closePart();
        return 0;
    }

    public int resumeRecord() {
        if (!started) {
            return -1;
        }
        if (partStart < 0) {
            openPart();
        }
        return 0;
    }

    public int stopRecord() {
        if (!started) {
            return -1;
        }
        closePart();
        started = false;
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        try {
            dir.mkdirs();
            File video = File.createTempFile("record_", ".mp4", dir);
            File cover = File.createTempFile("cover_", ".jpg", dir);
            int width = new int[]{360, 540, 720}[Math.max(0, Math.min(2, config.videoQuality))];
            Bitmap frame = Bitmap.createBitmap(width, width * 16 / 9, Bitmap.Config.ARGB_8888);
            try (OutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            result.videoPath = video.getAbsolutePath();
            result.coverPath = cover.getAbsolutePath();
        } catch (IOException e) {
            result.retCode = -1;
        }
        main.post(() -> {
            if (listener != null) {
                listener.onRecordComplete(result);
            }
        });
        return 0;
    }

    public boolean pauseBGM() {
        return true;
    }

    public boolean resumeBGM() {
        return true;
    }

    public boolean stopBGM() {
        return true;
    }

    /** Ends any recording and lets the next getInstance make a new recorder. */
    public void release() {
        closePart();
        started = false;
        listener = null;
        synchronized (TXUGCRecord.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void openPart() {
        partStart = SystemClock.uptimeMillis();
        main.postDelayed(tick, 200);
    }

    private void closePart() {
        if (partStart < 0) {
            return;
        }
        main.removeCallbacks(tick);
        long length = SystemClock.uptimeMillis() - partStart;
        partStart = -1;
        dir.mkdirs();
        try {
            partsManager.addPart(File.createTempFile("part_", ".mp4", dir).getAbsolutePath(), length);
        } catch (IOException ignored) {
        }
    }

    private void tick() {
        long recorded = partsManager.getDuration() + SystemClock.uptimeMillis() - partStart;
        if (config.maxDuration > 0 && recorded >= config.maxDuration) {
            recorded = config.maxDuration;
        }
        if (listener != null) {
            listener.onRecordProgress(recorded);
        }
        if (recorded >= config.maxDuration && config.maxDuration > 0) {
            stopRecord();
        } else {
            main.postDelayed(tick, 200);
        }
    }
}
