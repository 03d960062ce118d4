package com.torbetro.hunanyaoxue.utils;

/**
 * Number parsing for the server's text fields ("12", "0.50", "" or null): text that does not
 * parse gives 0, so screens can compare and compute with it directly.
 */
public class DataConversionUtil {

    /**
     * "12" gives 12, "12.9" gives 12 (the fraction is dropped), anything else 0.
     */
    public static int parseInteger(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Falls back to the double parse, so "12.9" gives 12. Values out of int range
            // saturate: "3000000000" gives Integer.MAX_VALUE.
            return (int) parseDouble(value);
        }
    }

    /**
     * "0.50" gives 0.5. "", "abc" and null give 0.
     */
    public static double parseDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same as parseInteger.
     */
    public static int string2Int(String value) {
        return parseInteger(value);
    }
}
