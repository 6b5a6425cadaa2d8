/*
 * Puts a FrameLayout at the view's old position with its old layout params, then stacks the view
 * and a blank placeholder inside it, both match_parent. swap and restore delegate to a
 * ChildViewSwapper built on that placeholder, so status views cover the content while the content
 * itself stays attached.
 */
package evrovia.app.status;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 将界面包裹在一层 FrameLayout 中, 并在其上叠加一个占位 View, 需要显示其它 View 时替换该占位 View.
 */

public class ViewWrapper implements ViewSwapper {

    public ViewSwapper swapper;

    public View view;

    public ViewWrapper(View view) {
        this.view = view;
        ViewGroup parent;
        if (view.getParent() != null) {
            parent = (ViewGroup) view.getParent();
        } else {
            // Without a parent, the content container found from the root view is used instead.
            parent = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }
        int childCount = parent.getChildCount();
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            if (view == parent.getChildAt(i)) {
                index = i;
                break;
            }
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        FrameLayout wrapper = new FrameLayout(view.getContext());
        // The original index is reused so siblings keep their order, and the view must leave its
        // parent before it can be added to the wrapper.
        parent.removeViewAt(index);
        parent.addView(wrapper, index, params);
        ViewGroup.LayoutParams wrapperParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View viewReplace = new View(view.getContext());
        wrapper.addView(view, wrapperParams);
        wrapper.addView(viewReplace, wrapperParams);
        swapper = new ChildViewSwapper(viewReplace);
    }

    @Override
    public void swap(View newView) {
        swapper.swap(newView);
    }

    @Override
    public void restore() {
        swapper.restore();
    }
}
