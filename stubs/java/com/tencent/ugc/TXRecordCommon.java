// Stand-in for Tencent LiteAV UGC's TXRecordCommon (recorder config, result and listener). LiteAV
// is not usable here: it loads native Android libraries and needs a camera (see TXUGCRecord).
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon {

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public static class TXUGCSimpleConfig {
        public int videoQuality;
        public boolean isFront;
        public int minDuration;
        public int maxDuration;
        public boolean touchFocus;
    }

    public static class TXRecordResult {
        public int retCode;
        public String videoPath;
        public String coverPath;
    }
}
