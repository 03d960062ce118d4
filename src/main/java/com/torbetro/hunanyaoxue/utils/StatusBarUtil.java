package com.torbetro.hunanyaoxue.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * The app's status bar calls, handed on to com.torbetro.common.utils.StatusBarUtil.
 */
public class StatusBarUtil {

    /**
     * Colours the status bar with a colour resource.
     */
    public static void addStatusViewWithColor(Activity activity, int colorRes) {
        // The resource is resolved to a colour value here; the common helper gets the colour, not
        // the id.
        com.torbetro.common.utils.StatusBarUtil.setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void setStatusBarLightMode(Activity activity) {
        // true selects dark icons.
        com.torbetro.common.utils.StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }

    /**
     * Transparent status bar with the content laid out under it.
     */
    public static void transparencyBar(Activity activity) {
        com.torbetro.common.utils.StatusBarUtil.setTranslucentStatus(activity);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; getIdentifier returns 0 when it is not found,
        // and then the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
