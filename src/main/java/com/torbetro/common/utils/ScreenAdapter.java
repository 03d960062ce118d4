package com.torbetro.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen adaptation by design width: match() rescales an activity's density so that the design
 * width (in dp) fills the screen. getMatchInfo() keeps the screen's own size and density.
 */
public class ScreenAdapter {

    private static MatchInfo sMatchInfo;

    /**
     * @param designWidth the width of the design in dp, e.g. 375
     */
    public static void match(Activity activity, float designWidth) {
        // The device's width and densities, cached by getMatchInfo; match() rescales from these
        // rather than from metrics it has already changed.
        MatchInfo info = getMatchInfo();
        // For example, a 1080-pixel screen with a design width of 375 gives density 2.88, so 375dp
        // spans 1080 pixels.
        float density = info.getScreenWidth() / designWidth;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Changes this activity's metrics in place. Only sizes converted after this call use it,
        // so it must come before setContentView.
        metrics.density = density;
        // Keeps the user's font scale, e.g. an original 3.45 / 3.0 = 1.15 gives 2.88 * 1.15.
        metrics.scaledDensity = density * (info.getAppScaledDensity() / info.getAppDensity());
        // DENSITY_DEFAULT is 160, so density 2.88 gives densityDpi 460.
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * The screen's size in pixels and the app's original density, read once.
     */
    public static MatchInfo getMatchInfo() {
        // Cached on the first call and never refreshed, so a later rotation does not change the
        // stored width.
        if (sMatchInfo == null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            sMatchInfo = new MatchInfo(metrics.widthPixels, metrics.heightPixels,
                    metrics.density, metrics.scaledDensity);
        }
        return sMatchInfo;
    }

    public static class MatchInfo {
        private final int screenWidth;
        private final int screenHeight;
        private final float appDensity;
        private final float appScaledDensity;

        MatchInfo(int screenWidth, int screenHeight, float appDensity, float appScaledDensity) {
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
            this.appDensity = appDensity;
            this.appScaledDensity = appScaledDensity;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        public float getAppDensity() {
            return appDensity;
        }

        public float getAppScaledDensity() {
            return appScaledDensity;
        }
    }
}
