// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): not served by any registry here.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Called when the user confirms, with the selected index of each level; v is null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
