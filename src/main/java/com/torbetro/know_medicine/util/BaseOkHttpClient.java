/*
 * Collects URL, method, parameters and multipart parts in a Builder, then turns them into an
 * OkHttp Request. GET carries params as a query string; POST sends params as JSON or form fields,
 * or, after pic(), sends only the multipart parts. enqueue hands the client and its callback to
 * the OkHttpManage singleton.
 */
package com.torbetro.know_medicine.util;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseOkHttpClient {
    /**
     * All request state lives in the builder; the client only reads it.
     */
    private Builder mBuilder;
    /**
     * Every file part is labeled image/png.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    private BaseOkHttpClient(Builder builder) {
        mBuilder = builder;
    }

    public Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        // == works here because method is only ever assigned the literals GET and POST, which
        // share interned instances.
        if (mBuilder.method == "GET") {
            builder.url(buildGetRequestParam());
            builder.get();
        } else if (mBuilder.method == "POST") {
            builder.url(mBuilder.url);
            try {
                if (!mBuilder.isHasPic) {
                    builder.post(buildPostRequestParam());
                } else {
                    builder.post(buildPicPostRequestParam());
                }
            } catch (JSONException e) {
                // If the JSON body fails to build, no body is attached and the request keeps
                // Request.Builder's default GET.
                e.printStackTrace();
            }
        }


        return builder.build();
    }

    private String buildGetRequestParam() {
        // Without params the URL is used as given; otherwise each pair is appended encoded, e.g.
        // /a with key q and value x y gives /a?q=x%20y, and null values become empty.
        if (mBuilder.params.size() <= 0) {
            return mBuilder.url;
        }
        Uri.Builder uriBuilder = Uri.parse(mBuilder.url).buildUpon();
        for (RequestParameter requestParameter : mBuilder.params) {
            uriBuilder.appendQueryParameter(requestParameter.getKey(), requestParameter.getObj() == null ? "" : requestParameter.getObj().toString());
        }
        return uriBuilder.build().toString();
    }

    private RequestBody buildPostRequestParam() throws JSONException {
        RequestBody body;
        // post() and json() both set isJsonParam and form() leaves it unchanged, so a POST built
        // through them is sent as JSON.
        if (mBuilder.isJsonParam) {
            JSONObject jsonObject = new JSONObject();
            for (RequestParameter requestParameter : mBuilder.params) {
                // JSONObject.put removes the key when the value is null, so null params are left
                // out.
                jsonObject.put(requestParameter.getKey(), requestParameter.getObj());
            }
            String jsonStr = jsonObject.toString();

            MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
            body = RequestBody.create(jsonType, jsonStr);
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (RequestParameter requestParameter : mBuilder.params) {
                formBuilder.add(requestParameter.getKey(), requestParameter.getObj() == null ? "" : requestParameter.getObj().toString());
            }
            body = formBuilder.build();
        }
        return body;
    }

    /**
     * Only the multipart parts are sent; values added with addParam are not part of this body.
     */
    private RequestBody buildPicPostRequestParam() throws JSONException {
        return mBuilder.multipartBodyBuilder.build();
    }

    /**
     * Builds nothing itself; the client and callback go to the OkHttpManage singleton.
     */
    public void enqueue(BaseCallBack callBack) {
        OkHttpManage.getInstance().request(this, callBack);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Defaults to GET with no URL; url must be set first, because Request.Builder cannot build
     * without one.
     */
    public static class Builder {
        private String url;
        private String method = "GET";
        private boolean isJsonParam;
        private boolean isHasPic;
        private List<RequestParameter> params = new ArrayList<>();

        /**
         * Shared by every addPicParam call, so parts accumulate in call order in one
         * multipart/form-data body.
         */
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        private Builder() {

        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }

        public Builder form() {
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder get() {
            method = "GET";
            return this;
        }

        public Builder post() {
            method = "POST";
            isJsonParam = true;
            return this;
        }

        public Builder json() {
            isJsonParam = true;
            return post();
        }

        /**
         * Sets the picture flag before post(), which makes the request a POST whose body is the
         * multipart parts.
         */
        public Builder pic() {
            isHasPic = true;
            return post();
        }

        public Builder addParam(String key, Object obj) {
            if (params == null) {
                params = new ArrayList<>();
            }
            params.add(new RequestParameter(key, obj));
            return this;
        }

        public Builder addPicParam(Map<String, File> map) {
            if (params == null) {
                params = new ArrayList<>();
            }
            if (map != null) {
                // HashMap iteration order is unspecified, so pic1 and pic2 may enter the body in
                // any order.
                for (String key : map.keySet()) {
                    File file = map.get(key);
                    multipartBodyBuilder.addFormDataPart(key, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                }
            }
            return this;
        }

        public Builder addPicParam(String key, File file) {
            if (params == null) {
                params = new ArrayList<>();
            }
            multipartBodyBuilder.addFormDataPart(key, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            return this;
        }

        /**
         * Adds a plain text field to the multipart body, not to params.
         */
        public Builder addPicParam(String key, String str) {
            if (params == null) {
                params = new ArrayList<>();
            }
            multipartBodyBuilder.addFormDataPart(key, str);
            return this;
        }

    }

}
