// Stand-in for Tencent LiteAV's TXLivePushConfig. LiteAV is not usable here: the served 9.1 lacks
// the 10.x calls the code makes and loads native Android libraries. The stand-in pusher sends no
// video, so these settings have nothing to act on and are accepted only.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    public void setHomeOrientation(int orientation) {
    }

    public void setPauseImg(Bitmap bitmap) {
    }

    public void setPauseImg(int time, int fps) {
    }

    public void setPauseFlag(int flag) {
    }
}
