/*
 * Slows down RecyclerView smooth scrolling. smoothScrollToPosition starts a LinearSmoothScroller
 * whose per-pixel time depends on screen density, and the layout manager itself supplies the
 * scroll direction.
 */
package evrovia.app.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义LayoutManager，调整RecyclerView平滑滚动速率
 */
public class AutoScrollLayoutManager extends LinearLayoutManager {
    public AutoScrollLayoutManager(Context context, AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        // This scroller is the one left running, because startSmoothScroll stops any scroller that
        // is already in progress, including the one the super call started.
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return AutoScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel. At density 3 it is about 1.67 ms, so a 300 px
                // move takes roughly 500 ms.
                return 5f / displayMetrics.density;
            }

        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
