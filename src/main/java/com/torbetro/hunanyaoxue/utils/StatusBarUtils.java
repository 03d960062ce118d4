package com.torbetro.hunanyaoxue.utils;

import android.app.Activity;

/**
 * Transparent status bar calls under the names some screens use; see StatusBarUtil.
 */
public class StatusBarUtils {

    /**
     * Both names only forward to StatusBarUtil.transparencyBar; keep them in step.
     */
    public static void setWindowStatusBarTransepart(Activity activity) {
        StatusBarUtil.transparencyBar(activity);
    }

    public static void transparencyBar(Activity activity) {
        StatusBarUtil.transparencyBar(activity);
    }
}
