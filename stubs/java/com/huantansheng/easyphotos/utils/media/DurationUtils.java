// Stand-in for EasyPhotos 3.x DurationUtils (not served here).
package com.huantansheng.easyphotos.utils.media;

import java.util.Locale;

public class DurationUtils {
    /** Formats a duration in milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static String format(long duration) {
        long seconds = duration / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
