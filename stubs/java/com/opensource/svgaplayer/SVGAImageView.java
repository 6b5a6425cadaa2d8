// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer): not served by any registry here.
// Nothing is drawn: startAnimation ends at once and reports onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    /** With a video item set, reports onFinished on the next main-loop turn. */
    public void startAnimation() {
        if (videoItem != null) {
            handler.removeCallbacks(finish);
            handler.post(finish);
        }
    }

    /** Cancels a pending onFinished. */
    public void stopAnimation() {
        handler.removeCallbacks(finish);
    }
}
