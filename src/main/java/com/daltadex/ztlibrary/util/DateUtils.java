/*
 * Builds one DateItem per day from the first of the current month through December of a chosen
 * year. getUpcomingDates fixes that month range and a midnight calendar for today's month and day
 * in that year; buildDayItems then walks each month a day at a time, labelling each day with its
 * date plus either a weekday name or today's mark.
 */
package com.daltadex.ztlibrary.util;

import android.annotation.SuppressLint;

import com.daltadex.ztlibrary.model.DateItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateUtils {
    /**
     * 返回指定月份（从1开始）最后一天的"MM月dd日"格式字符串
     */
    @SuppressLint("SimpleDateFormat")
    private static String formatDate(int year, int month) {
        SimpleDateFormat formatDate = new SimpleDateFormat("MM月dd日");
        Calendar calendar = Calendar.getInstance(); //自动获取当前时间
        calendar.set(Calendar.YEAR, year);
        // Month is 1-based here, so setting it as a 0-based month moves one month ahead, and day 0
        // then rolls back to the last day of the wanted month: month 2 of a leap year gives
        // 02月29日.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return formatDate.format(calendar.getTime());
    }

    /**
     * 生成所选年份从当前月份到12月的每一天的日期项
     * @return
     */
    public static ArrayList<DateItem> getUpcomingDates(int selectedYear) {
        ArrayList<DateItem> dateItems = new ArrayList<>();
        Calendar startCal = Calendar.getInstance();
        // 所选年份是否为今年
        boolean thisYear = startCal.get(Calendar.YEAR) == selectedYear;
        int thisMonth = startCal.get(Calendar.MONTH);
        int today = startCal.get(Calendar.DATE);


        Calendar selectedCalendar=Calendar.getInstance();
        // Cleared so the time fields are zero, matching the cleared day calendars in buildDayItems
        // for the equals check that marks today.
        selectedCalendar.clear();
        selectedCalendar.set(Calendar.YEAR,selectedYear);
        selectedCalendar.set(Calendar.MONTH,thisMonth);
        selectedCalendar.set(Calendar.DAY_OF_MONTH,today);

        Calendar currentCal = Calendar.getInstance();
        int month = currentCal.get(Calendar.MONTH);
        // MONTH is 0-based, so month + 1 is the current month counted from 1: in March MONTH is 2
        // and i runs 3 to 12.
        for (int i = month + 1; i <= 12; i++) {
            dateItems.addAll(buildDayItems(selectedYear, i, 1, thisYear,selectedCalendar));
        }

        return dateItems;
    }

    private static List<DateItem> buildDayItems(int year, int month, int day, boolean thisYear, Calendar selectedCalendar) {
        String[] weekday = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat formatDate = new SimpleDateFormat("MM月dd日");
        List<DateItem> result = new ArrayList();
        if (day <= 0) {
            day = 1;
        }
        int weekdayIndex;
        Calendar startCal = Calendar.getInstance();
        startCal.clear();
        startCal.set(Calendar.YEAR, year);
        startCal.set(Calendar.MONTH, month - 1);
        startCal.set(Calendar.DATE, day);
        // The number of days in the month, so the loop produces days 1..daysInMonth.
        int daysInMonth = startCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i <= daysInMonth - 1; i++) {
            if (formatDate.format(startCal.getTime()).equals(formatDate(year, month))) break;
            if (i == 0) {
                startCal.add(Calendar.DATE, 0);
            } else {
                startCal.add(Calendar.DATE, 1);
            }
            String text;
            String label;
            if (month >= 10) {
                label = formatDate.format(startCal.getTime());
            } else {
                // Below October the pattern's month has a leading zero, which is dropped: "03月05日"
                // becomes "3月05日".
                label = formatDate.format(startCal.getTime()).substring(1);
            }
            if (thisYear && startCal.equals(selectedCalendar)) {
                text = label + "今天";
            } else {
                int indexWeek = startCal.get(Calendar.DAY_OF_WEEK);
                // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
                // Sunday-first name array.
                weekdayIndex = Integer.parseInt(String.valueOf(indexWeek)) - 1;
                text = label + weekday[weekdayIndex];
            }

            String monthStr;
            if (month < 10) {
                //0X月
                monthStr = "0" + (month);
            } else {
                //XX月
                monthStr = String.valueOf(month);

            }
            String dayStr;
            // i + 1 is the item's day of month: the first pass stays on day 1 and each later pass
            // adds one day.
            if (i + 1 < 10) {
                //0X号
                dayStr = "0" + (i + 1);
            } else {
                //XX号
                dayStr = String.valueOf(i + 1);

            }
            DateItem dateItem = new DateItem(text, monthStr, dayStr);
            result.add(dateItem);
        }
        return result;
    }
}
