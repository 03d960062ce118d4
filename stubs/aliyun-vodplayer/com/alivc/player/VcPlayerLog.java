/*
 * Stand-in for the Aliyun player's logger (com.alivc.player.VcPlayerLog): writes to logcat.
 */
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {
    private VcPlayerLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
