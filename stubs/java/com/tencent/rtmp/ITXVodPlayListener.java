// Stand-in for Tencent LiteAV's VOD-player listener (LiteAV is not usable here: see TXVodPlayer).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
