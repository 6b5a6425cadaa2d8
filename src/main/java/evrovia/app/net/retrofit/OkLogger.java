/*
 * A static wrapper over android.util.Log that drops every message while the shared isLogEnable
 * flag is false. The one-argument overloads use the shared tag. debug replaces both the tag and
 * the flag, so the last debug call decides output for the whole process.
 */
package evrovia.app.net.retrofit;

import android.util.Log;

public class OkLogger {
    /**
     * Starts as true, so messages are logged until debug is first called; RetrofitManager sets it
     * to false each time it builds a client.
     */
    private static boolean isLogEnable = true;
    private static String tag = "evrovia.app";

    public static void d(String msg) {
        d(tag, msg);
    }

    /**
     * Only the flag changes; the current tag is passed back unchanged.
     */
    public static void debug(boolean isLogEnable) {
        debug(tag, isLogEnable);
    }

    public static void e(String msg) {
        e(tag, msg);
    }

    public static void i(String msg) {
        i(tag, msg);
    }

    /**
     * A null throwable is ignored, even while logging is enabled.
     */
    public static void printStackTrace(Throwable e) {
        if(isLogEnable && e != null) {
            e.printStackTrace();
        }

    }

    public static void v(String msg) {
        v(tag, msg);
    }

    public static void w(String msg) {
        w(tag, msg);
    }

    public static void d(String tag, String msg) {
        if(isLogEnable) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, boolean isLogEnable) {
        OkLogger.tag = tag;
        OkLogger.isLogEnable = isLogEnable;
    }

    public static void e(String tag, String msg) {
        if(isLogEnable) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if(isLogEnable) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if(isLogEnable) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if(isLogEnable) {
            Log.w(tag, msg);
        }
    }
}
