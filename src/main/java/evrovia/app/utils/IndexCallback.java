/*
 * Callback reporting a selected index through its single method onSelected.
 */
package evrovia.app.utils;

public interface IndexCallback {
    void onSelected(int index);
}
