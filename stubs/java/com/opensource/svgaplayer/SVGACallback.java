// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer): not served by any registry here.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    default void onRepeat() {
    }

    void onStep(int frame, double percentage);
}
