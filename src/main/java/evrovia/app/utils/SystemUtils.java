/*
 * Static helpers for device facts, the clipboard, decimal formatting, distance, launching the Amap
 * and Baidu map apps, and location lookup. The only state they keep is the device id, which is
 * stored through SpUtil. Most methods take a Context from the caller, while clearClipboard uses
 * the application context.
 */
package evrovia.app.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import evrovia.app.base.MyApplication;

/**
 * Device, clipboard, number formatting and location helpers.
 */
public class SystemUtils {
    /**
     * The WGS-84 equatorial radius, which getDistance treats as the radius of a sphere.
     */
    private static final double EARTH_RADIUS_METRES = 6378137.0;

    /**
     * A random id made on first use and kept in the preferences, so it stays the same for this
     * installation.
     */
    public static String getDeviceUuid() {
        String uuid = SpUtil.getValue("device_uuid", "").toString();
        // An empty stored value also counts as missing, so a new random id is made and saved under
        // the same key.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtil.putValue("device_uuid", uuid);
        }
        return uuid;
    }

    /**
     * The first IPv4 address of this device that is not the loopback, or "" if there is none.
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Returns the first match in interface enumeration order and skips IPv6 and
                    // loopback addresses. A SocketException falls through to "".
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void addStrikeThrough(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show("复制成功");
    }

    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // clearPrimaryClip exists only from API 28; on older versions the clip is overwritten with
        // an empty text clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip();
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /**
     * Great-circle distance in metres between two points given as longitude and latitude.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(longitude2 - longitude1);
        // Haversine formula on a sphere. One degree of longitude on the equator gives a ≈ 7.62e-5
        // and a distance of about 2·6378137·0.00873 ≈ 111319 m.
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }

    /**
     * 10.0 gives "10", 8.50 gives "8.5".
     */
    public static String trimTrailingZero(double value) {
        // valueOf goes through the double's shortest decimal string, so 0.1 stays "0.1".
        // toPlainString turns 100.0 into "100", where the stripped value alone would print as
        // 1E+2.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Always two decimals, rounded half up: 3.1 gives "3.10".
     */
    public static String formatTwoDecimals(double value) {
        // The pattern uses the default locale's symbols, so in some locales the separator is a
        // comma.
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * a - b in decimal arithmetic, with scale decimals: (30, 10.1, 2) gives "19.90".
     */
    public static String subtractPrecise(double a, double b, int scale) {
        // Each operand is converted from its decimal string and subtracted exactly, and the result
        // is rounded only once.
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static double roundToTwoDecimals(double value) {
        // Rounds the decimal string rather than the binary value: 2.675 gives 2.68, while
        // Math.round(2.675 * 100) / 100.0 gives 2.67. The result is a double again, so 2.50 comes
        // back as 2.5.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Counts from 10000 up are shown in 万 with one decimal: 12345 gives "1.2万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // The "0.#" pattern drops a zero decimal and rounds half-even, so 10000 gives "1万" and
        // 19999 gives "2万".
        return new DecimalFormat("0.#").format(count / 10000.0) + "万";
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts Amap (Gaode) route planning to the point, given in GCJ-02 coordinates.
     */
    public static void openGaodeMap(Context context, String latitude, String longitude, String name) {
        // Only the package name and the destination name are URI-encoded; latitude and longitude
        // go in unchanged, so they must already be plain numbers. setPackage limits the intent to
        // the Amap app, and startActivity throws ActivityNotFoundException when that app is
        // absent, which isAppInstalled can check first.
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * Starts Baidu Maps driving directions to the point, given in BD-09 coordinates.
     */
    public static void openBaiduMap(Context context, String latitude, String longitude, String name) {
        // The name is encoded so that a '|' or '&' in it cannot break the destination parameter.
        // As with Amap, the launch fails if the Baidu app is missing.
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                + "|name:" + Uri.encode(name) + "&coord_type=bd09ll&mode=driving&src=" + Uri.encode(context.getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The most accurate last known fix of the enabled providers, or null. The caller holds the
     * location permission.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers. A smaller getAccuracy value means a
        // tighter radius, so the most accurate fix wins whatever its age.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * The city of the location, or "" if the geocoder finds none.
     */
    public static String getCityName(Context context, Location location) {
        try {
            // Locale.CHINA requests Chinese place names. The geocoder does network I/O and blocks
            // the calling thread, and an IOException or a result without a locality yields "".
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
