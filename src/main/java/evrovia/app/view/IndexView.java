/*
 * Vertical index strip backed by a private copy of the caller's list. onDraw splits the height
 * into one equal slot per entry and centres each string in its slot. onTouchEvent maps the
 * finger's y to a slot with the same arithmetic, so the entry reported is the one drawn under the
 * finger. The selected field holds the last reported slot and is reset to -1 when a gesture ends
 * or the list is replaced, so the next touch reports again even on the same entry.
 */
package evrovia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index bar: draws its entries from top to bottom in equal slots. Touching or dragging
 * over it reports the entry under the finger each time that entry changes.
 */
public class IndexView extends View {

    public interface OnSelectedListener {
        void onSelected(String index);
    }

    private final List<String> indexList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectedListener listener;
    private int selected = -1;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setIndexList(List<String> list) {
        indexList.clear();
        // A null list leaves the strip empty rather than failing.
        if (list != null) {
            indexList.addAll(list);
        }
        selected = -1;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexList.isEmpty()) {
            return;
        }
        float slot = (float) getHeight() / indexList.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so their mean is the offset from the text's
        // middle to its baseline. For example, with slot 40, ascent -10 and descent 3: 20 - (-3.5)
        // = 23.5.
        float baseline = slot / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < indexList.size(); i++) {
            canvas.drawText(indexList.get(i), getWidth() / 2f, slot * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexList.isEmpty()) {
            // Returning false on an empty list leaves the touch to other views.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, with height 260, 26 entries and y 135: 135 / 260 * 26 = 13.5, which
                // truncates to slot 13.
                int index = (int) (event.getY() / getHeight() * indexList.size());
                // A drag above the top or below the bottom gives an index outside the list;
                // clamping keeps it on the first or last entry.
                index = Math.max(0, Math.min(index, indexList.size() - 1));
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onSelected(indexList.get(index));
                    }
                }
                return true;
            default:
                // Up, cancel and every other action end the gesture; no entry is reported.
                selected = -1;
                return true;
        }
    }
}
