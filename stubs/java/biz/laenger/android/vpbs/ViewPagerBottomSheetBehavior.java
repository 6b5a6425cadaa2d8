// Stand-in for ViewPagerBottomSheet (biz.laenger.android.vpbs): not served by any registry here.
// Material's BottomSheetBehavior, whose scrolling child BottomSheetUtils points at the ViewPager's
// current page.
package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public ViewPagerBottomSheetBehavior() {
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behavior of view, which must have been set as this class in its layout. */
    @NonNull
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(@NonNull V view) {
        return (ViewPagerBottomSheetBehavior<V>) BottomSheetBehavior.from(view);
    }

    /** STATE_DRAGGING and STATE_SETTLING only come from the user's drag, so setting them changes nothing. */
    @Override
    public void setState(int state) {
        if (state != STATE_DRAGGING && state != STATE_SETTLING) {
            super.setState(state);
        }
    }
}
