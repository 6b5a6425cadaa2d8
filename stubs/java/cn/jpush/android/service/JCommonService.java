// Stand-in for the JPush Android client, which is not served here and needs native jcore and the
// JPush service. With no server, no push arrives; the stand-in keeps the alias and stop/resume
// state (see JPushInterface).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
