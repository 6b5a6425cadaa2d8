package evrovia.app.utils;

import android.content.Context;

/**
 * Whether the apps the share and pay screens hand over to are installed.
 */
public class AppInstallUtils {

    public static boolean isWeChatInstalled(Context context) {
        return SystemUtils.isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return SystemUtils.isAppInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeiboInstalled(Context context) {
        return SystemUtils.isAppInstalled(context, "com.sina.weibo");
    }
}
