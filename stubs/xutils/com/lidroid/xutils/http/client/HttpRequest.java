/*
 * Stand-in for xUtils 2 (com.lidroid.xutils.http.client): only the HttpMethod names that
 * HttpUtils.send takes.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        /**
         * Only POST; the xUtils enum also has GET, PUT and DELETE.
         */
        POST
    }

    private HttpRequest() {
    }
}
