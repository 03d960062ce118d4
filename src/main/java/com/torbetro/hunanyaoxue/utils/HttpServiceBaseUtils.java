/*
 * Builds signed, encoded request envelopes and sends them to a server, then turns the replies into
 * observer callbacks. getSendData adds an app id, an uppercase MD5 sign and the session token to
 * the caller's map, serialises it with Gson and encodes it; most request methods post that text as
 * the form field "data" through DataRequester, xUtils, OkHttp or HttpURLConnection. JSON replies
 * are read by their integer "code": 200 is success, and 1000 or 425 to 430 end the session through
 * loginOut. Other codes become an error message. The shared Context serves the connectivity check,
 * the Usertest lookup and the start of LoginActivity, so it must stay valid for as long as any
 * request is pending.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.activity.LoginActivity;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.http.DataRequester;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpServiceBaseUtils {
    /**
     * Used for NetWorkStatusUtil checks, Usertest lookups and starting LoginActivity, including
     * from inside network callbacks that arrive after the calling method returned.
     */
    private Context mContext;
    private boolean mIsJudgeNet = false;

    public HttpServiceBaseUtils(Context context) {
        this.mContext = context;
    }

    public void setmIsJudgeNet(boolean mIsJudgeNet) {
        this.mIsJudgeNet = mIsJudgeNet;
    }

    //把请求头以及请求尾加到请求的数据上，并转成base64
    public String getSendData(Map<String, Object> map) {

        // A null map is replaced rather than rejected, so callers such as uploadAvatar still get
        // an envelope carrying appid, sign and token.
        if (map == null) {
            Log.e("map为空","空的map");
            map = new HashMap<>();
        }

        // The caller's map is modified in place. If the same map is passed again, the earlier
        // sign, token and u_id entries are already in it and become part of the next signature
        // input.
        map.put("appid", "YOUR_APP_ID");
        String mapToStr = MontageUtil.maptToStr(map);
        // The sign is taken after appid is added and before token and u_id are added, so it covers
        // the caller's fields plus appid only. It is uppercased before being stored under "sign".
        String md5 = EncryptUtil.testMD5(mapToStr);
        map.put("sign", md5.toUpperCase());

        // The login flag in SPUtil decides the identity fields. Logged in adds token and u_id from
        // Usertest; logged out adds an empty token and no u_id entry at all.
        if (SPUtil.getShareBooleanData("IS_LOGIN")) {
            map.put("token", Usertest.getInstance(mContext).getToken());
            map.put("u_id",Usertest.getInstance(mContext).getUserId());
        } else {
            map.put("token", "");
        }


        // The whole map, including sign and token, is serialised, and the JSON text is encoded as
        // the single value that callers post under "data".
        Gson gson = new Gson();
        String data = gson.toJson(map);
        return EncryptUtil.testBase64Encode(data);

    }

    /**
     * Ends the session: clears the login flag and the stored user info, then opens LoginActivity
     * from mContext. Every JSON handler calls this when it sees code 1000 or 425 to 430.
     */
    private void loginOut() {
        SPUtil.setShareBooleanData("IS_LOGIN", false);
        SPUtil.setShareStringData("USER_INFO", "");
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * 根据service返回完整的JSON字符串
     *
     * @param map      客户端传的数据,
     * @param path     访问的网络地址
     * @param observer 结果回调
     */
    public void getRoomDataByServiceReturnJson(Map<String, Object> map, String path, final CacheManager.SingleBeanResultObserver observer) {
        // With no network, the observer gets the message right away on the calling thread, and no
        // envelope is built, so the caller's map is left unchanged.
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)) {
            if (observer != null) {
                observer.error("网络连接失败，请检查网络");
            }
            return;
        }
        // The envelope is built on the calling thread before the asynchronous request starts, so
        // the map changes described in getSendData are visible once this returns.
        String data = getSendData(map);
        new DataRequester
                .Builder()
                .method(HttpRequest.HttpMethod.POST)
                .url(path)
                .addParams("data", data)
                .build()
                .create()
                .requestData(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String resultJson = response.result;
                        if (observer != null) {
                            // Despite its name, isError becomes true once the observer has
                            // received a result. While it is still false at the end, error(msg) is
                            // called with the last message chosen.
                            boolean isError = false;
                            String msg = "数据请求失败";
                            if (!TextUtils.isEmpty(resultJson)) {
                                int code = -1;
                                try {
                                    JSONObject object = new JSONObject(resultJson);
                                    code = object.optInt("code");
                                    // For code 1000 the user is logged out, and because isError
                                    // stays false the observer also gets error with the default
                                    // request-failed message.
                                    if (object.optInt("code") == 1000) {
                                        loginOut();
                                    } else if (code == 425 || code == 426 || code == 427
                                            || code == 428 || code == 429 || code == 430) {
                                        loginOut();
                                    } else {
                                        observer.result(resultJson);
                                        isError = true;
                                    }

                                } catch (JSONException e) {
                                    // A body that is not a JSON object lands here, and the
                                    // observer gets the format-error message.
                                    e.printStackTrace();
                                    msg = "数据格式异常";

                                }
                            } else {
                                msg = "暂无返回数据";
                            }

                            // Every path through onSuccess ends in exactly one callback when the
                            // observer is non-null: either result or error(msg).
                            if (!isError) {
                                observer.error(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (observer != null) {
                            observer.error("访问服务失败，请稍后重试");
                            observer.error();
                        }
                    }
                });
    }

    /**
     * Same envelope and transport as the room variant, but only code 200 passes the full raw JSON
     * to result. Logout codes give error with the default message, and other codes give the
     * server's "message".
     */
    public void getDataByServiceReturnJson(Map<String, Object> map, String path, final CacheManager.SingleBeanResultObserver observer) {
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)) {
            if (observer != null) {
                observer.error("网络连接失败，请检查网络");
            }
            return;
        }
        String data = getSendData(map);
        new DataRequester
                .Builder()
                .method(HttpRequest.HttpMethod.POST)
                .url(path)
                .addParams("data", data)
                .build()
                .create()
                .requestData(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String resultJson = response.result;
                        if (observer != null) {
                            boolean isError = false;
                            String msg = "数据请求失败";
                            if (!TextUtils.isEmpty(resultJson)) {
                                int code = -1;
                                try {
                                    JSONObject object = new JSONObject(resultJson);
                                    code = object.optInt("code");
                                    // Code 200 is checked first here, so a 200 reply never reaches
                                    // the logout branches.
                                    if (code == 200) {
                                        observer.result(resultJson);
                                        isError = true;
                                    } else if (object.optInt("code") == 1000) {
                                        loginOut();
                                    } else if (code == 425 || code == 426 || code == 427
                                            || code == 428 || code == 429 || code == 430) {
                                        loginOut();
                                    } else {

                                        // optString returns an empty string when "message" is
                                        // absent, so a non-200 reply without one reaches
                                        // error("").
                                        msg = object.optString("message");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    msg = "数据格式异常";

                                }
                            } else {
                                msg = "暂无返回数据";
                            }

                            if (!isError) {
                                observer.error(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (observer != null) {
                            observer.error("访问服务失败，请稍后重试");
                            observer.error();
                        }
                    }
                });
    }

    /**
     * 根据service获取字节数据，比如图片等
     *
     * @param map      客户端传的数据,
     * @param path     访问的网络地址
     * @param observer 结果回调
     */
    public void getDataByServiceReturnByte(Map<String, Object> map, String path, final CacheManager.SingleBeanResultObserver<byte[]> observer) {
        // No connectivity check happens here; sendPicByteByPost does it and then reports only the
        // no-argument error(). The envelope is still built first, so the caller's map is changed
        // even when offline.
        String data = getSendData(map);
        sendPicByteByPost(path, data, observer);
    }

    /**
     * On code 200 only the "data" member is handed on, as text: optString gives an object's or
     * array's JSON text, or an empty string when "data" is missing. For example,
     * {"code":200,"data":{"id":1}} yields "{\"id\":1}".
     */
    public void getDataByServiceReturnData(Map<String, Object> map, String path, final CacheManager.SingleBeanResultObserver observer) {
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)) {
            if (observer != null) {
                observer.error("网络连接失败，请检查网络");
            }
            return;
        }
        // The variable is final only so it could be read inside the callback; the callback itself
        // does not use it.
        final String data = getSendData(map);
        new DataRequester
                .Builder()
                .method(HttpRequest.HttpMethod.POST)
                .url(path)
                .addParams("data", data)
                .build()
                .create()
                .requestData(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> response) {
                        String resultJson = (String) response.result;
                        // Logs the raw reply body on every success before any parsing.
                        Log.e("-----", "返回JSON对象----" + resultJson);
                        if (observer != null) {
                            boolean isError = false;
                            String msg = "数据请求失败";
                            if (!TextUtils.isEmpty(resultJson)) {
                                int code = -1;
                                try {
                                    JSONObject object = new JSONObject(resultJson);
                                    code = object.optInt("code");
                                    if (code == 200) {
                                        // The observer receives a String here, not a parsed bean;
                                        // converting the text is left to the caller.
                                        observer.result(object.optString("data"));
                                        isError = true;
                                    } else if (object.optInt("code") == 1000) {
                                        loginOut();
                                    } else if (code == 425 || code == 426 || code == 427
                                            || code == 428 || code == 429 || code == 430) {
                                        loginOut();
                                    } else {
                                        msg = object.optString("message");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    msg = "数据格式异常";

                                }
                            } else {
                                msg = "暂无返回数据";
                            }

                            // Logout codes and other non-200 codes all reach this error call.
                            // Logout codes keep the default message, while the others carry the
                            // server's message.
                            if (!isError) {
                                observer.error(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (observer != null) {
                            observer.error("访问服务失败，请稍后重试");
                            observer.error();
                        }
                    }
                });
    }

    /**
     * 根据service获取JSON对象数据，单个对象
     *
     * @param map            客户端传的数据
     * @param path           访问的网络地址
     * @param observer       结果回调
     */
    public void getDataByServiceReturnObject(Map<String, Object> map, String path, final Class clazz
            , final CacheManager.SingleBeanResultObserver observer) {

        // On code 200 the "data" text is parsed by fastjson into an instance of clazz. Code 425 to
        // 430 logs out and reports the server message; 1000 logs out with the default message. The
        // range is checked before 1000.
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)) {
            if (observer != null) {
                observer.error("网络连接失败，请检查网络");
            }
            return;
        }

        String data = getSendData(map);
        new DataRequester
                .Builder()
                .method(HttpRequest.HttpMethod.POST)
                .url(path)
                .addParams("data", data)
                .build()
                .create()
                .requestData(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> response) {

                        String resultJson = (String) response.result;
                        Log.e("搜索:请求的接口以及数据", resultJson.toString());
                        if (observer != null) {
                            boolean isError = false;
                            String msg = "数据请求失败";
                            if (!TextUtils.isEmpty(resultJson)) {
                                int code = -1;
                                try {
                                    JSONObject object = new JSONObject(resultJson);
                                    code = object.optInt("code");
                                    // Parse failures in fastjson are caught by the broad Exception
                                    // handler below and reported as a format error, the same as
                                    // malformed JSON.
                                    if (object.optInt("code") == 200) {
                                        observer.result(JSON.parseObject(object.optString("data"), clazz));
                                        isError = true;
                                    } else if (code == 425 || code == 426 || code == 427
                                            || code == 428 || code == 429 || code == 430) {
                                        loginOut();
                                        // After the logout the observer still gets error, here
                                        // with the server's own message.
                                        msg = object.optString("message");
                                    } else if (object.optInt("code") == 1000) {
                                        loginOut();
                                    } else {
                                        msg = object.optString("message");
                                    }

                                } catch (Exception e) {
                                    // The broader catch also covers runtime exceptions from
                                    // fastjson and any exception thrown by observer.result, which
                                    // is then followed by an error callback.
                                    e.printStackTrace();
                                    Log.e("------", "----数据格式异常--" + e.getMessage());
                                    msg = "数据格式异常";

                                }
                            } else {
                                msg = "暂无返回数据";
                            }

                            if (!isError) {
                                observer.error(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (observer != null) {
                            observer.error("访问服务失败，请稍后重试");
                            observer.error();
                        }
                    }
                });

    }

    /**
     * 根据service获取JSON对象数据，单个对象
     *
     * @param map            客户端传的数据
     * @param path           访问的网络地址
     * @param observer       结果回调
     */
    public void getExamDataByServiceReturnObject(Map<String, Object> map, String path, final Class clazz
            , final CacheManager.SingleBeanResultObserver observer) {

        // Behaves like getDataByServiceReturnObject: code 200 parses "data" into clazz, logout
        // codes log out, and other codes report the server message. The extra logging of the raw
        // body and of the "data" text is the only difference in output.
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)) {
            if (observer != null) {
                observer.error("网络连接失败，请检查网络");
            }
            return;
        }

        String data = getSendData(map);
        new DataRequester
                .Builder()
                .method(HttpRequest.HttpMethod.POST)
                .url(path)
                .addParams("data", data)
                .build()
                .create()
                .requestData(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> response) {

                        String resultJson = (String) response.result;
                        Log.e("-----", "----" + resultJson);
                        if (observer != null) {
                            boolean isError = false;
                            String msg = "数据请求失败";
                            if (!TextUtils.isEmpty(resultJson)) {
                                int code = -1;
                                try {
                                    JSONObject object = new JSONObject(resultJson);
                                    object.optString("message");
                                    code = object.optInt("code");
                                    if (object.optInt("code") == 200) {
                                        // Logs the raw "data" text just before parsing, which
                                        // helps when clazz does not match the payload.
                                        Log.i("解析前数据", object.optString("data"));
                                        observer.result(JSON.parseObject(object.optString("data"), clazz));
                                        isError = true;
                                    } else if (code == 425 || code == 426 || code == 427
                                            || code == 428 || code == 429 || code == 430) {
                                        loginOut();
                                        msg = object.optString("message");
                                    } else if (object.optInt("code") == 1000) {
                                        loginOut();
                                    } else {
                                        msg = object.optString("message");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("-----", "--数据格式异常---" + e.getMessage());
                                    msg = "数据格式异常";

                                }
                            } else {
                                msg = "暂无返回数据";
                            }

                            if (!isError) {
                                observer.error(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (observer != null) {
                            observer.error("访问服务失败，请稍后重试");
                            observer.error();
                        }
                    }
                });

    }

    /**
     * 根据service获取数组数据，多个数组，一般情况是指JSON 对象的data对应的value 为一个数组
     *
     * @param map            客户端传的数据,
     * @param path           访问的网络地址
     * @param observer       结果回调
     */
    public void getDataByServiceReturnArray(Map<String, Object> map, String path, final Class clazz
            , final CacheManager.SingleBeanResultObserver observer) {

        // For code 200 the "data" member is parsed as a JSON array into a List of clazz via
        // fastjson. Logout and error handling match getDataByServiceReturnObject.
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)) {
            if (observer != null) {
                observer.error("网络连接失败，请检查网络");
            }
            return;
        }

        String data = getSendData(map);
        new DataRequester
                .Builder()
                .method(HttpRequest.HttpMethod.POST)
                .url(path)
                .addParams("data", data)
                .build()
                .create()
                .requestData(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> response) {

                        String resultJson = (String) response.result;
                        Log.e("答题考试result", resultJson.toString());
                        if (observer != null) {
                            boolean isError = false;
                            String msg = "数据请求失败";
                            if (!TextUtils.isEmpty(resultJson)) {
                                int code = -1;
                                try {
                                    JSONObject object = new JSONObject(resultJson);
                                    code = object.optInt("code");
                                    if (object.optInt("code") == 200) {
                                        // When a 200 reply has blank "data" (missing, "" or only
                                        // spaces), no result is sent and isError is still set. So,
                                        // for example, {"code":200,"data":""} produces neither
                                        // result nor error, and the observer hears nothing.
                                        if (!object.optString("data").trim().equals("")) {
                                            observer.result(JSON.parseArray(object.optString("data"), clazz));
                                        }

                                        isError = true;
                                    } else if (code == 425 || code == 426 || code == 427
                                            || code == 428 || code == 429 || code == 430) {
                                        // Session-expiry codes log out and also pass the server
                                        // message to error, because isError stays false.
                                        loginOut();
                                        msg = object.optString("message");
                                    } else if (object.optInt("code") == 1000) {
                                        loginOut();
                                    } else {
                                        msg = object.optString("message");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    msg = "数据格式异常";

                                }
                            } else {
                                msg = "暂无返回数据";
                            }

                            if (!isError) {
                                observer.error(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (observer != null) {
                            observer.error("访问服务失败，请稍后重试");
                            observer.error();
                        }
                    }
                });

    }

    //data对应的value直接解析为数组
    public void getDataByServiceNewReturnArray(Map<String, Object> map, String path, final Class clazz
            , final CacheManager.SingleBeanResultObserver observer) {

        // Parses a code-200 "data" array into a List of clazz like getDataByServiceReturnArray,
        // but without the blank-data guard. An empty "data" fails fastjson parsing or yields null,
        // depending on the library.
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)) {
            if (observer != null) {
                observer.error("网络连接失败，请检查网络");
            }
            return;
        }

        String data = getSendData(map);
        new DataRequester
                .Builder()
                .method(HttpRequest.HttpMethod.POST)
                .url(path)
                .addParams("data", data)
                .build()
                .create()
                .requestData(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        String resultJson = stringResponseInfo.result;
                        Log.e("搜索:请求的接口以及数据", resultJson.toString());
                        if (observer != null) {
                            boolean isError = false;
                            String msg = "数据请求失败";
                            if (!TextUtils.isEmpty(resultJson)) {
                                int code = -1;
                                try {
                                    JSONObject object = new JSONObject(resultJson);
                                    code = object.optInt("code");
                                    if (object.optInt("code") == 200) {

                                        // object.get throws JSONException when "data" is missing,
                                        // so such a 200 reply is reported as a format error before
                                        // parsing is tried.
                                        Log.e("解析前数据", object.get("data").toString());
                                        // Any exception from parseArray, for example a "data"
                                        // value that is an object rather than an array, falls to
                                        // the catch below.
                                        observer.result(JSON.parseArray(object.optString("data"), clazz));
                                        isError = true;
                                    } else if (code == 425 || code == 426 || code == 427
                                            || code == 428 || code == 429 || code == 430) {
                                        loginOut();
                                        msg = object.optString("message");
                                    } else if (object.optInt("code") == 1000) {
                                        loginOut();
                                    } else {
                                        msg = object.optString("message");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    msg = "数据格式异常";

                                }
                            } else {
                                msg = "暂无返回数据";
                            }

                            if (!isError) {
                                observer.error(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (observer != null) {
                            observer.error("访问服务失败，请稍后重试");
                        }
                    }
                });

    }

    //第三种返回数据，data返回的直接是JsonObject，里面的data才是需要的数据
    public void getDataByServiceThreeReturnArray(Map<String, Object> map, String path, final Class clazz
            , final CacheManager.SingleBeanResultObserver observer) {

        // Handles a nested reply: the top-level "data" is a JSON object whose own "data" member
        // holds the array. For example, {"code":200,"data":{"data":[{...}]}} yields a List of
        // clazz.
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)) {
            if (observer != null) {
                observer.error("网络连接失败，请检查网络");
            }
            return;
        }

        String data = getSendData(map);
        new DataRequester
                .Builder()
                .method(HttpRequest.HttpMethod.POST)
                .url(path)
                .addParams("data", data)
                .build()
                .create()
                .requestData(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        String resultJson = stringResponseInfo.result;
                        Log.e("搜索:请求的接口以及数据", resultJson.toString());
                        if (observer != null) {
                            boolean isError = false;
                            String msg = "数据请求失败";
                            if (!TextUtils.isEmpty(resultJson)) {
                                int code = -1;
                                try {
                                    JSONObject object = new JSONObject(resultJson);
                                    code = object.optInt("code");
                                    if (object.optInt("code") == 200) {
                                        // This is read and cast only on code 200. A 200 response
                                        // whose "data" is missing or is not an object reports
                                        // "数据格式异常".
                                        JSONObject json = (JSONObject) object.get("data");

                                        // The inner "data" is read with optString, so a missing
                                        // inner key gives "" to parseArray instead of throwing.
                                        Log.e("解析前数据", json.optString("data"));
                                        observer.result(JSON.parseArray(json.optString("data"), clazz));
                                        isError = true;
                                    } else if (code == 425 || code == 426 || code == 427
                                            || code == 428 || code == 429 || code == 430) {
                                        loginOut();
                                        msg = object.optString("message");
                                    } else if (object.optInt("code") == 1000) {
                                        loginOut();
                                    } else {
                                        msg = object.optString("message");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    msg = "数据格式异常";

                                }
                            } else {
                                msg = "暂无返回数据";
                            }

                            if (!isError) {
                                observer.error(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        if (observer != null) {
                            // The failure message from the transport is appended directly to the
                            // fixed text, and only error(String) is called.
                            observer.error("访问服务失败，请稍后重试" + msg);
                        }
                    }
                });

    }


    /**
     * Runs the blocking two-argument sendDataByPost on a new thread per call, so result and error
     * are called on that worker thread, not the main thread. There is no connectivity check, and
     * data is posted as given, with no envelope added.
     */
    public void sendDataByPost(final String path, final String data, final CacheManager.SingleBeanResultObserver<String> resultObserver) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Overload resolution picks the two-argument method below, which returns the
                    // response body or throws.
                    String result = sendDataByPost(path, data);
                    if (resultObserver != null) {
                        resultObserver.result(result);
                    }
                } catch (Exception e) {
                    // Any exception, including a non-200 status, is reported through the
                    // no-argument error().
                    e.printStackTrace();
                    if (resultObserver != null) {
                        resultObserver.error();
                    }
                }
            }
        }).start();

    }

    /**
     * Fetches binary content such as an image with OkHttp, posting the given text as form field
     * "data". A new OkHttpClient is made for every call.
     */
    public void sendPicByteByPost(final String path, final String data, final CacheManager.SingleBeanResultObserver<byte[]> resultObserver) {
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)) {
            if (resultObserver != null) {
                resultObserver.error();
            }
            // Offline is reported through error() with no message, unlike the JSON helpers.
            return;
        }

        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("data", data)
                .build();
        Request request = new Request.Builder().post(body).url(path).build();
        Call call = client.newCall(request);

        // enqueue returns at once. OkHttp calls onFailure or onResponse on its own background
        // thread, so observers that touch views must switch threads themselves.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (resultObserver != null) {
                    resultObserver.error();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A successful response with an empty body is reported as error(). A
                // non-successful status is also reported as error().
                if (response.isSuccessful()) {
                    // bytes() reads the whole body into memory, so large downloads cost their full
                    // size in heap.
                    byte[] result = response.body().bytes();
                    if (result != null && result.length > 0) {
                        if (resultObserver != null) {
                            resultObserver.result(result);
                        }
                    } else {
                        if (resultObserver != null) {
                            resultObserver.error();
                        }
                    }
                } else {
                    if (resultObserver != null) {
                        resultObserver.error();
                    }
                }
            }
        });

    }

    /**
     * Uploads a local file's raw bytes as the request body. The file is read fully on the caller's
     * thread before the upload thread starts.
     */
    public void sendPicByPost(final String path, final String photoPath, final CacheManager.SingleBeanResultObserver<String> resultObserver) {

        try {
            final byte[] finalData = readStream(photoPath);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Upload and result callback happen on the new worker thread. A non-200
                        // status throws inside sendPictureByPost and is reported as error().
                        String result = sendPictureByPost(path, finalData);
                        if (resultObserver != null) {
                            resultObserver.result(result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (resultObserver != null) {
                            resultObserver.error();
                        }
                    }
                }
            }).start();
        } catch (IOException e) {
            e.printStackTrace();
            if (resultObserver != null) {
                // A file that cannot be read is reported as result("") rather than error, so
                // callers must treat an empty string as failure.
                resultObserver.result("");
            }
        }

    }


    /**
     * Blocking POST, so it must run off the Android main thread. The connect timeout is 30000 ms
     * (30 s) and no read timeout is set. Returns the body decoded with the platform default
     * charset.
     */
    public String sendDataByPost(String path, String data) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(30000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "HTTP/1.1");
        conn.setRequestProperty("Content-Length", "" + data.length());
        OutputStream outputStream = conn.getOutputStream();
        // Writing to the output stream is what turns the request into a POST with this body; the
        // caller supplies the exact text sent.
        outputStream.write(data.getBytes());

        // getResponseCode completes the request and waits for the status line. Any status other
        // than 200 throws with that code in the message.
        int responseCode = conn.getResponseCode();
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw new IllegalStateException("服务器状态异常2--" + responseCode);
        }

        try {
            // If reading the body fails, the cause is printed and replaced by an
            // IllegalStateException without the original message.
            byte[] bytes = getBytes(conn.getInputStream());
            return new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("服务器状态异常1");
        }

    }


    /**
     * Sends data only as a request header named "data"; nothing is written to the body. Uses a
     * 3000 ms (3 s) connect timeout and returns the raw response bytes on 200, otherwise it
     * throws.
     */
    public byte[] sendbytePicByPost(String path, String data) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(3000);
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestProperty("Content-Type", "HTTP/1.1");
        conn.setRequestProperty("Content-Length", "" + data.length());
        conn.setRequestProperty("data", data);
        // connect opens the connection with the headers set so far; getResponseCode then completes
        // the exchange.
        conn.connect();
        int responseCode = conn.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            return getBytes(conn.getInputStream());
        } else {
            throw new IllegalStateException("服务器状态异常");
        }

    }


    /**
     * Same body-based POST as the string sendDataByPost, but with a 3 s connect timeout, raw bytes
     * returned and an exception message that leaves out the status code.
     */
    public byte[] sendbyteByPost(String path, String data) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(3000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "HTTP/1.1");
        conn.setRequestProperty("Content-Length", "" + data.length());
        OutputStream outputStream = conn.getOutputStream();
        outputStream.write(data.getBytes());
        int responseCode = conn.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            return getBytes(conn.getInputStream());
        } else {
            throw new IllegalStateException("服务器状态异常");
        }

    }

    /**
     * Posts a byte array as the raw body with Content-Length taken from the array length. Returns
     * the 200 response decoded with the platform default charset, otherwise throws.
     */
    public String sendPictureByPost(String path, byte[] data) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(3000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "HTTP/1.1");
        conn.setRequestProperty("Content-Length", "" + data.length);
        OutputStream outputStream = conn.getOutputStream();
        outputStream.write(data);

        int responseCode = conn.getResponseCode();
        // Logs the status code of every picture upload before checking it.
        Log.e("aa", "sendPictureByPost: " + responseCode);
        if (responseCode == HttpURLConnection.HTTP_OK) {
            return new String(getBytes(conn.getInputStream()));
        } else {
            throw new IllegalStateException("服务器状态异常");
        }


    }


    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1, then closes the
     * stream. For example, a 2500-byte body takes reads of 1024, 1024 and 452 bytes. The whole
     * body is also printed to standard output.
     */
    public byte[] getBytes(InputStream is) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        is.close();
        baos.flush();
        byte[] result = baos.toByteArray();
        System.out.println(new String(result));
        return result;
    }

    /**
     * Loads an entire file into memory in 1024-byte chunks. A missing path throws
     * FileNotFoundException, which is an IOException and is handled by sendPicByPost's catch.
     */
    public static byte[] readStream(String path) throws IOException {
        FileInputStream fs = new FileInputStream(path);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = fs.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        fs.close();
        return outStream.toByteArray();
    }

    /**
     * Compresses to JPEG at quality 40 on the 0 to 100 scale. Base64.DEFAULT inserts line breaks
     * into the output, which the receiving side must accept.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//40为压缩质量
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(String path, String url,
                             final CacheManager.SingleBeanResultObserver observer) {
        // Uses "user_icon" as the multipart field name for the file.
        uploadAvatar("user_icon", path, url, observer);
    }

    public void uploadAvatar(String key, String path, String url,
                             final CacheManager.SingleBeanResultObserver resultObserver) {
        // Builds the envelope from an empty map, so it carries only appid, sign, token and, when
        // logged in, u_id.
        String data = getSendData(null);
        if (data == null) {
            return;
        }
        RequestParams params = new RequestParams();
        File file = new File(path);
        // The file and the envelope travel together as two multipart body parts: the file under
        // key and the envelope under "data".
        params.addBodyParameter(key, file, "multipart/form-data");
        params.addBodyParameter("data", data);
        requestData(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        boolean isError = false;
                        try {
                            String result = responseInfo.result;
                            Log.e("----", "---图片上传---" + result);
                            if (!TextUtils.isEmpty(result)) {
                                JSONObject object = new JSONObject(result);
                                // Only code 200 counts as success. Every other code, including
                                // 1000 and 425 to 430, gives the generic upload-failed error and
                                // does not call loginOut.
                                if (object.optInt("code") == 200) {
                                    Log.e("-----", "----图片上传成功---");
                                    isError = true;
                                    // The "data" member is passed on as text, which the server is
                                    // expected to fill with the avatar address.
                                    String headUrl = object.optString("data");
                                    if (resultObserver != null) {
                                        resultObserver.result(headUrl);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("-----", "----异常报错-----" + e.getMessage());
                        }

                        // Empty bodies, malformed JSON and non-200 codes all end here, so the
                        // observer gets exactly one callback per reply.
                        if (!isError) {
                            if (resultObserver != null) {
                                Log.e("-----", "----图片上传失败---");
                                resultObserver.error("图片上传失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Logs both the xUtils message and the exception's message, then reports a
                        // fixed upload-failed text.
                        Log.e("-----", "--onFailure----" + msg + "------" + error.getMessage());
                        error.printStackTrace();
                        if (resultObserver != null) {
                            resultObserver.error("图片上传失败");
                        }

                    }
                }

        );
    }

    /**
     * Sends one xUtils request with a fresh HttpUtils instance per call; the callback gets the
     * response as a String.
     */
    private static void requestData(HttpRequest.HttpMethod method,
                                    String path,
                                    RequestParams params,
                                    RequestCallBack<String> callback) {


        // The socket timeout is 30 * 3 * 1000 = 90000 ms, or 90 s, which leaves room for slow file
        // uploads.
        HttpUtils httpUtils = new HttpUtils();
        //设置超时
        httpUtils.configSoTimeout(30 * 3 * 1000);
        httpUtils.send(method, path, params, callback);

    }
}
