package evrovia.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {

    /**
     * The installed version name, e.g. "5.2.3", or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
