/*
 * Callback with separate handlers for left and right button clicks.
 */
package evrovia.app.utils;

public interface TwoButtonClickListener {
    void onLeftClick();
    void onRightClick();
}
