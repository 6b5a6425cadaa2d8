/*
 * A bottom-style dialog with five wheels (year, date, am/pm, hour, minute) that lets the user pick
 * a time and hands it to a listener on confirm. The setters only store options, so they must run
 * before the first show. onCreate then sets the layout and runs three steps in a fixed order.
 * initData fills the option lists and starting indexes from the current Calendar time. initViews
 * binds the views and applies the options. initWheels attaches adapters and listeners, reading the
 * lists, indexes and wheel fields the first two steps filled. On confirm, toTimeText reads every
 * wheel's current position and converts the 12-hour choice to 24-hour text.
 */
package com.daltadex.ztlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltadex.ztlibrary.adapter.AbstractWheelAdapter;
import com.daltadex.ztlibrary.adapter.DayWheelAdapter;
import com.daltadex.ztlibrary.adapter.MonthWheelAdapter;
import com.daltadex.ztlibrary.adapter.TimeTwoWheelAdapter;
import com.daltadex.ztlibrary.adapter.TimeWheelAdapter;
import com.daltadex.ztlibrary.adapter.YearWheelAdapter;
import com.daltadex.ztlibrary.listener.OnTimeChangedListener;
import com.daltadex.ztlibrary.listener.OnWheelChangedListener;
import com.daltadex.ztlibrary.listener.OnWheelScrollListener;
import com.daltadex.ztlibrary.model.DateItem;
import com.daltadex.ztlibrary.model.LabelItem;
import com.daltadex.ztlibrary.util.DateUtils;
import com.daltadex.ztlibrary.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeWheelDialog extends Dialog implements View.OnClickListener {

    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;

    private WheelView yearWheel;
    private WheelView dayWheel;
    private WheelView ampmWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    private ImageView backgroundImage;

    private YearWheelAdapter yearAdapter;
    private MonthWheelAdapter dayAdapter;
    private DayWheelAdapter ampmAdapter;
    private TimeWheelAdapter hourAdapter;
    private TimeTwoWheelAdapter minuteAdapter;

    private Activity activity;

    /**
     * Font sizes given to each adapter and reapplied by updateTextStyles: the selected entry gets
     * the first, every other visible entry the second.
     */
    private int selectedTextSize = 16;
    private int unselectedTextSize = 14;

    String title;
    int cancelTextColor, confirmTextColor;
    String cancelText, confirmText;
    boolean cyclic, fiveMinuteStep;

    /**
     * Starting wheel positions computed in initData and consumed once by initWheels; minuteStep is
     * the minute spacing, 1 or 5, used to turn the current minute into an index.
     */
    private int yearIndex, dayIndex, ampmIndex, hourIndex, minuteStep, minuteIndex;

    OnTimeChangedListener listener;

    /**
     * Fifty labels, 2000 through 2049, so a year's index is the year minus 2000.
     */
    private ArrayList<LabelItem> years = new ArrayList<>();
    /**
     * Date entries for the selected year; it is replaced whenever the year wheel stops, and
     * toTimeText indexes it by the date wheel position, so it must stay in step with the date
     * adapter.
     */
    private ArrayList<DateItem> days = new ArrayList<>();

    private ArrayList<String> ampmItems = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> minutes = new ArrayList<>();


    boolean showBackground = true;

    /**
     * Entries 0 to 3 show or hide the year, date, hour and minute wheels in that order; a shorter
     * array leaves the remaining wheels as laid out, and null leaves all of them.
     */
    boolean[] visibleWheels;

    /**
     * Only stores the arguments and applies the dialog theme; views and data are built later in
     * onCreate.
     */
    public TimeWheelDialog(Activity activity, String title, OnTimeChangedListener listener) {
        super(activity, R.style.WheelViewDialog);
        this.activity = activity;
        this.listener = listener;
        this.title = title;
    }

    /**
     * Converts the text built by toTimeText to epoch milliseconds through the utilcode TimeUtils
     * parser.
     */
    private long toMillis(String str) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(str);
    }

    /**
     * Reloads the date list for the given year into the days field and keeps the date wheel's
     * current position. If that position is past the new list's end, it steps back one, and it is
     * clamped at 0. For example, position 365 against a 365-entry list becomes 364, and an empty
     * list gives 0.
     */
    private int getMonthIndex(String year) {
        days = DateUtils.getUpcomingDates(Integer.parseInt(year));
        int index = dayWheel.getCurrentItem();
        index = index >= days.size() ? (index - 1) : index;
        return index < 0 ? 0 : index;
    }

    /**
     * Builds "prefix-suffix hour:minute" from the selected date entry's two parts, the am/pm
     * label, the hour and the minute; only the hour is transformed.
     */
    private String toTimeText() {
        String year = yearAdapter.getItemText(yearWheel.getCurrentItem()).toString();
        String month = days.get(dayWheel.getCurrentItem()).getDatePrefix();
        String day = days.get(dayWheel.getCurrentItem()).getDateSuffix();
        String ampm = ampmItems.get(ampmWheel.getCurrentItem());
        String hour = hourAdapter.getItemText(hourWheel.getCurrentItem()).toString();
        String minute = minuteAdapter.getItemText(minuteWheel.getCurrentItem()).toString();
        // Hour wheel text is "1" to "12", so this parse cannot see 0 or values above 12.
        int hourTemp = Integer.parseInt(hour);
        // 下午 adds 12 to hours 1 to 11, for example 3 gives "15", and keeps 12 (noon) as "12".
        // Under 上午, hours below 10 get a leading zero, for example 9 gives "09".
        if (ampm.equals("下午")) {
            if (hourTemp == 12) {
                hour = "12";
            } else {
                hour = String.valueOf(hourTemp + 12);
            }
        } else {
            // Under 上午, 12 means midnight, so it becomes "00"; hours 10 and 11 keep their text.
            if (hourTemp == 12) {
                hour = "00";
            } else {
                if (hourTemp < 10) {
                    hour = "0" + hourTemp;
                }
            }
        }
        return month + "-" + day + " " + hour + ":" + minute;
    }

    /**
     * Each wheel gets an adapter over its list and start index, then the shown row count, start
     * position and cyclic flag; the am/pm wheel shows two rows and is never made cyclic. Each
     * wheel then gets two listeners that restyle its entries, one while it moves and one when it
     * stops. The year wheel's stop listener also rebuilds the date wheel.
     */
    private void initWheels() {
        // ------year------
        yearAdapter = new YearWheelAdapter(activity, years, yearIndex, selectedTextSize, unselectedTextSize);
        yearWheel.setVisibleItems(3);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(yearIndex);
        yearWheel.setCyclic(cyclic);
        // ------day-------
        dayAdapter = new MonthWheelAdapter(activity, days, dayIndex, selectedTextSize, unselectedTextSize);
        dayWheel.setVisibleItems(3);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(dayIndex);
        dayWheel.setCyclic(cyclic);
        // ------ampm-------
        ampmAdapter = new DayWheelAdapter(activity, ampmItems, ampmIndex, selectedTextSize, unselectedTextSize);
        ampmWheel.setVisibleItems(2);
        ampmWheel.setViewAdapter(ampmAdapter);
        ampmWheel.setCurrentItem(ampmIndex);
        //  ------hour-------
        hourAdapter = new TimeWheelAdapter(activity, hours, hourIndex, selectedTextSize, unselectedTextSize);
        hourWheel.setVisibleItems(3);
        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.setCurrentItem(hourIndex);
        hourWheel.setCyclic(cyclic);
        //  ------minute-------
        minuteAdapter = new TimeTwoWheelAdapter(activity, minutes, minuteIndex, selectedTextSize, unselectedTextSize);
        minuteWheel.setVisibleItems(3);
        minuteWheel.setViewAdapter(minuteAdapter);
        minuteWheel.setCurrentItem(minuteIndex);
        minuteWheel.setCyclic(cyclic);
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                updateTextStyles(currentText, yearAdapter);
            }
        });
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollStarted(WheelView wheel) {
            }

            @Override
            public void onScrollFinished(WheelView wheel) {
                String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                updateTextStyles(currentText, yearAdapter);

                // getMonthIndex replaces days before the new adapter is built, so the date adapter
                // receives the list for the chosen year.
                int monthIndex = getMonthIndex(currentText);
                dayAdapter = new MonthWheelAdapter(activity, days, monthIndex, selectedTextSize, unselectedTextSize);
                dayWheel.setVisibleItems(3);
                dayWheel.setCurrentItem(monthIndex);
                dayWheel.setViewAdapter(dayAdapter);
            }
        });
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                updateTextStyles(currentText, dayAdapter);
            }
        });
        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollStarted(WheelView wheel) {
            }

            @Override
            public void onScrollFinished(WheelView wheel) {
                String currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                updateTextStyles(currentText, dayAdapter);
            }
        });
        ampmWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) ampmAdapter.getItemText(wheel.getCurrentItem());
                updateTextStyles(currentText, ampmAdapter);
            }
        });
        ampmWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollStarted(WheelView wheel) {
            }

            @Override
            public void onScrollFinished(WheelView wheel) {
                String currentText = (String) ampmAdapter.getItemText(wheel.getCurrentItem());
                updateTextStyles(currentText, ampmAdapter);
            }
        });
        hourWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                updateTextStyles(currentText, hourAdapter);
            }
        });
        hourWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollStarted(WheelView wheel) {
            }

            @Override
            public void onScrollFinished(WheelView wheel) {
                String currentText = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                updateTextStyles(currentText, hourAdapter);
            }
        });
        minuteWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) minuteAdapter.getItemText(wheel.getCurrentItem());
                updateTextStyles(currentText, minuteAdapter);
            }
        });
        minuteWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollStarted(WheelView wheel) {
            }

            @Override
            public void onScrollFinished(WheelView wheel) {
                String currentText = (String) minuteAdapter.getItemText(wheel.getCurrentItem());
                updateTextStyles(currentText, minuteAdapter);
            }
        });
    }

    /**
     * Restyles only the views the adapter currently holds, matching by displayed text: every view
     * whose text equals the item gets the selected size and dark color, and all others the
     * unselected size and gray, so duplicate texts are all highlighted. Each held view must be a
     * TextView.
     */
    public void updateTextStyles(String item, AbstractWheelAdapter adapter) {
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView itemView = (TextView) arrayList.get(i);
            if (item.equals(itemView.getText().toString())) {
                itemView.setTextSize(selectedTextSize);
                itemView.setTextColor(activity.getResources().getColor(R.color.black_353535));
            } else {
                itemView.setTextSize(unselectedTextSize);
                itemView.setTextColor(activity.getResources().getColor(R.color.gray_939393));
            }
        }
    }

    /**
     * Fills the minute, hour and am/pm lists and derives the start indexes from the current time.
     */
    private void initData() {
        // Five-minute mode yields 12 entries "00", "05", "10" up to "55"; otherwise 60 entries
        // "00" to "59".
        if (fiveMinuteStep) {
            // --- 分钟 ---
            minuteStep = 5;
            int i_minute = 12;
            for (int i = 0; i < i_minute; i++) {
                if (i == 0) {
                    minutes.add("00");
                } else if (i == 1) {
                    minutes.add("05");
                } else {
                    minutes.add(String.valueOf(i * 5));
                }
            }
        } else {
            // --- 分钟 ---
            minuteStep = 1;
            int i_minute = 60;
            for (int i = 0; i < i_minute; i++) {
                // Pads single digits so every minute text is two characters, matching what
                // toTimeText appends after the colon.
                if (i < 10) {
                    minutes.add("0" + i);
                } else {
                    minutes.add(String.valueOf(i));
                }
            }
        }
        // Hours are unpadded "1" to "12" under a separate am/pm wheel; toTimeText relies on this
        // to parse them.
        for (int i = 1; i <= 12; i++) {
            hours.add(String.valueOf(i));
        }
        ampmItems.add("上午");
        ampmItems.add("下午");
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int curDay = calendar.get(Calendar.DAY_OF_YEAR);
        int curDay_ym = calendar.get(Calendar.DAY_OF_MONTH);
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        int curMinute = calendar.get(Calendar.MINUTE);

        // A year of 2024 gives index 24 in the 2000-based list, and day of month 15 gives date
        // index 14.
        int defaultYearIndex = currentYear - 2000;
        yearIndex = defaultYearIndex;
        dayIndex = curDay_ym - 1;
        // ------hour-------
        if (curHour == 12) {
            // Hour 12 maps to 下午 with index 11, which shows "12", and hour 0 to 上午 with index 11.
            // Afternoon hours use the 12-hour value minus one, so 15 gives HOUR 3 and index 2,
            // which shows "3". Hours 1 to 11 use curHour minus one under 上午.
            ampmIndex = 1;
            hourIndex = 11;
        } else if (curHour == 0) {
            ampmIndex = 0;
            hourIndex = 11;
        } else if (curHour > 12) {
            ampmIndex = 1;
            hourIndex = calendar.get(Calendar.HOUR) - 1;
        } else {
            ampmIndex = 0;
            hourIndex = curHour - 1;
        }
        //  ------minute-------
        minuteIndex = (curMinute / minuteStep);
        // 默认选中当前分钟之后的第5项
        minuteIndex = minuteIndex + 5;

        // Wraps an index past the last minute entry back to the start, for example 57 + 5 = 62 with
        // 60 entries gives 2. The hour then moves forward one entry.
        if (minuteIndex >= minutes.size()) {
            // Minute 37 with the five-minute step gives 37 / 5 = 7, plus 5 is 12, which equals the
            // 12-entry size and wraps to 0, showing "00".
            minuteIndex -= minutes.size();
            // 进位，时钟往前移动一小时
            hourIndex = calendar.get(Calendar.HOUR);
            // On wrap, each branch points one entry past the first-pass hour. Hour 12 gives index
            // 0 ("1") under 下午. Hour 15 gives HOUR 3, showing "4". Hour 9 gives index 9, showing
            // "10", and hour 11 switches to 下午 with index 11. Hour 0 gives index 0, showing "1",
            // under 上午.
            if (curHour == 12) {
                ampmIndex = 1;
                hourIndex = 0;
            } else if (curHour > 12) {
                ampmIndex = 1;
                hourIndex = calendar.get(Calendar.HOUR);
            } else {
                if (curHour < 12 && curHour > 0) {
                    ampmIndex = curHour == 11 ? 1 : 0;
                    hourIndex = curHour;
                } else {
                    ampmIndex = 0;
                    hourIndex = curHour;
                }
            }
        }

        // Rebuilt with a new list on every call, so entries are not appended twice.
        years = new ArrayList<>();
        LabelItem labelItem;
        String nowYear;
        for (int i = 0; i < 50; i++) {
            // 2000 - 2049年
            nowYear = String.valueOf(i + 2000);
            labelItem = new LabelItem(nowYear);
            years.add(labelItem);
        }
        // Built for the current year so the start date index computed above points into it.
        days = DateUtils.getUpcomingDates(currentYear);
    }

    /**
     * Needs the content view already set, since every field here comes from findViewById.
     */
    private void initViews() {
        //日期：弹窗模糊父布局背景
        backgroundImage = (ImageView) findViewById(R.id.iv_bg);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        yearWheel = (WheelView) findViewById(R.id.wv_year);
        dayWheel = (WheelView) findViewById(R.id.wv_month);
        ampmWheel = (WheelView) findViewById(R.id.wv_day);
        hourWheel = (WheelView) findViewById(R.id.wv_hour);
        minuteWheel = (WheelView) findViewById(R.id.wv_minute);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        if (showBackground) {
            backgroundImage.setVisibility(View.VISIBLE);
            //模糊半径
            float blurRadius = 5f;
            //降低的采样率
            float sampleRate = 0.1f;
            // Captures the activity's screen, scales it by 0.1 and blurs it with radius 5 through
            // utilcode, then shows it behind the dialog content.
            backgroundImage.setImageBitmap(com.blankj.utilcode.util.ImageUtils.fastBlur(
                    com.blankj.utilcode.util.ScreenUtils.screenShot(activity, true), sampleRate, blurRadius));
        } else {
            backgroundImage.setVisibility(View.GONE);
        }
        // Empty or null texts keep whatever the layout defines.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        // INVISIBLE rather than GONE keeps the title's space so the buttons stay in place.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.INVISIBLE);
        } else {
            titleView.setText(title);
        }
        // A color of 0 is treated as unset and leaves the layout color.
        if (cancelTextColor != 0) {
            cancelView.setTextColor(cancelTextColor);
        }
        if (confirmTextColor != 0) {
            confirmView.setTextColor(confirmTextColor);
        }

        if (visibleWheels != null) {
            if (visibleWheels.length >= 1) {
                yearWheel.setVisibility(visibleWheels[0] ? View.VISIBLE : View.GONE);
            }
            if (visibleWheels.length >= 2) {
                dayWheel.setVisibility(visibleWheels[1] ? View.VISIBLE : View.GONE);
            }
            if (visibleWheels.length >= 3) {
                hourWheel.setVisibility(visibleWheels[2] ? View.VISIBLE : View.GONE);
            }
            if (visibleWheels.length >= 4) {
                minuteWheel.setVisibility(visibleWheels[3] ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Read only in initViews, so it must be set before the dialog is first shown.
     */
    public void setVisibleWheels(boolean[] visibleWheels) {
        this.visibleWheels = visibleWheels;
    }

    /**
     * Cancel always dismisses. Confirm acts only when a listener exists, passing the text and the
     * milliseconds parsed from that same text, then dismisses; with no listener, confirm does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_cancel) {
            dismiss();
        } else if (vId == R.id.tv_confirm && listener != null) {
            String timeStr = toTimeText();
            listener.onTimeChanged(timeStr, toMillis(timeStr));
            dismiss();
        }
    }

    /**
     * The order matters: the layout must exist before initViews finds views, and initWheels needs
     * both the lists from initData and the wheels from initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wheel_view_time_select);
        initData();
        initViews();
        initWheels();
    }

    /**
     * Read in initViews during onCreate; a change after the first show is not applied.
     */
    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * Applied to every wheel except am/pm in initWheels.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Chooses 12 five-minute entries or 60 one-minute entries in initData, and sets the divisor
     * for the starting minute index.
     */
    public void setFiveMinuteStep(boolean fiveMinuteStep) {
        this.fiveMinuteStep = fiveMinuteStep;
    }
}
