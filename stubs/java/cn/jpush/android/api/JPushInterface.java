// Stand-in for the JPush Android client, which is not served here and needs native jcore and the
// JPush service. With no server, no push arrives; the stand-in keeps the alias and stop/resume
// state (see JPushInterface).
// Alias and the stopped flag are kept in the app's SharedPreferences file "jpush". Setting or
// deleting the alias reports the result to the app's JPushMessageReceiver by a broadcast with the
// action "cn.jpush.android.intent.RECEIVE_MESSAGE" limited to the app's package.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class JPushInterface {
    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public static void init(Context context) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        reportAlias(context, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        reportAlias(context, null);
    }

    private static void reportAlias(Context context, String alias) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("alias", alias).putExtra("errorCode", 0));
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }
}
