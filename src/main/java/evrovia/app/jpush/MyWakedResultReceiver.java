/*
 * WakedResultReceiver subclass whose onWake only defers to the JPush base class.
 */
package evrovia.app.jpush;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int i) {
        super.onWake(i);
    }
}
