/*
 * Draws a vertical picker wheel by measuring, laying out and drawing a detached LinearLayout of
 * row views on its own canvas. Touch events go through a GestureDetector: drags call doScroll
 * directly, and flings run a Scroller whose per-frame deltas the animation runnable passes to
 * doScroll. doScroll turns the accumulated pixel offset into whole-row steps and moves the current
 * item, which rebuilds the rows around it. When a fling or drag ends, settle animates the leftover
 * offset to the nearest row, and finishScrolling then zeroes the offset and tells the scrolling
 * listeners.
 */
package com.daltadex.ztlibrary.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.daltadex.ztlibrary.listener.OnWheelChangedListener;
import com.daltadex.ztlibrary.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Vertical wheel showing visibleItems rows of its adapter with the current item in the middle.
 * Dragging or flinging scrolls it; when it stops it settles on the nearest row. Changing listeners
 * hear every change of the current item, scrolling listeners the start and end of a scroll.
 */
public class WheelView extends View {
    /**
     * Length in milliseconds of the settle animation, passed to Scroller.startScroll.
     */
    private static final int SETTLE_DURATION = 300;

    private WheelAdapter adapter;
    private int currentItem;
    /**
     * Sets both the measured height (row height times this) and how many rows rebuildItems
     * creates.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    /**
     * Cached height of the first row; 0 means unknown. setViewAdapter resets it so it is measured
     * again from the new adapter's rows.
     */
    private int itemHeight;
    /** Pixel shift of the rows from their settled place, positive when moved down. */
    private int scrollingOffset;
    /**
     * True from the first startScrolling until finishScrolling, so each gesture sends one start
     * and one finish to the scrolling listeners.
     */
    private boolean scrolling;
    /**
     * Tells the animation's last frame to finish, not to settle again.
     */
    private boolean settling;
    /**
     * The Scroller reports absolute positions starting at 0, so each frame's delta is y minus
     * this. It is reset to 0 before every fling and settle.
     */
    private int lastScrollY;

    /** Detached holder of the row views around the current item; drawn by onDraw. */
    private final LinearLayout itemsLayout;
    /** Index inside itemsLayout of the current item's row. */
    private int currentRow;
    /**
     * Row views taken out by rebuildItems and handed back to the adapter as convertView.
     */
    private final List<View> recycledViews = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    /**
     * Any change in the adapter rebuilds the rows around currentItem. currentItem is not clamped
     * here.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Stops any fling or settle so a touch catches the moving wheel. Returning true makes
            // the detector deliver the later scroll and fling events.
            stopAnimation();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is the previous y minus the current y, so negating it makes a downward
            // drag positive, the same sign as scrollingOffset.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startScrolling();
            lastScrollY = 0;
            // The fling starts at 0 with an unbounded y range. On a non-cyclic wheel, doScroll
            // stops it at the ends.
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            postOnAnimation(animation);
            return true;
        }
    };

    /** One frame of a fling or of settling. */
    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            // Example: frames at y = 0, 12 and 30 give deltas of 12 and 18.
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // When a fling ends, the wheel settles. When a settle ends, the scroll finishes. A
            // fling that doScroll stopped at an end also goes to settle, which finishes at once
            // with a target of 0.
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (settling) {
                finishScrolling();
            } else {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press off, holding a finger still before dragging still produces scroll
        // events.
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * The current item is kept, so set it to a valid index of the new adapter.
     */
    public void setViewAdapter(WheelAdapter viewAdapter) {
        // Unregisters the old observer so the old adapter's changes no longer rebuild this wheel.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Old rows and recycled views belong to the old adapter and are not offered to the new
        // one.
        itemsLayout.removeAllViews();
        recycledViews.clear();
        itemHeight = 0;
        rebuildItems();
        requestLayout();
    }

    /**
     * The count changes both the row range and the measured height, so a new layout is requested.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the items wraps round on a cyclic wheel and is clamped to the ends
     * otherwise. Does nothing while the adapter has no items.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps negative values too. Example: count 12, index -1 gives -1 % 12 = -1, then 11,
            // then 11.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // The offset is cleared even when the index is unchanged, so the wheel is redrawn in its
        // settled place.
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * The rows are rebuilt before the listeners run, so styles they set on the row views stay.
     */
    private void changeCurrentItem(int index) {
        // Setting the same index neither rebuilds the rows nor calls the listeners.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuildItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * Refills itemsLayout with the rows from half the visible count plus one above the current
     * item to as many below it, reusing the previous row views.
     */
    private void rebuildItems() {
        for (int i = itemsLayout.getChildCount() - 1; i >= 0; i--) {
            recycledViews.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        currentRow = 0;
        int count = getItemsCount();
        // Example: 5 visible rows give half = 3, so rows run from currentItem-3 to currentItem+3.
        // The extra row on each side fills the gap while the wheel is part-way between rows.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; count > 0 && i <= currentItem + half; i++) {
            int index = i;
            if (cyclic) {
                // On a cyclic wheel with few items, one index can appear in several rows, and each
                // row gets its own view.
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            View convertView = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
            View view = adapter.getView(index, convertView, itemsLayout);
            if (convertView != null && view != convertView) {
                recycledViews.add(convertView);
            }
            // A null view is skipped before currentRow is counted, so currentRow stays the index
            // of the current item's row.
            if (view == null) {
                continue;
            }
            if (i < currentItem) {
                currentRow++;
            }
            itemsLayout.addView(view);
        }
        // Before the first layout the width is 0, and onMeasure lays out the rows later.
        if (getWidth() > 0) {
            layoutItems(getWidth());
        }
        invalidate();
    }

    private void layoutItems(int width) {
        int w = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        // Exact width and unbounded height, so the rows stack at their natural heights.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, w, itemsLayout.getMeasuredHeight());
    }

    private int getItemHeight() {
        // Only the first row is measured, so the rows are expected to share one height. Until rows
        // exist, the fallback is view height divided by visibleItems, and it is not cached.
        if (itemHeight == 0 && itemsLayout.getChildCount() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
        return itemHeight > 0 ? itemHeight : getHeight() / Math.max(visibleItems, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = resolveSize(itemsLayout.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        layoutItems(width);
        // Example: 40px rows, 5 visible and 8px top and bottom padding give 216.
        int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            layoutItems(right - left);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsLayout.getChildCount() == 0) {
            return;
        }
        // Row views restyled by listeners ask for a new layout that only this view can give.
        if (itemsLayout.isLayoutRequested()) {
            layoutItems(getWidth());
        }
        int h = getItemHeight();
        int inner = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the current row and shifts it by scrollingOffset. Example: height 216, padding
        // 8, so inner = 200. With h = 40 and currentRow = 3, top = 8 + 80 - 120 = -32, and row 3
        // starts at -32 + 120 = 88, the centre slot.
        int top = getPaddingTop() + (inner - h) / 2 - currentRow * h + scrollingOffset;
        canvas.save();
        // The extra rows above and below are cut off at the padding edges.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft(), top);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        int action = event.getActionMasked();
        // Stops a scrolling parent from taking over vertical drags.
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // A fling is handled by the detector and settles when its animation ends. A drag that is
        // released does not, so it settles here.
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    /**
     * Moves the rows by delta pixels, changing the current item each time a whole row height is
     * passed. A non-cyclic wheel stops at its first and last items.
     */
    private void doScroll(int delta) {
        int h = getItemHeight();
        int count = getItemsCount();
        if (h == 0 || count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Division truncates toward zero. Example: h = 40, offset 95 gives 2 steps and 15 left
        // over, and offset -95 gives -2 steps and -15 left over.
        int steps = scrollingOffset / h;
        // A positive offset means the rows moved down, which shows earlier items, so the index
        // goes down.
        int pos = currentItem - steps;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        int offset = scrollingOffset - steps * h;
        changeCurrentItem(pos);
        scrollingOffset = offset;
        if (!cyclic && ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    /** Scrolls the rest of the way to the nearest row. */
    private void settle() {
        int h = getItemHeight();
        int target = -scrollingOffset;
        // Past half a row, the wheel moves on to the neighbouring row. Example: h = 40, offset 25
        // gives target 15. doScroll then reaches 40, steps once to the previous item and leaves
        // offset 0.
        if (h > 0 && Math.abs(scrollingOffset) > h / 2) {
            // At the ends of a non-cyclic wheel there is no neighbour, so it goes back to the
            // current row.
            if (scrollingOffset > 0 && (cyclic || currentItem > 0)) {
                target = h - scrollingOffset;
            } else if (scrollingOffset < 0 && (cyclic || currentItem < getItemsCount() - 1)) {
                target = -h - scrollingOffset;
            }
        }
        // Already aligned: finish at once with no animation.
        if (target == 0) {
            finishScrolling();
            return;
        }
        settling = true;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, target, SETTLE_DURATION);
        postOnAnimation(animation);
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollStarted(this);
            }
        }
    }

    private void finishScrolling() {
        settling = false;
        scrollingOffset = 0;
        invalidate();
        // A tap with no drag never set scrolling, so it sends no finish callback.
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollFinished(this);
            }
        }
    }

    private void stopAnimation() {
        // scrolling is left true, so a drag that catches a moving wheel sends no second start
        // callback.
        removeCallbacks(animation);
        scroller.forceFinished(true);
        settling = false;
    }
}
