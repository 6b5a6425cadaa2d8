// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator): not served by any registry here (JitPack only).
// Written from the app's callers.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Drives attached MagicIndicators without a ViewPager, animating the move to the selected tab. */
public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        if (smooth) {
            for (MagicIndicator indicator : mMagicIndicators) {
                indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
                indicator.onPageSelected(selectedIndex);
            }
            // The animation always starts from the last selected index, even when a running one
            // was just cancelled partway, so the indicator snaps back before it slides; the
            // library starts from the cancelled animator's current value.
            mScrollAnimator = ValueAnimator.ofFloat(mLastSelectedIndex, selectedIndex);
            mScrollAnimator.setDuration(150);
            mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mScrollAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                for (MagicIndicator indicator : mMagicIndicators) {
                    indicator.onPageScrolled(position, value - position, 0);
                }
            });
            mScrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    for (MagicIndicator indicator : mMagicIndicators) {
                        indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                    }
                }
            });
            mScrollAnimator.start();
        } else {
            for (MagicIndicator indicator : mMagicIndicators) {
                indicator.onPageSelected(selectedIndex);
                indicator.onPageScrolled(selectedIndex, 0f, 0);
            }
        }
        mLastSelectedIndex = selectedIndex;
    }
}
