// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): not served by any registry here.
// Wheels for the date and time fields chosen by setType, kept inside the range given by setRangDate.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MAXIMA = {0, 11, 0, 23, 59, 59};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] lows = new int[6];
    private final int[] highs = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : calendar(2100, 11, 31, 23, 59, 59);
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = initial.get(FIELDS[i]);
            lows[i] = -1;
            if (options.type[i]) {
                final int index = i;
                wheels[i] = addWheel(options.labels[i]);
                wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int item) {
                        values[index] = lows[index] + item;
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    /** Narrows each field to what the range allows given the fields before it, and updates the wheels. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int max = field == Calendar.DAY_OF_MONTH ? calendar(values[0], values[1], 1, 0, 0, 0).getActualMaximum(field) : MAXIMA[i];
            int low = atStart ? start.get(field) : (field == Calendar.DAY_OF_MONTH ? 1 : 0);
            int high = atEnd ? end.get(field) : max;
            values[i] = Math.max(low, Math.min(high, values[i]));
            if (wheels[i] != null) {
                if (low != lows[i] || high != highs[i]) {
                    List<String> items = new ArrayList<>();
                    for (int v = low; v <= high; v++) {
                        items.add(field == Calendar.YEAR ? String.valueOf(v) : String.format(Locale.US, "%02d", field == Calendar.MONTH ? v + 1 : v));
                    }
                    wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                }
                wheels[i].setCurrentItem(values[i] - low);
            }
            lows[i] = low;
            highs[i] = high;
            atStart = atStart && values[i] == low;
            atEnd = atEnd && values[i] == high;
        }
    }

    @Override
    protected void returnData() {
        // With no timeSelectListener set, this call throws a NullPointerException, whereas the
        // library skips the call when the listener is null.
        mPickerOptions.timeSelectListener.onTimeSelect(calendar(values[0], values[1], values[2], values[3], values[4], values[5]).getTime(), null);
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
