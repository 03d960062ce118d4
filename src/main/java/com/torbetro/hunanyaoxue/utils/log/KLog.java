package com.torbetro.hunanyaoxue.utils.log;

import android.util.Log;

/**
 * Log lines tagged with the calling class.
 */
public class KLog {

    public static void e(String msg) {
        // Element 0 is this method, so element 1 is the caller.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String cls = caller.getClassName();
        // String.valueOf logs a null message as "null".
        Log.e(cls.substring(cls.lastIndexOf('.') + 1), String.valueOf(msg));
    }
}
