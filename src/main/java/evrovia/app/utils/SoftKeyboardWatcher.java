/*
 * Detects the soft keyboard opening and closing from layout changes of one root view. The
 * constructor registers itself for global layout events at once. Each layout compares the window
 * height with the visible frame, flips the keyboardOpen state, and tells every non-null registered
 * listener about the change. Listeners added later only hear transitions that happen after they
 * are added.
 */
package evrovia.app.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听软键盘的弹出和收起
 */

public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final List<KeyboardListener> listeners = new LinkedList<>();
    private final View rootView;
    private int keyboardHeight; //已知键盘高度
    private boolean keyboardOpen;

    public SoftKeyboardWatcher(View rootView) {
        this(rootView, false);
    }

    /**
     * Passing keyboardOpen true means the first layout with a small height gap reports a close,
     * not an open.
     */
    public SoftKeyboardWatcher(View rootView, boolean keyboardOpen) {
        this.rootView = rootView;
        this.keyboardOpen = keyboardOpen;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyKeyboardClosed() {
        for (KeyboardListener keyboardListener : listeners) {
            if (keyboardListener != null) keyboardListener.onSoftKeyboardClosed();
        }
    }

    private void notifyKeyboardOpened(int keyboardSize) {
        this.keyboardHeight = keyboardSize;
        for (KeyboardListener keyboardListener : listeners) {
            if (keyboardListener != null) keyboardListener.onSoftKeyboardOpened(keyboardSize);
        }
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The gap counts everything outside the visible frame, including system bars, so the
        // reported height is not only the keyboard.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        // A 500 px threshold separates the two states. Example: root height 2000 and visible
        // height 1200 give 800, which opens with height 800. A gap of exactly 500 changes nothing
        // in either state, and repeated layouts in the same state fire nothing.
        if (!keyboardOpen && heightDiff > 500) {
            keyboardOpen = true;
            notifyKeyboardOpened(heightDiff);
        } else if (keyboardOpen && heightDiff < 500) {
            keyboardOpen = false;
            notifyKeyboardClosed();
        }
    }

    public interface KeyboardListener {
        /**
         * 软键盘关闭监听
         */
        void onSoftKeyboardClosed();

        /**
         * 软键盘开启监听
         */
        void onSoftKeyboardOpened(int keyboardHeightInPx);
    }
}
