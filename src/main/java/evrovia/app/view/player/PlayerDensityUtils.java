package evrovia.app.view.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import evrovia.app.utils.ImageUtils;

/**
 * Sizes and lookups for the player's gesture handling.
 */
public class PlayerDensityUtils {
    /** Width of the band along the screen's sides where gestures belong to the system. */
    private static final float EDGE_DP = 40f;

    /**
     * With includeNavBar the full panel width, otherwise the width apps are given.
     */
    public static int getScreenWidth(Context context, boolean includeNavBar) {
        if (includeNavBar) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
            return metrics.widthPixels;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the touch lies within EDGE_DP of any side of the screen.
     */
    public static boolean isEdge(Context context, MotionEvent e) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        int edge = ImageUtils.dpToPx(context, EDGE_DP);
        float x = e.getRawX();
        float y = e.getRawY();
        return x < edge || x > metrics.widthPixels - edge || y < edge || y > metrics.heightPixels - edge;
    }

    /**
     * The activity a context belongs to, unwrapping ContextWrappers; null if there is none.
     */
    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
