/*
 * Stand-in for xUtils 2 (com.lidroid.xutils.http.callback): what HttpUtils.send reports to, always
 * on the main thread: onStart, then onSuccess (a 2xx reply) or onFailure (another status or no
 * reply).
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {
    /**
     * xUtils also calls onLoading with progress; this stub never does.
     */
    public void onStart() {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
