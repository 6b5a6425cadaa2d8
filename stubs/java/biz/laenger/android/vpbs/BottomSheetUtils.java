// Stand-in for ViewPagerBottomSheet (biz.laenger.android.vpbs): not served by any registry here.
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class BottomSheetUtils {
    /**
     * Makes the bottom sheet around viewPager follow the list of the page on screen: only that
     * page's scrolling views take part in nested scrolling, and the sheet is laid out again so its
     * behavior picks them up.
     */
    public static void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    for (int i = 0; i < viewPager.getChildCount(); i++) {
                        View page = viewPager.getChildAt(i);
                        setNestedScrolling(page, page.getLeft() == viewPager.getScrollX());
                    }
                    viewPager.requestLayout();
                }
            }
        });
    }

    private static void setNestedScrolling(View view, boolean enabled) {
        if (view instanceof ScrollingView) {
            ViewCompat.setNestedScrollingEnabled(view, enabled);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setNestedScrolling(((ViewGroup) view).getChildAt(i), enabled);
            }
        }
    }
}
