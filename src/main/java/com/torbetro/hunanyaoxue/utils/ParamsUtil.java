package com.torbetro.hunanyaoxue.utils;

import java.util.Locale;

/**
 * Texts for play positions and durations given in milliseconds, and int parsing of settings.
 */
public class ParamsUtil {

    /**
     * A player clock: "05:09" under an hour, "1:05:09" from an hour on.
     */
    public static String millsecondsToStr(int milliseconds) {
        // Negative values count as 0. 3909000 ms is 3909 s, which gives "1:05:09".
        int seconds = Math.max(milliseconds, 0) / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        // 309000 ms gives "05:09".
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds % 60);
    }

    /**
     * A remaining time in words, e.g. "65分9秒" (minutes are not split into hours).
     */
    public static String millsecondsToMinuteSecondStr(int milliseconds) {
        int seconds = Math.max(milliseconds, 0) / 1000;
        // 3909000 ms gives "65分9秒".
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * The int in the text, or 0 when it is no whole number.
     */
    public static int getInt(String value) {
        try {
            // A null value is caught as NullPointerException. "1.5" gives 0 here, unlike
            // DataConversionUtil.parseInteger.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
