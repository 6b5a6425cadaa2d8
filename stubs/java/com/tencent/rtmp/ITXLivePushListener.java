// Stand-in for Tencent LiteAV's pusher listener (LiteAV is not usable here: see TXLivePusher).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
