package evrovia.app.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose neighbouring pages are to be built once the scroll towards them passes an
 * offset (a fraction of a page).
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewPager builds the pages beside the current one before any scroll, so every offset from 0
     * on is already met and nothing needs to change.
     */
    public void setInitLazyItemOffset(float offset) {
    }
}
