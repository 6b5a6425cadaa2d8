/*
 * Date and duration formatting helpers, together with navigation-bar queries. Timestamps are
 * formatted and parsed with a SimpleDateFormat created on each call. Duration strings are
 * zero-padded as mm:ss or HH:mm:ss. The navigation-bar height is reported only when the bar's
 * background view is visible in the activity and a brand-dependent global setting does not mark
 * the bar as hidden.
 */
package evrovia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.view.player.PlayerDensityUtils;

public class TimeUtil {
    /**
     * 保留两位小数
     */
    public static String formatDecimal(double value) {
        // Keeps up to two decimals, drops trailing zeros and uses the default half-even rounding:
        // 3.10 gives "3.1", and 2.0 gives "2".
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(value);
    }

    private static void appendMinutesAndSeconds(long value, int minute, StringBuffer buffer) {
        buffer.append(minute < 10 ? "0" + minute + ":" : "" + minute + ":");
        // The caller computes the minute; the seconds come from value % 3600 % 60, so 3725 gives
        // 5.
        int second = (int) (value % 3600 % 60);
        buffer.append(second < 10 ? "0" + second : "" + second);
    }

    /**
     * @param timestamp 毫秒时间戳
     * @param pattern   Example: yyyy-MM-dd HH:mm:ss
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        // The formatter uses the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(timestamp);
    }

    /**
     * 字符串转换为毫秒
     *
     * @param pattern Example: yyyy-MM-dd HH:mm:ss
     */
    public static long parseToMillis(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String formatSeconds(int totalSeconds) {
        String mStr = "";
        String sStr = "";
        // Example: 75 gives "1" and "15", and the middle branch pads this to "01:15"; 605 gives
        // "10:05"; 45 gives "00:45".
        mStr = totalSeconds / 60 + "";
        sStr = totalSeconds % 60 >= 10 ? totalSeconds % 60 + "" : "0" + totalSeconds % 60;
        if (totalSeconds >= 600) {
            return mStr + ":" + sStr;
        } else if (totalSeconds < 600 && totalSeconds >= 60) {
            return "0" + mStr + ":" + sStr;
        } else if (totalSeconds < 60) {
            return "00:" + sStr;
        }
        return "00:00";
    }

    /**
     * 根据秒数获取时间字符串
     * 格式：[HH:]mm:ss
     */
    public static String formatDuration(long value) {
        StringBuffer buffer = new StringBuffer();
        // Hours appear only above 3600 seconds: 3725 gives "01:02:05", and 125 gives "02:05".
        if (value > 3600) {
            int hour = (int) (value / 3600);
            buffer.append(hour < 10 ? "0" + hour + ":" : "" + hour + ":");
            int minute = (int) (value % 3600 / 60);
            appendMinutesAndSeconds(value, minute, buffer);
        } else {
            int minute = (int) (value % 3600 / 60);
            appendMinutesAndSeconds(value, minute, buffer);
        }
        return buffer.toString();
    }

    public static int getNavBarHeight(Activity activity) {
        if (hasNavigationBar(activity)) {
            return PlayerDensityUtils.getNavigationBarHeight(activity);
        }
        return 0;
    }

    public static String getNavBarSettingKey() {
        String key;
        // Chooses, by device brand, the Settings.Global key that reports the gesture or hidden-bar
        // state. Brands are compared case-insensitively, and an empty or unlisted brand uses the
        // default key.
        if (TextUtils.isEmpty(Build.BRAND)) {
            key = "navigationbar_is_min";
        } else if (Build.BRAND.equalsIgnoreCase("HUAWEI")) {
            key = "navigationbar_is_min";
        } else if (Build.BRAND.equalsIgnoreCase("XIAOMI")) {
            key = "force_fsg_nav_bar";
        } else if (Build.BRAND.equalsIgnoreCase("VIVO")) {
            key = "navigation_gesture_on";
        } else if (Build.BRAND.equalsIgnoreCase("OPPO")) {
            key = "navigation_gesture_on";
        } else {
            key = "navigationbar_is_min";
        }
        return key;
    }

    public static int getNavBarHeightOrZero(Context context) {
        if (isNavBarHidden(context)) {
            return 0;
        } else {
            // When the bar is not hidden, the context must be an Activity, or the cast throws
            // ClassCastException.
            return getNavBarHeight((Activity) context);
        }
    }

    public static String getNowTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        Logger.debug(EventBus.TAG, "getNowTime: 当前日期时间" + formatter.format(curDate));
        // Both format calls use the same Date, so the logged string and the returned string match.
        return formatter.format(curDate);
    }

    public static long getTimeDifference(String a, String b) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date a_Date = formatter.parse(a);
            Date b_Date = formatter.parse(b);
            Logger.debug(EventBus.TAG, "getTimeCompareSize: " + (b_Date.getTime() - a_Date.getTime()));
            // The result is b minus a in milliseconds, positive when b is later. Unparsable input
            // yields 0, the same as for equal times.
            return b_Date.getTime() - a_Date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean hasNavigationBar(Activity activity) {
        View view = activity.findViewById(android.R.id.navigationBarBackground);
        if (view == null) {
            return false;
        }
        int visible = view.getVisibility();
        // A missing background view, or one that is GONE or INVISIBLE, counts as no navigation
        // bar.
        if (visible == View.GONE || visible == View.INVISIBLE) {
            return false;
        }
        return true;
    }

    public static boolean isNavBarHidden(Context context) {
        int value = Settings.Global.getInt(context.getContentResolver(), getNavBarSettingKey(), 0);
        // An absent setting reads as 0, meaning not hidden; any non-zero value counts as hidden.
        if (value == 0) {
            return false;
        } else {
            return true;
        }
    }

    public static long parseToMillisStrict(String time, String pattern) throws ParseException {
        // Unlike parseToMillis, this method lets a ParseException reach the caller.
        return new SimpleDateFormat(pattern).parse(time).getTime();
    }
}
