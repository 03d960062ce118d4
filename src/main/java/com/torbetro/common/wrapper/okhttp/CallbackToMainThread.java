/*
 * Wraps an OkHttp callback so that both results reach it on the main thread. onResponse first
 * reads the whole body into memory on OkHttp's thread and closes the network body. It then posts a
 * copy of the response built on those bytes. Read failures and IOExceptions thrown by the wrapped
 * onResponse are turned into onFailure.
 */
package com.torbetro.common.wrapper.okhttp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands OkHttp's results to callback on the main thread (through activity when there is one). The
 * body is read on OkHttp's thread first, so callback can read it on the main thread.
 */
public class CallbackToMainThread implements Callback {

    /**
     * Used only when no activity was given.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Callback callback;
    private final Activity activity;

    public CallbackToMainThread(Callback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(call, e);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) {
        final Response buffered;
        // try-with-resources closes the network body once its bytes are copied, and the copy keeps
        // the same content type.
        try (ResponseBody body = response.body()) {
            buffered = response.newBuilder()
                    .body(body == null ? null : ResponseBody.create(body.contentType(), body.bytes()))
                    .build();
        } catch (IOException e) {
            // A failed read is reported like a network failure, which also happens on the main
            // thread.
            onFailure(call, e);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onResponse(call, buffered);
                } catch (IOException e) {
                    // The wrapped callback may throw IOException while reading the buffered
                    // response; that exception is handed to its own onFailure.
                    callback.onFailure(call, e);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        if (activity != null) {
            // When called from OkHttp's thread, runOnUiThread posts to the activity's UI thread.
            activity.runOnUiThread(runnable);
        } else {
            MAIN.post(runnable);
        }
    }
}
