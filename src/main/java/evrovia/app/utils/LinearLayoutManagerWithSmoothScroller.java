/*
 * Vertical LinearLayoutManager whose smooth scrolls run through an inner LinearSmoothScroller.
 * That scroller uses a density-based speed and aligns the target to the start. scrollToPosition is
 * overridden with an empty body, so instant position jumps made through it have no effect.
 */
package evrovia.app.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager whose smooth scroll uses a custom speed and snap preference.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller(Context context) {
        // The layout is not reversed, so item 0 sits at the top.
        super(context, VERTICAL, false);
    }
    
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final SpeedAdjustedScroller scroller = new SpeedAdjustedScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
    
    // intentionally does nothing
    @Override
    public void scrollToPosition(int position) {
    }
    
    private class SpeedAdjustedScroller extends LinearSmoothScroller {
        public SpeedAdjustedScroller(Context context) {
            super(context);
        }
        
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The layout manager's vector gives the direction toward a target that is not yet laid
            // out.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }
        
        // customize scroll speed
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is milliseconds per pixel. At 480 dpi it is about 0.0042 ms, so 1000 px needs
            // about 5 ms of scrolling time.
            return 2.0f / displayMetrics.densityDpi;
        }
        
        @Override
        protected int getVerticalSnapPreference() {
            // The target item's top edge ends up aligned with the list's top.
            return SNAP_TO_START;
        }
    }
}
