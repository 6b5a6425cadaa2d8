// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator): not served by any registry here (JitPack only).
// Written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from the adapter with its indicator behind them. In adjust mode the titles share the width;
 * otherwise they keep their own width and the row scrolls to keep the selected title at the pivot.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mSmoothScroll = true;
    private float mScrollPivotX = 0.5f;
    private boolean mAttached;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<PositionData> mPositions = new ArrayList<>();
    private int mSelected;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            init();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    private void init() {
        removeAllViews();
        mScrollView = null;
        mTitleContainer = null;
        mIndicator = null;
        mPositions.clear();
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        if (mAdjustMode) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            // The indicator always sits behind the titles in this stub; MagicIndicator's
            // CommonNavigator can also draw it above them when set to put the indicator on top.
            content.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            if (title instanceof View) {
                // Every title gets weight 1 in adjust mode here, whereas the library asks the
                // adapter for each title's weight, which is 1 unless the adapter overrides it.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        if (mSelected >= getTitleCount()) {
            mSelected = 0;
        }
        dispatchSelection();
        dispatchScroll(mSelected, 0f, 0);
    }

    private int getTitleCount() {
        return mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
    }

    private IPagerTitleView getTitle(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositions.clear();
        for (int i = 0; i < getTitleCount(); i++) {
            View view = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = view.getLeft();
            data.mTop = view.getTop();
            data.mRight = view.getRight();
            data.mBottom = view.getBottom();
            if (view instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) view;
                data.mContentLeft = measurable.getContentLeft();
                data.mContentTop = measurable.getContentTop();
                data.mContentRight = measurable.getContentRight();
                data.mContentBottom = measurable.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositions.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            dispatchScroll(mSelected, 0f, 0);
            scrollToSelected(false);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        dispatchScroll(position, positionOffset, positionOffsetPixels);
        if (mScrollView != null && mScrollState != ViewPager.SCROLL_STATE_IDLE && !mPositions.isEmpty()) {
            float current = pivotScrollX(position);
            float next = pivotScrollX(position + 1);
            mScrollView.scrollTo((int) (current + (next - current) * positionOffset), 0);
        }
    }

    public void onPageSelected(int position) {
        mSelected = position;
        dispatchSelection();
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            dispatchScroll(position, 0f, 0);
            scrollToSelected(mSmoothScroll);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    private void dispatchSelection() {
        int count = getTitleCount();
        for (int i = 0; i < count; i++) {
            if (i == mSelected) {
                getTitle(i).onSelected(i, count);
            } else {
                getTitle(i).onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(mSelected);
        }
    }

    private void dispatchScroll(int position, float positionOffset, int positionOffsetPixels) {
        int count = getTitleCount();
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                getTitle(i).onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1) {
                getTitle(i).onEnter(i, count, positionOffset, leftToRight);
            } else {
                getTitle(i).onLeave(i, count, 1f, leftToRight);
            }
        }
        if (mIndicator != null && !mPositions.isEmpty()) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    private float pivotScrollX(int index) {
        PositionData data = mPositions.get(Math.max(0, Math.min(index, mPositions.size() - 1)));
        return data.horizontalCenter() - mScrollView.getWidth() * mScrollPivotX;
    }

    private void scrollToSelected(boolean smooth) {
        if (mScrollView == null || mPositions.isEmpty()) {
            return;
        }
        int x = (int) pivotScrollX(mSelected);
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }
}
