// Stand-in for Tencent LiteAV UGC's TXVideoEditConstants (preview parameters and video info).
// LiteAV is not usable here: it loads native Android libraries (see TXVideoEditer).
package com.tencent.ugc;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

public class TXVideoEditConstants {

    public static class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode;
    }

    public static class TXVideoInfo {
        public long duration;
        public Bitmap coverImage;
    }
}
