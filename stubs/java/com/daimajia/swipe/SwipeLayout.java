// Stand-in for AndroidSwipeLayout 1.2.0 (com.daimajia.swipe): not served by any registry here.
// The last child is the surface; dragging it to the left reveals the view added for the right edge
// (by default the first child). No custom XML attributes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode {
        /** The bottom view stays in place under the surface. */
        LayDown,
        /** The bottom view moves in with the surface. */
        PullOut
    }

    public enum DragEdge {
        Right
    }

    public enum Status {
        Middle,
        Open,
        Close
    }

    private final ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private View bottomView;
    /** How far the surface is moved to the left, between 0 and the bottom view's width. */
    private int offset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return swipeEnabled && child == getSurfaceView() && getBottomView() != null;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getBottomView().getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(getPaddingLeft() - getBottomView().getWidth(), Math.min(getPaddingLeft(), left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                offset = getPaddingLeft() - left;
                layoutBottom();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                int width = getBottomView().getWidth();
                boolean open = xvel < 0 || (xvel == 0 && offset > width / 2);
                dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? width : 0), releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        });
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /** Makes child the view revealed from dragEdge. */
    public void addDrag(DragEdge dragEdge, View child) {
        bottomView = child;
        requestLayout();
    }

    public Status getOpenStatus() {
        View bottom = getBottomView();
        if (offset == 0 || bottom == null) {
            return Status.Close;
        }
        return offset >= bottom.getWidth() ? Status.Open : Status.Middle;
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        if (bottomView == null && getChildCount() > 1) {
            return getChildAt(0);
        }
        return bottomView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface != null) {
            surface.offsetLeftAndRight(-offset);
            layoutBottom();
        }
    }

    /** Puts the bottom view at the right edge, or right after the surface in PullOut mode. */
    private void layoutBottom() {
        View bottom = getBottomView();
        if (bottom == null) {
            return;
        }
        int right = showMode == ShowMode.PullOut ? getSurfaceView().getRight() + bottom.getWidth() : getWidth() - getPaddingRight();
        bottom.offsetLeftAndRight(right - bottom.getRight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            // A drag is no tap: the layout's own click handling gets a cancel instead.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
