package com.torbetro.common.wrapper.okhttp;

import com.alibaba.fastjson.JSONObject;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.Method;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends annotated requests to BASEURL + @Action. The request's fields travel like every other
 * call of the app: one field "data" made by HttpServiceBaseUtils.getSendData (signed, with the
 * login's token and u_id).
 */
public class OkHttpWrapper {

    /**
     * One shared client, so every call shares its connection pool and dispatcher; 30 seconds for
     * each timeout.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * POSTs the form field data; callback is called on the main thread.
     */
    public static void makeDataRequest(BaseRequestEntity request, Callback callback) {
        // With no activity, results are posted through the main-looper handler.
        makeRequest(request, Method.POST, new CallbackToMainThread(callback, null));
    }

    /**
     * data as a form field (POST) or a query parameter (GET); callback runs on OkHttp's thread.
     */
    public static void makeRequest(BaseRequestEntity request, Method method, Callback callback) {
        // data is built before the method is chosen, so every request is signed the same way
        // whichever method sends it.
        String data = getSendData(request);
        if (method == Method.GET) {
            enqueueGet(request, data, callback);
        } else {
            // A form-encoded body with the single field "data".
            send(new Request.Builder().url(getUrl(request))
                    .post(new FormBody.Builder().add("data", data).build()), callback);
        }
    }

    /**
     * Like makeRequest, but a POST carries {"data": ...} as a JSON body.
     */
    @Deprecated
    public static void makeJSONRequest(BaseRequestEntity request, Method method, Callback callback) {
        String data = getSendData(request);
        if (method == Method.GET) {
            enqueueGet(request, data, callback);
        } else {
            JSONObject json = new JSONObject();
            json.put("data", data);
            // The body is {"data": "..."}, with data sent as a JSON string, not a nested object.
            send(new Request.Builder().url(getUrl(request)).post(RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), json.toJSONString())), callback);
        }
    }

    private static void enqueueGet(BaseRequestEntity request, String data, Callback callback) {
        // addQueryParameter encodes data. HttpUrl.get throws IllegalArgumentException for a
        // malformed BASEURL + action.
        HttpUrl url = HttpUrl.get(getUrl(request)).newBuilder().addQueryParameter("data", data).build();
        send(new Request.Builder().url(url).get(), callback);
    }

    private static void send(Request.Builder builder, Callback callback) {
        // Asynchronous: the callback runs on OkHttp's dispatcher thread.
        CLIENT.newCall(builder.build()).enqueue(callback);
    }

    private static String getUrl(BaseRequestEntity request) {
        // BASEURL ends without a slash, so the @Action value must start with "/".
        return BaseRequestEntity.BASEURL + request.getAction();
    }

    private static String getSendData(BaseRequestEntity request) {
        // getSendData reads the login from SPUtil/Usertest only, so it needs no context here.
        return new HttpServiceBaseUtils(null).getSendData(request.getParams());
    }
}
