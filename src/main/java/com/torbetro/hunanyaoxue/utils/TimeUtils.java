package com.torbetro.hunanyaoxue.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration texts. The server sends times either as Unix timestamps (seconds, or
 * milliseconds when 13 digits long) or as "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd" text; both are
 * read. A time that cannot be read is shown as sent.
 */
public class TimeUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday comes first.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The date only, "yyyy-MM-dd".
     */
    public static String getDateToStringTwo(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * Date and time, "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTotalTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A lesson's time span: "yyyy-MM-dd HH:mm-HH:mm" within one day, else both full times
     * joined by " ~ ". An unreadable or zero end leaves only the start.
     */
    public static String getCourseVideoTime(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null) {
            // An unreadable start is shown as sent, and null as "".
            return start == null ? "" : start;
        }
        String from = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(s);
        if (e == null) {
            return from;
        }
        String sameDay = "yyyy-MM-dd";
        // Same day is decided on the formatted dates: 09:00 to 10:30 on one day gives "<day>
        // 09:00-10:30", and an end on a later day gives the " ~ " form.
        if (text(s, sameDay).equals(text(e, sameDay))) {
            return from + "-" + text(e, "HH:mm");
        }
        return from + " ~ " + text(e, "yyyy-MM-dd HH:mm");
    }

    /**
     * "HH:mm" of a timestamp (seconds or milliseconds); "" for 0, i.e. no time recorded.
     */
    public static String getHMByTime(long time) {
        // Negative values are treated like 0.
        if (time <= 0) {
            return "";
        }
        return text(new Date(toMillis(time)), "HH:mm");
    }

    /**
     * The weekday ("星期一"...) of a "yyyy-MM-dd" date; "" when it is no date.
     */
    public static String getWeekByString(String day) {
        Date date = parse(day);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * A countdown clock, "HH:mm:ss".
     */
    public static String getHMSBySecond(int second) {
        int s = Math.max(second, 0);
        // Example: 3725 gives "01:02:05"; hours are not capped, so 90000 gives "25:00:00".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /**
     * A duration in words, e.g. "1小时5分9秒", "5分9秒", "9秒".
     */
    public static String getHMSBySecondText(int second) {
        int s = Math.max(second, 0);
        StringBuilder sb = new StringBuilder();
        if (s >= 3600) {
            sb.append(s / 3600).append("小时");
        }
        // Minutes show whenever hours do, even when 0: 3609 gives "1小时0分9秒".
        if (s >= 60) {
            sb.append(s / 60 % 60).append("分");
        }
        return sb.append(s % 60).append("秒").toString();
    }

    /**
     * Whether at least the given number of days have passed since the time in milliseconds (true
     * too when it was never set, i.e. 0).
     */
    public static boolean isThreeDaysAfter(long lastMillis, int days) {
        // 24L makes the product long so large day counts cannot overflow int; days = 3 needs
        // 259200000 ms to have passed.
        return System.currentTimeMillis() - lastMillis >= days * 24L * 60 * 60 * 1000;
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            // Unreadable text is returned unchanged, and null as "".
            return time == null ? "" : time;
        }
        return text(date, pattern);
    }

    private static String text(Date date, String pattern) {
        // A new formatter on each call, since SimpleDateFormat must not be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static long toMillis(long timestamp) {
        // Values below 100000000000 count as seconds: 1700000000 becomes 1700000000000 ms, while
        // 13 digits are already milliseconds.
        return timestamp < 100000000000L ? timestamp * 1000 : timestamp;
    }

    /**
     * A timestamp or date text as a Date; null for empty, zero or unreadable text.
     */
    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        // Digits only means a timestamp; 0 counts as no time.
        if (t.matches("\\d+")) {
            long value = Long.parseLong(t);
            return value == 0 ? null : new Date(toMillis(value));
        }
        // Longest pattern first: parse() ignores trailing text, so trying "yyyy-MM-dd" first would
        // accept a full date-time and drop its time.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(t);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
