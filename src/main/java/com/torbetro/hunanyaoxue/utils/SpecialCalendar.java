/*
 * Gives today's year and month, steps months across year ends, and finds each month's first
 * weekday and length for laying out the calendar grid.
 */
package com.torbetro.hunanyaoxue.utils;

import java.util.Calendar;

/**
 * Month arithmetic for the sign-in calendar; months are 1-12.
 */
public class SpecialCalendar {

    /** {year, month} of today. */
    public static int[] getCurrentYearMonth() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1};
    }

    public static int[] getLastYearMonth(int year, int month) {
        // January steps back to December of the previous year: 2024, 1 gives {2023, 12}.
        return month == 1 ? new int[]{year - 1, 12} : new int[]{year, month - 1};
    }

    public static int[] getNextYearMonth(int year, int month) {
        return month == 12 ? new int[]{year + 1, 1} : new int[]{year, month + 1};
    }

    /** Weekday of the month's first day, 0 = Sunday. */
    public static int getWeekdayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day. Calendar months start at 0 and DAY_OF_WEEK uses 1
        // for Sunday, hence both minus ones.
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static boolean isLeapYear(int year) {
        // && binds tighter than ||: 2024 and 2000 are leap years, 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    public static int getDaysOfMonth(boolean isLeapYear, int month) {
        switch (month) {
            case 2:
                return isLeapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }
}
