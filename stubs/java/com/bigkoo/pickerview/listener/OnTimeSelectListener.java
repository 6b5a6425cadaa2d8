// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): not served by any registry here.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called when the user confirms; v is null (show() takes no view here). */
    void onTimeSelect(Date date, View v);
}
