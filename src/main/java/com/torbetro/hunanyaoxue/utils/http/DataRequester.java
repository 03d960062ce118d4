/*
 * Collects the method, URL and parameters in a Builder and freezes them into a DataRequester.
 * create() then makes the HttpUtils client that requestData sends through.
 */
package com.torbetro.hunanyaoxue.utils.http;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One xUtils request: new Builder().method(..).url(..).addParams(..).build().create()
 * .requestData(callback). The parameters go in the body; the callback runs on the main thread.
 */
public class DataRequester {

    /**
     * Only the socket read timeout is set; the connection timeout stays at the library default.
     */
    private static final int SO_TIMEOUT_MS = 30 * 1000;

    private final HttpRequest.HttpMethod method;
    private final String url;
    private final Map<String, String> params;
    private HttpUtils httpUtils;

    private DataRequester(Builder builder) {
        method = builder.method;
        url = builder.url;
        // The Builder's map itself is kept, not a copy, so addParams on the same Builder after
        // build still changes what this request sends.
        params = builder.params;
    }

    /**
     * This must run before requestData, because httpUtils stays null until it does.
     */
    public DataRequester create() {
        httpUtils = new HttpUtils();
        httpUtils.configSoTimeout(SO_TIMEOUT_MS);
        return this;
    }

    public <T> void requestData(RequestCallBack<T> callBack) {
        RequestParams requestParams = new RequestParams();
        // Every parameter goes in the body, even for GET, in the order it was added.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.addBodyParameter(entry.getKey(), entry.getValue());
        }
        httpUtils.send(method, url, requestParams, callBack);
    }

    public static class Builder {
        private HttpRequest.HttpMethod method;
        private String url;
        /**
         * Insertion order is kept. Adding a key again replaces its value but keeps its first
         * position.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder method(HttpRequest.HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public DataRequester build() {
            return new DataRequester(this);
        }
    }
}
