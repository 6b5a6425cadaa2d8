// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator): not served by any registry here (JitPack only).
// Written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** A filled pill behind the selected title's text, sliding between titles as the pager scrolls. */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final int mVerticalPadding;
    private final int mHorizontalPadding;
    private List<PositionData> mPositions;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mVerticalPadding = UIUtil.dip2px(context, 6);
        mHorizontalPadding = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius here is always half the pill's height; the library uses that only while no
        // round radius has been set, and also lets the paddings be changed.
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        PositionData current = mPositions.get(Math.min(position, mPositions.size() - 1));
        PositionData next = mPositions.get(Math.min(position + 1, mPositions.size() - 1));
        mRect.left = current.mContentLeft - mHorizontalPadding + (next.mContentLeft - current.mContentLeft) * positionOffset;
        mRect.top = current.mContentTop - mVerticalPadding;
        mRect.right = current.mContentRight + mHorizontalPadding + (next.mContentRight - current.mContentRight) * positionOffset;
        mRect.bottom = current.mContentBottom + mVerticalPadding;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
    }
}
