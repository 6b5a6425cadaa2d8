/*
 * A ScrollView that takes over a vertical drag from its children once the finger has moved further
 * than the system touch slop from where it went down, so the scroll view scrolls rather than a
 * nested child.
 */
package evrovia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollview extends ScrollView {
    /**
     * Density-scaled distance the finger must travel before a move counts as a drag; each
     * constructor reads it.
     */
    private int touchSlop;
    private int downY;
    public RecyclerScrollview(Context context) {
        super(context);
        touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RecyclerScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public RecyclerScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the reference point does not shift as the
                // scroll view itself scrolls.
                downY= (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 竖直滑动超过阈值时拦截事件
                if (Math.abs(((int) ev.getRawY()-downY))>touchSlop){
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
