package com.torbetro.hunanyaoxue.utils.http;

import android.os.Handler;

/**
 * Hands a reply to a screen's handler: the result as message `success`, the error text as
 * message `failure` (obj holds either).
 */
public class MessageObserver extends CacheManager.SingleBeanResultObserver<Object> {
    private final Handler handler;
    private final int success;
    private final int failure;

    public MessageObserver(Handler handler, int success, int failure) {
        this.handler = handler;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void result(Object result) {
        // The reply goes out as the message's obj and is handled on the handler's thread.
        handler.obtainMessage(success, result).sendToTarget();
    }

    /**
     * Only this error form reaches the handler; error() and errorNotNet() keep their empty
     * defaults.
     */
    @Override
    public void error(String msg) {
        handler.obtainMessage(failure, msg).sendToTarget();
    }
}
