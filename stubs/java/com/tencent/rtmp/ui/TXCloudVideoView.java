// Stand-in for Tencent LiteAV's TXCloudVideoView. LiteAV is not usable here: the served 9.1 lacks
// the 10.x calls the code makes and loads native Android libraries. No video is drawn: a plain view.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
    }

    public void removeVideoView() {
        removeAllViews();
    }
}
