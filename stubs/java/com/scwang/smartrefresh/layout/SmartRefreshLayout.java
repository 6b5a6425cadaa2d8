// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): no registry here serves 1.x (2.x, served, moved to
// another package). Written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Wraps one content view (a ClassicsHeader/ClassicsFooter child in the layout is used, else one is added). Pulling
 * down past the header's height at the top of the content refreshes; pulling up past the footer's height at its
 * bottom, or scrolling the content to its end, loads more. Each waits for the matching finish call.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, PULLING = 1, REFRESHING = 2, LOADING = 3, FINISHING = 4;

    private View mContent;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private int mState = IDLE;
    private int mSpinner;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;
    private ValueAnimator mAnimator;
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::autoLoadMore;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                mHeader = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter) {
                mFooter = (ClassicsFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = new ClassicsHeader(getContext());
            addView(mHeader);
        }
        if (mFooter == null) {
            mFooter = new ClassicsFooter(getContext());
            addView(mFooter);
        }
    }

    /** A view put in the content's place (e.g. a status layout's wrapper around it) becomes the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!(child instanceof ClassicsHeader || child instanceof ClassicsFooter) && (mContent == null || mContent.getParent() != this)) {
            mContent = child;
        }
    }

    // ---- API ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also enables load-more, unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends a refresh; the first page is new, so load-more is possible again. */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        mNoMoreData = false;
        mFooter.setText("上拉加载更多");
        if (mState == REFRESHING) {
            finish(mHeader, success ? "刷新完成" : "刷新失败");
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == LOADING) {
            finish(mFooter, success ? "加载完成" : "加载失败");
        }
        return this;
    }

    /** Marks whether the list has no more pages: load-more stops while true. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return this;
    }

    /** Ends a load-more and stops further ones until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        if (mState == LOADING) {
            finish(mFooter, "没有更多数据了");
        } else {
            mFooter.setText("没有更多数据了");
        }
        return this;
    }

    // ---- states ----

    private void startRefresh() {
        mState = REFRESHING;
        mHeader.setText("正在刷新...");
        animateSpinner(mHeader.getHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            // With no refresh listener, this stub ends the refresh at once, unlike the library,
            // which then calls finishRefresh(3000) and keeps the header showing for three seconds.
            finishRefresh();
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        mFooter.setText("正在加载...");
        animateSpinner(-mFooter.getHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            // With no load-more listener, this stub ends the load at once, unlike the library,
            // which then calls finishLoadMore(2000).
            finishLoadMore();
        }
    }

    private void finish(TextView view, String text) {
        mState = FINISHING;
        view.setText(text);
        postDelayed(() -> {
            if (mState == FINISHING) {
                animateSpinner(0);
            }
        }, 400);
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (target == 0 && (mState == FINISHING || mState == PULLING)) {
                    mState = IDLE;
                    mHeader.setText("下拉可以刷新");
                    mFooter.setText(mNoMoreData ? "没有更多数据了" : "上拉加载更多");
                }
            }
        });
        mAnimator.start();
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        mHeader.setTranslationY(spinner);
        mFooter.setTranslationY(spinner);
        if (mState == PULLING) {
            if (spinner > 0) {
                mHeader.setText(spinner >= mHeader.getHeight() ? "释放立即刷新" : "下拉可以刷新");
            } else if (spinner < 0 && !mNoMoreData) {
                mFooter.setText(-spinner >= mFooter.getHeight() ? "释放立即加载" : "上拉加载更多");
            }
        }
    }

    // ---- touch ----

    private View findScrollTarget() {
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (mContent != null) {
            queue.add(mContent);
        }
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView) {
                RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
                if (manager != null && manager.canScrollVertically()) {
                    return view;
                }
            } else if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return mContent;
    }

    private boolean canStartDrag(float dy) {
        if (mContent == null || mState != IDLE) {
            return false;
        }
        View target = findScrollTarget();
        return dy > 0 ? mEnableRefresh && !target.canScrollVertically(-1) : mEnableLoadMore && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                trackDrag(event);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                return mContent != null;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    float dy = (event.getY() - mDownY) / 2;
                    // The pull moves half the finger's distance, as with the library's default
                    // drag rate of 0.5, but the stub sets no limit, unlike the library, which by
                    // default stops the header at 2.5 times its height.
                    moveSpinner((int) (mPullDown ? Math.max(0, dy) : Math.min(0, dy)));
                } else {
                    trackDrag(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void trackDrag(MotionEvent event) {
        float dy = event.getY() - mDownY;
        if (!mDragging && Math.abs(dy) > mTouchSlop && canStartDrag(dy)) {
            mDragging = true;
            mPullDown = dy > 0;
            mState = PULLING;
            mDownY = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void release() {
        if (mSpinner > 0 && mSpinner >= mHeader.getHeight()) {
            startRefresh();
        } else if (mSpinner < 0 && -mSpinner >= mFooter.getHeight() && !mNoMoreData) {
            startLoadMore();
        } else {
            animateSpinner(0);
        }
    }

    /** Scrolling the content to its end loads more, as a pull-up would. */
    private void autoLoadMore() {
        if (mState != IDLE || !mEnableLoadMore || mNoMoreData || mContent == null || !mContent.isShown()) {
            return;
        }
        View target = findScrollTarget();
        if (target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int edgeWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(edgeWidth, edgeHeight);
        mFooter.measure(edgeWidth, edgeHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            mContent.layout(left, top + lp.topMargin, left + mContent.getMeasuredWidth(),
                    top + lp.topMargin + mContent.getMeasuredHeight());
        }
        mHeader.layout(0, top - mHeader.getMeasuredHeight(), getMeasuredWidth(), top);
        mFooter.layout(0, bottom, getMeasuredWidth(), bottom + mFooter.getMeasuredHeight());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
