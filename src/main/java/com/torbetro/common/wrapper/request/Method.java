package com.torbetro.common.wrapper.request;

/**
 * HTTP method of OkHttpWrapper.makeRequest / makeJSONRequest.
 */
public enum Method {
    /**
     * Anything but GET is sent as POST.
     */
    GET, POST
}
