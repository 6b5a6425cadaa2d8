/*
 * Writes tagged info, debug and error lines to the Android log only after setEnabled(true); the
 * flag starts false and is shared by all callers, so until then every call returns at once.
 */
package evrovia.app.utils;

import android.util.Log;

public class Logger {
    private static boolean debugEnabled = false;

    public static void setEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void info(Object tag, Object message) {
        if (!debugEnabled) return;

        tag = stringify(tag);
        message = stringify(message);

        Log.i(String.valueOf(tag), String.valueOf(message));
    }

    public static void debug(Object tag, Object message) {
        if (!debugEnabled) return;

        tag = stringify(tag);
        message = stringify(message);

        Log.d(String.valueOf(tag), String.valueOf(message));
    }

    public static void error(Object tag, Object message, Throwable throwable) {
        if (!debugEnabled) return;

        tag = stringify(tag);
        message = stringify(message);

        Log.e(String.valueOf(tag), String.valueOf(message), throwable);
    }

    /**
     * Null becomes "[null]" and blank text "[\"\"]" so empty values still show in the log; other
     * values are trimmed, so "  ok " logs as "ok".
     */
    private static Object stringify(Object input) {
        if (input == null) {
            return "[null]";
        }
        if (input.toString().trim().length() == 0) {
            return "[\"\"]";
        }
        return input.toString().trim();
    }

}
