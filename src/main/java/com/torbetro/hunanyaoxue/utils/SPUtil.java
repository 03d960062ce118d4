/*
 * Reads and writes one private SharedPreferences file named hnyx. The static get/setShare* methods
 * use the context stored by init, while the Context overloads take a context per call and see the
 * same values.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (IS_LOGIN, USER_INFO, ...), in one SharedPreferences file. The static
 * get/setShare* methods use the context given to init, which the Application calls in onCreate.
 */
public class SPUtil {

    private static final String NAME = "hnyx";

    /**
     * Null until init runs; any static getShare or setShare call before that throws
     * NullPointerException.
     */
    private static Context sContext;

    public static void init(Context context) {
        // Keeping the application context means this static field holds no Activity.
        sContext = context.getApplicationContext();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getShareBooleanData(String key) {
        return getBoolean(sContext, key, false);
    }

    public static void setShareBooleanData(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        sp(sContext).edit().putBoolean(key, value).apply();
    }

    public static long getShareLongData(String key) {
        return sp(sContext).getLong(key, 0);
    }

    public static void setShareLongData(String key, long value) {
        sp(sContext).edit().putLong(key, value).apply();
    }

    public static String getShareStringData(String key) {
        // Missing keys give "" here, 0 for longs and false for booleans.
        return getString(sContext, key, "");
    }

    public static void setShareStringData(String key, String value) {
        saveString(sContext, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
