/*
 * ViewGroup that builds one child per adapter item in reloadTags and positions them in wrapping
 * rows. reloadTags runs on setAdapter and on each data change via the observer; it discards all
 * children and clears every check. Taps go to onTagClick, which keeps the checked
 * SparseBooleanArray, keyed by position, in step with each child's selected state. onMeasure and
 * onLayout use the same wrapping rule, so rows are placed where they were measured. The
 * generateLayoutParams overrides ensure that every child carries MarginLayoutParams, which both
 * passes cast to.
 */
package evrovia.app.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its adapter's views out left to right, wrapping into new rows. In check mode 1 a tap
 * checks one tag at a time, in mode 2 tags toggle independently, in any other mode taps check
 * nothing. Checked tags are setSelected(true); after every tap the listener gets the checked
 * positions in order.
 */
public class FlowTagLayout extends ViewGroup {

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
    }

    private ListAdapter adapter;
    private int tagCheckedMode;
    private OnTagSelectListener onTagSelectListener;
    /**
     * A position missing from the array reads as false, that is, unchecked.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops changes in the old adapter from rebuilding this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // The new adapter must be non-null; it is dereferenced here and in reloadTags.
        adapter.registerDataSetObserver(dataObserver);
        reloadTags();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    private void reloadTags() {
        removeAllViews();
        checked.clear();
        // getView always gets a null convertView, so every reload creates fresh views.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, null, this);
            // This click listener replaces any that the adapter set on the view.
            tag.setOnClickListener(v -> onTagClick(position, v));
            addView(tag);
        }
    }

    private void onTagClick(int position, View tag) {
        if (tagCheckedMode != 1 && tagCheckedMode != 2) {
            return;
        }
        // An adapter implementing FlowTagSelectable can block checks for individual positions;
        // other adapters allow all.
        if (adapter instanceof FlowTagSelectable && !((FlowTagSelectable) adapter).isSelectable(position)) {
            return;
        }
        // The new state is read before the clear below, so tapping the checked tag in mode 1
        // unchecks it and leaves nothing checked.
        boolean check = !checked.get(position);
        if (tagCheckedMode == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                checked.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        checked.put(position, check);
        tag.setSelected(check);
        if (onTagSelectListener != null) {
            List<Integer> selectedList = new ArrayList<>();
            // Scanning child positions in order gives the listener an ascending list, e.g. [0, 3]
            // after tags 3 and 0 were checked.
            for (int i = 0; i < getChildCount(); i++) {
                if (checked.get(i)) {
                    selectedList.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width there is no limit, so all tags share one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole parent spec, not the space left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a tag wider than the limit on a row of its own instead
            // of first closing an empty row. For example, with a limit of 300 and widths 120, 120,
            // 100: the rows are 240 and 100, and widest is 240.
            if (lineWidth > 0 && lineWidth + w > maxLineWidth) {
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        // Adds the last row, which no wrap has closed.
        totalHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > left padding plays the part of lineWidth > 0 in onMeasure, so rows break the
            // same way.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, while the slot width w includes them.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them with the copying overload
        // below.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
