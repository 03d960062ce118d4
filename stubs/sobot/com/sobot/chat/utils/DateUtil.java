/*
 * Stand-in for the Sobot chat SDK's date helper (com.sobot.chat.utils.DateUtil): re-formats a date
 * text from one SimpleDateFormat pattern to another, as the course adapters use it (e.g.
 * "2020-03-05 14:00:00", "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm" -> "03月05日 14:00").
 */
package com.sobot.chat.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private DateUtil() {
    }

    /**
     * Parses dateStr with fromPattern and formats it with toPattern. Returns "" when dateStr is
     * null/empty or does not parse, or when a pattern is invalid.
     */
    public static String str2StrByFormat(String dateStr, String fromPattern, String toPattern) {
        if (dateStr == null || dateStr.trim().isEmpty()) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(dateStr.trim());
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException | IllegalArgumentException e) {
            return "";
        }
    }
}
