package com.bravora.commonutils.utils.protocol;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Turns a daylight-saving rule ("the week-th weekday of month at hour:minute") into a time.
 */
public class DaylightSavingTimeUtil {

    /**
     * Seconds since 1970 of the rule's moment, with the wall-clock time read as UTC (the caller
     * compares it with the current UTC seconds shifted by the device's zone offset).
     * Conventions as in POSIX TZ rules (Mm.w.d): month 1-12; week 1-5, where 5 means the last
     * such weekday of the month; weekday 0 = Sunday .. 6 = Saturday.
     */
    public static int getTimeFromDaylightByInteger(int year, int month, int week, int weekday, int hour, int minute) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, 1, hour, minute, 0);
        int firstWeekday = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int day = 1 + (weekday - firstWeekday + 7) % 7 + (week - 1) * 7;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        while (day > daysInMonth) {
            day -= 7;
        }
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return (int) (calendar.getTimeInMillis() / 1000);
    }
}
