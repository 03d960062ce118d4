package com.torbetro.hunanyaoxue.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity sent with a login.
 */
public class DeviceUtil {

    /**
     * The device's Android id, or "" when it has none.
     */
    public static String getJustDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never null, so the result can be sent as it is.
        return id == null ? "" : id;
    }
}
