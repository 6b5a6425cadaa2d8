/*
 * Shrinks the activity's content view while the on-screen keyboard covers part of the window, and
 * restores it afterwards. attach builds an instance whose global-layout listener keeps it
 * reachable. On each layout pass the listener measures the visible window frame. When that height
 * changes, it rewrites the height in the content view's layout params and requests a new layout.
 */
package evrovia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class ContentResizer {

    private View contentView;
    private int fullHeight;
    private int statusBarHeight;
    private boolean firstLayout = true;
    private int visibleHeightPrev;
    private ViewGroup.LayoutParams contentParams;

    private ContentResizer(Activity activity) {
        this.contentView = activity.findViewById(android.R.id.content);
        statusBarHeight = getStatusBarHeight(activity);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    // The height seen at the first layout is kept as the full height, which is
                    // restored when the keyboard hides.
                    fullHeight = contentView.getHeight();
                    firstLayout = false;
                }
                resizeContent();
            }
        });
        contentParams = contentView.getLayoutParams();

        contentView.setBackgroundColor(Color.WHITE);
    }

    public int getStatusBarHeight(Context ctx) {
        int result = 0;
        Resources resources = ctx.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);

        return result;
    }

    public static void attach(Activity activity) {
        new ContentResizer(activity);
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void resizeContent() {
        int visibleHeight = computeVisibleHeight();
        // visibleHeightPrev starts at 0, so the first call always applies a height.
        if (visibleHeight != visibleHeightPrev) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - visibleHeight;
            // A gap larger than a quarter of the root height is taken to be the keyboard. For
            // example, a root of 2000 px with 1200 px visible gives a gap of 800 > 500, so the
            // height becomes 1200, plus the status bar height from KitKat on.
            if (heightDifference > (rootViewHeight / 4)) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = rootViewHeight - heightDifference + statusBarHeight;
                } else {
                    contentParams.height = rootViewHeight - heightDifference;
                }

            } else {
                // keyboard probably just became hidden
                contentParams.height = fullHeight;
            }
            // The params object is changed in place, and requestLayout makes the view re-measure
            // with the new height.
            contentView.requestLayout();
            visibleHeightPrev = visibleHeight;
        }
    }
}
