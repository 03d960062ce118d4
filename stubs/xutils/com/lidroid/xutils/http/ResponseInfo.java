/*
 * Stand-in for xUtils 2 (com.lidroid.xutils.http): the reply handed to RequestCallBack.onSuccess;
 * result is the body text.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    /**
     * Only the body; the xUtils class also carries status and headers.
     */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
