/*
 * A tab title for the MagicIndicator navigator that, on top of the library's colour fade, scales
 * itself between minScale and full size as a page enters or leaves.
 */
package evrovia.app.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float minScale = 0.89f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 实现颜色渐变和缩放
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows from minScale to 1.0; with minScale 0.89 and enterPercent 0.5 the scale is 0.945.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 实现颜色渐变和缩放
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Shrinks from 1.0 at leavePercent 0 down to minScale at leavePercent 1.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }
    /**
     * A new value only shows on the next onEnter or onLeave call.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
