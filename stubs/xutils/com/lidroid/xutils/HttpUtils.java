/*
 * Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): sends one HTTP request per send(...) call,
 * for real, through OkHttp 3, in the background. The body is multipart/form-data when the
 * RequestParams hold a file, else a url-encoded form. The callback gets onStart, then onSuccess with the body text as
 * ResponseInfo.result (2xx) or onFailure (other status, bad URL, or no reply), all on the Android
 * main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private static final int DEFAULT_TIMEOUT_MS = 15 * 1000;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private int mSoTimeoutMs = DEFAULT_TIMEOUT_MS;

    /** Read/write (socket) timeout, in ms. */
    public HttpUtils configSoTimeout(int timeoutMs) {
        mSoTimeoutMs = timeoutMs;
        return this;
    }

    /**
     * Returns nothing in this stub, unlike xUtils 2, whose send returns an HttpHandler that the
     * caller can keep to cancel the request.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<T> callBack) {
        final Request request;
        try {
            request = buildRequest(method, url, params);
        } catch (RuntimeException e) {
            fail(callBack, new HttpException("bad request: " + e.getMessage(), e));
            return;
        }
        if (callBack != null) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart();
                }
            });
        }
        OkHttpClient client = BASE_CLIENT.newBuilder()
                .connectTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(mSoTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(mSoTimeoutMs, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String reason = response.message();
                final String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    fail(callBack, new HttpException(e.getMessage(), e));
                    return;
                } finally {
                    response.close();
                }
                if (code < 200 || code >= 300) {
                    String msg = reason == null || reason.isEmpty() ? "HTTP " + code : reason;
                    fail(callBack, new HttpException(msg));
                    return;
                }
                if (callBack == null) {
                    return;
                }
                mMain.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        callBack.onSuccess(new ResponseInfo<T>((T) body));
                    }
                });
            }
        });
    }

    private void fail(final RequestCallBack<?> callBack, final HttpException e) {
        if (callBack == null) {
            return;
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("not an http(s) URL: " + url);
        }
        RequestBody body;
        if (params.hasFile()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (RequestParams.Part p : params.getBodyParams()) {
                if (p.file != null) {
                    mb.addFormDataPart(p.name, p.file.getName(), RequestBody.create(MediaType.parse(p.mimeType), p.file));
                } else {
                    mb.addFormDataPart(p.name, p.value == null ? "" : p.value);
                }
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (RequestParams.Part p : params.getBodyParams()) {
                fb.add(p.name, p.value == null ? "" : p.value);
            }
            body = fb.build();
        }
        return new Request.Builder().url(parsed).method(method.name(), body).build();
    }
}
