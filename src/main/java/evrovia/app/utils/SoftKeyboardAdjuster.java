/*
 * Keeps a view's height equal to the bottom of the window's visible frame, which moves up when the
 * soft keyboard opens, by resizing the view on every global layout pass.
 */
package evrovia.app.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class SoftKeyboardAdjuster {
    private int lastHeight;
    private ViewGroup.LayoutParams layoutParams;
    private View view;

    /**
     * A null view registers nothing; otherwise the listener holds the instance, so attach need not
     * keep it.
     */
    private SoftKeyboardAdjuster(View view) {
        if (view != null) {
            this.view = view;
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adjustLayout();
                }
            });
            layoutParams = this.view.getLayoutParams();
        }
    }

    private int getVisibleBottom() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    private void adjustLayout() {
        int currentHeight = getVisibleBottom();
        // Resizing only on a change matters because requestLayout causes another layout pass;
        // lastHeight starts at 0, so the first pass always applies, e.g. 1920, then 1100 when the
        // keyboard opens.
        if (currentHeight != lastHeight) {
            layoutParams.height = currentHeight;
            view.requestLayout();

            lastHeight = currentHeight;
        }
    }

    public static void attach(View view) {
        new SoftKeyboardAdjuster(view);
    }
}
