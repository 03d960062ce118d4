package com.torbetro.common.wrapper.okhttp;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns the reply of an annotated request into a call on the listener, on the main thread.
 *
 * Binding rule: the reply is {code, message, data}. With code 200, a JSON object under "data" is
 * bound by field name (fastjson) to the request's @CorrespondingResponseEntity class, so the
 * entity's fields are the keys of data (GetGradeResponse: data = {count, list, myself};
 * MyCourseListResponse: data = {data: {isFree, notFree, company_course}}). A JSON array under
 * "data" is bound element by element to that class and handed over through getArrayList() of an
 * otherwise empty instance; no data gives an empty instance. Any other code goes to
 * handleErrorResponse(action, code, message).
 *
 * It is called on the main thread (OkHttpWrapper's callers wrap their callbacks in
 * CallbackToMainThread), so the listener is called at once.
 *
 * On success the host (a BaseFragmentActivity or BaseFragment) closes its progress dialog first:
 * their onCancel does that, and the screens never close it themselves.
 */
public class ResponseProcessor {

    public static void processor(BaseRequestEntity request, Response response, Context context,
                                 ResponseHandlerListener listener) {
        process(request, response, context, listener);
    }

    public static void processor(BaseRequestEntity request, Response response, Fragment fragment,
                                 ResponseHandlerListener listener) {
        process(request, response, fragment, listener);
    }

    private static void process(BaseRequestEntity request, Response response, Object host,
                                ResponseHandlerListener listener) {
        String action = request.getAction();
        // Stays 0 when the body is empty or unreadable.
        int code = 0;
        String message;
        BaseResponseEntity entity = null;
        // Any non-2xx status is reported with the HTTP status as the code.
        if (!response.isSuccessful()) {
            code = response.code();
            message = "访问服务失败，请稍后重试";
        } else {
            String body = readBody(response);
            // readBody returns null when reading failed, so this also covers an unreadable body.
            if (TextUtils.isEmpty(body)) {
                message = "暂无返回数据";
            } else {
                try {
                    // Malformed JSON, a non-object body or a body of "null" throws a
                    // RuntimeException here. So does bind's IllegalStateException, and all of
                    // these end as a format error.
                    JSONObject reply = JSON.parseObject(body);
                    // 0 when "code" is missing.
                    code = reply.getIntValue("code");
                    message = reply.getString("message");
                    if (code == 200) {
                        // Only code 200 is bound. Any other code reaches handleErrorResponse with
                        // the server's message.
                        entity = bind(reply.get("data"), request.getResponseClass());
                    }
                } catch (RuntimeException e) {
                    // Reset so a reply whose code was read but whose data failed to bind is
                    // reported as 0.
                    code = 0;
                    message = "数据格式异常";
                }
            }
        }
        if (entity != null) {
            // onCancel gets a null dialog, so a host's onCancel must not use its argument.
            if (host instanceof DialogInterface.OnCancelListener) {
                ((DialogInterface.OnCancelListener) host).onCancel(null);
            }
            listener.handleSuccessResponse(action, entity);
        } else {
            listener.handleErrorResponse(action, code, message);
        }
    }

    private static BaseResponseEntity bind(Object data, Class<? extends BaseResponseEntity> cls) {
        if (data instanceof JSONObject) {
            // A JSON object is bound by field name onto a fresh instance.
            return ((JSONObject) data).toJavaObject(cls);
        }
        BaseResponseEntity entity;
        try {
            // The response class needs an accessible no-arg constructor when data is an array or
            // missing.
            entity = cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (data instanceof JSONArray) {
            // Elements are bound to the same class as the container, e.g. a list of
            // GetGradeResponse inside one GetGradeResponse.
            entity.setArrayList(((JSONArray) data).toJavaList(cls));
        }
        return entity;
    }

    private static String readBody(Response response) {
        // The body is closed after reading, whether or not it succeeded.
        try (ResponseBody body = response.body()) {
            return body == null ? null : body.string();
        } catch (IOException e) {
            return null;
        }
    }
}
