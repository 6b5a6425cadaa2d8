/*
 * Callback that reports a clicked view together with an item position.
 */
package evrovia.app.utils;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
