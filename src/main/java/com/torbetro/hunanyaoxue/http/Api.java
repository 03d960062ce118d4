/*
 * Hands callers an ApiInterface bound to APP_BASE_URL through the shared HttpClient instance.
 */
package com.torbetro.hunanyaoxue.http;

import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;

public class Api {

    static String myUrl = HttpUrlUtil.APP_BASE_URL;

    public static ApiInterface getDefault() {
        return HttpClient.getIns(myUrl).createService(ApiInterface.class);
    }

}
