package com.torbetro.hunanyaoxue.utils;

import android.content.Context;

/**
 * dp to pixel conversion with the context's display density.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.625 gives 26.25 + 0.5, which
        // becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same as dp2px.
     */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
