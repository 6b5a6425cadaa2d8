/*
 * Reads screen metrics: the full display size, the status bar height, and whether the display is
 * elongated. Display size is read through the application instance. The long-screen check uses the
 * passed activity and caches its answer for the rest of the process.
 */
package evrovia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import evrovia.app.base.MyApplication;

public class ScreenUtil {
    /**
     * Selectors for getScreenSize; any value other than WIDTH yields the height.
     */
    public static int WIDTH = 0x01;
    public static int HEIGHT = 0x02;
    private static volatile boolean sLongScreenChecked = false;
    private static volatile boolean sLongScreen = false;

    //获取屏幕的高度和宽度。
    public static int getScreenSize(int type) {
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return type == WIDTH ? MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels : MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
        }

        Point size = new Point();
        // From API 17 the real size includes the areas covered by system bars; older versions only
        // give the usable size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            wm.getDefaultDisplay().getSize(size);
        }

        return type == WIDTH ? size.x : size.y;
    }

    /**
     * 获得状态栏高度
     */
    public static double getStatusBarHeight(Context ctx) {
        int result = 0;
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource gives id 0, and the method then returns 0.
        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isLongScreen(Activity ac) {
        if (sLongScreenChecked) {
            return sLongScreen;
        }

        // The checked flag is set before measuring, so below Lollipop, or without a window
        // manager, the cached answer stays false.
        sLongScreenChecked = true;
        sLongScreen = false;

        int w = 0;
        int h = 0;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return sLongScreen;
        }
        WindowManager wm = (WindowManager) ac.getSystemService(Context.WINDOW_SERVICE);
        Display d;
        if (wm != null) {
            d = wm.getDefaultDisplay();
            Point size = new Point();
            d.getRealSize(size);
            w = size.x;
            h = size.y;

            float nw;
            float nh;
            if (w < h) {
                nw = w;
                nh = h;
            } else {
                nw = h;
                nh = w;
            }

            float ratio = nh / nw;
            // A long side at least 1.97 times the short side counts as long: 1080x2160 gives 2.0,
            // which is true; 1080x1920 gives about 1.78, which is false.
            if (ratio >= (2f - 0.03f)) {
                sLongScreen = true;
            }
        }

        return sLongScreen;
    }
}
