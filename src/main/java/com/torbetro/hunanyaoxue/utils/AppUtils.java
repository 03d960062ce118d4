package com.torbetro.hunanyaoxue.utils;

import android.view.View;

import java.util.Calendar;

/**
 * Small app-wide helpers.
 */
public class AppUtils {

    private static final long QUICK_CLICK_LOCK_MS = 1000;

    /**
     * Disables the tapped view for a second, so a quick second tap does nothing.
     */
    public static void lockQuickClick(final View view) {
        // A disabled view gets no clicks. The view's own handler re-enables it one second later.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, QUICK_CLICK_LOCK_MS);
    }

    /**
     * Today's day of the month as the sign-in calendar writes its cells ("1" to "31").
     */
    public static String getTodayDateString() {
        // No leading zero: the 5th gives "5", not "05".
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Whether the text is a number such as "1", "0.5" or "-2.25".
     */
    public static boolean isDoubleOrFloat(String value) {
        // Accepts "+1", ".5" and text with spaces around it. Rejects "1.", "1e3" and "".
        return value != null && value.trim().matches("[-+]?\\d+(\\.\\d+)?|[-+]?\\.\\d+");
    }
}
