/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): the page/session calls the app
 * makes; it records and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
