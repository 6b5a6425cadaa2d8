/*
 * Replaces one child of a ViewGroup in place with another view and can put the original back. The
 * constructor records the original's parent, layout params and child index; swap reuses that slot
 * and those params for any view, detaching it from its old parent first, and restore swaps the
 * original back in.
 */
package evrovia.app.status;

import android.view.View;
import android.view.ViewGroup;

public class ChildViewSwapper implements ViewSwapper {
    public View originalView;
    public ViewGroup parent;
    public ViewGroup.LayoutParams layoutParams;
    public int index;
    public View currentView;

    public ChildViewSwapper(View originalView) {
        this.originalView = originalView;
        this.layoutParams = originalView.getLayoutParams();
        if (originalView.getParent() != null) {
            this.parent = (ViewGroup) originalView.getParent();
        } else {
            this.parent = (ViewGroup) originalView.getRootView();
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (originalView == parent.getChildAt(i)) {
                index = i;
                break;
            }
        }
        this.currentView = originalView;
    }


    @Override
    public void swap(View newView) {
        if (newView != null) {
            this.currentView = newView;
            // Swapping in the view already at the slot does nothing, and null is ignored, so
            // restore on an untouched swapper changes nothing.
            if (parent.getChildAt(index) != newView) {
                ViewGroup viewGroup = (ViewGroup) newView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(newView);
                }
                parent.removeViewAt(index);
                parent.addView(newView, index, layoutParams);
            }
        }
    }

    @Override
    public void restore() {
        swap(originalView);
    }

}
