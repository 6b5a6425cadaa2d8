package evrovia.app.status;

import android.view.View;

/**
 * Swaps a status view into the content's place, and can undo the swap.
 */
public interface ViewSwapper {
    /**
     * 在原页面上交换状态页面
     *
     * @param newView 状态页面
     */
    void swap(View newView);

    /**
     * 恢复原界面
     */
    void restore();
}
