/*
 * Delegates to NetWorkStatusUtil; true only when the active network is connected.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.Context;

public class NetUtil {

    public static boolean checkNet(Context context) {
        return NetWorkStatusUtil.isNetworkAvailable(context);
    }
}
