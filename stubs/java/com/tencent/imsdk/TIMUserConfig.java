// Stand-in for the Tencent IM SDK (legacy TIM v4 API). The served imsdk 5.1.62 loads native Android
// libraries the JVM cannot load and needs the Tencent IM service; groups, messages and profiles live
// in this process instead (see TIMManager).
// Local storage does not exist here, so disableStorage has nothing to turn off.
package com.tencent.imsdk;

public class TIMUserConfig {
    TIMGroupEventListener groupEventListener;

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        groupEventListener = listener;
        return this;
    }

    public TIMUserConfig disableStorage() {
        return this;
    }
}
