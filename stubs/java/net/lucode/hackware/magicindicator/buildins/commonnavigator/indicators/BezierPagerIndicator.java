// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator): not served by any registry here (JitPack only).
// Written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.graphics.ColorUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/** Two dots under the titles joined by a stretching bezier neck, moving from title to title as the pager scrolls. */
public class BezierPagerIndicator extends View implements IPagerIndicator {
    private final float mMaxRadius;
    private final float mMinRadius;
    private final float mYOffset;
    private float mLeftX, mLeftRadius, mRightX, mRightRadius;
    private List<PositionData> mPositions;
    private List<Integer> mColors;
    /**
     * The curves here are fixed, and so are the radii and offset set in the constructor; the
     * library has the same defaults but has setters to change all of them.
     */
    private final Interpolator mStartInterpolator = new AccelerateInterpolator();
    private final Interpolator mEndInterpolator = new DecelerateInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public BezierPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mMaxRadius = UIUtil.dip2px(context, 3.5);
        mMinRadius = UIUtil.dip2px(context, 2);
        mYOffset = UIUtil.dip2px(context, 1.5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - mYOffset - mMaxRadius;
        canvas.drawCircle(mLeftX, y, mLeftRadius, mPaint);
        canvas.drawCircle(mRightX, y, mRightRadius, mPaint);
        mPath.reset();
        float middle = (mLeftX + mRightX) / 2;
        mPath.moveTo(mRightX, y);
        mPath.lineTo(mRightX, y - mRightRadius);
        mPath.quadTo(middle, y, mLeftX, y - mLeftRadius);
        mPath.lineTo(mLeftX, y + mLeftRadius);
        mPath.quadTo(middle, y, mRightX, y + mRightRadius);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            int current = mColors.get(Math.abs(position) % mColors.size());
            int next = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor(ColorUtils.blendARGB(current, next, positionOffset));
        }
        // An index past the last title is clamped to it here, so the dots stop at the last title;
        // the library instead imitates a title beyond the last one, one title width further per
        // step.
        float currentX = mPositions.get(Math.min(position, mPositions.size() - 1)).horizontalCenter();
        float nextX = mPositions.get(Math.min(position + 1, mPositions.size() - 1)).horizontalCenter();
        float distance = nextX - currentX;
        mLeftX = currentX + distance * mStartInterpolator.getInterpolation(positionOffset);
        mRightX = currentX + distance * mEndInterpolator.getInterpolation(positionOffset);
        mLeftRadius = mMaxRadius + (mMinRadius - mMaxRadius) * mEndInterpolator.getInterpolation(positionOffset);
        mRightRadius = mMinRadius + (mMaxRadius - mMinRadius) * mStartInterpolator.getInterpolation(positionOffset);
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

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
