/*
 * Holds one key with a value of any type; both are set once in the constructor and cannot be
 * changed.
 */
package com.torbetro.know_medicine.util;

/**
 * One parameter of a BaseOkHttpClient request.
 */
public class RequestParameter {

    private final String key;
    private final Object obj;

    public RequestParameter(String key, Object obj) {
        this.key = key;
        this.obj = obj;
    }

    public String getKey() {
        return key;
    }

    public Object getObj() {
        return obj;
    }
}
