// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer): not served by any registry here.
// It fetches the file and reports completion (or an error) on the main thread, without decoding frames.
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    /** Kotlin's companion object: SVGAParser.Companion.shareParser(). */
    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARED = new SVGAParser();

    public static class Companion {
        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Frames are not rendered here, so the frame size is not used. */
    public void setFrameSize(int frameWidth, int frameHeight) {
    }

    /** Reads the whole file at url on a background thread, then calls onComplete, or onError if it cannot be read. */
    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean read;
                try (InputStream in = url.openStream()) {
                    byte[] buffer = new byte[8192];
                    while (in.read(buffer) != -1) {
                        // the content is not decoded
                    }
                    read = true;
                } catch (Exception e) {
                    read = false;
                }
                final boolean complete = read;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (complete) {
                            callback.onComplete(new SVGAVideoEntity());
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        }).start();
    }
}
