package com.torbetro.hunanyaoxue.utils;

import android.app.Activity;

/**
 * The transparent status bar call under the name a screen uses; see StatusBarUtil.
 */
public class StatusBarUtils {

    public static void transparencyBar(Activity activity) {
        StatusBarUtil.transparencyBar(activity);
    }
}
