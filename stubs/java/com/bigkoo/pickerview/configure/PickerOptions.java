// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): not served by any registry here.
// The settings the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    /** Text size of the buttons and the title, in sp. */
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    /** Wheel text size in sp and colour; NumberPicker applies them from API 29. */
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public boolean cyclic;
    public boolean isDialog;
    public boolean cancelable = true;

    /** Which of year, month, day, hour, minute, second the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
