package com.torbetro.know_medicine.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Runs BaseOkHttpClient requests on one OkHttpClient. The callback runs on OkHttp's thread:
 * onSuccess with the body (as text, or read by Gson when the callback names another type) for a
 * 2xx reply, onError with the status otherwise, onFailure when there was no reply.
 */
public class OkHttpManage {

    private static final OkHttpManage INSTANCE = new OkHttpManage();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static OkHttpManage getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void request(BaseOkHttpClient httpClient, final BaseCallBack callBack) {
        // enqueue returns at once, and every callback runs on an OkHttp thread, not the main
        // thread. Callers must post UI work themselves.
        client.newCall(httpClient.buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // An unread body must be closed, or its connection is not released.
                    response.close();
                    callBack.onError(response.code());
                    return;
                }
                // string() reads the whole body into memory and closes it. It can be called only
                // once.
                String body = response.body().string();
                // With no type, or String, the raw text is passed through unparsed.
                if (callBack.mType == null || callBack.mType == String.class) {
                    callBack.onSuccess(body);
                } else {
                    Object data;
                    try {
                        data = gson.fromJson(body, callBack.mType);
                    } catch (JsonParseException e) {
                        // Malformed JSON in a 2xx reply goes to onFailure, wrapped as an
                        // IOException, not to onError.
                        callBack.onFailure(call, new IOException(e));
                        return;
                    }
                    callBack.onSuccess(data);
                }
            }
        });
    }
}
