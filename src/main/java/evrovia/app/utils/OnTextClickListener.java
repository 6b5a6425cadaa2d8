/*
 * Callback that receives the string content of whatever was clicked.
 */
package evrovia.app.utils;

public interface OnTextClickListener {
    void onclick(String content);
}
