/*
 * Holds a lazily created single instance that owns the ServiceConnection to MusicService and the
 * MusicBinder it delivers. getBinder returns null until onServiceConnected has run.
 */
package evrovia.app.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class MusicServiceManager
{

    private static MusicServiceManager instance;

    private MusicServiceManager(){}

    public static MusicServiceManager getInstance()
    {
        if (instance == null) {
            instance = new MusicServiceManager();
        }
        return instance;
    }

    MusicService.MusicBinder binder;

    ServiceConnection connection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder)
        {
            binder = (MusicService.MusicBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName)
        {
            binder = null;
        }
    };

    public MusicService.MusicBinder getBinder()
    {
        return binder;
    }

    public void bindService(Activity activity)
    {
        Intent intent = new Intent(activity, MusicService.class);
        // Starting the service before binding keeps it running after unbindService, until it is
        // stopped.
        activity.startService(intent);
        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void unbindService(Activity activity){
        // The binder field keeps its value after unbinding, because onServiceDisconnected runs
        // only when the connection is lost unexpectedly.
        activity.unbindService(connection);
    }
}
