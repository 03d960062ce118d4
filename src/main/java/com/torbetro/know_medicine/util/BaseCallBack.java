/*
 * Base for HTTP callbacks that records the type argument T of its concrete subclass, for code that
 * converts a reply into T; subclasses handle a success, an error code and a transport failure.
 */
package com.torbetro.know_medicine.util;

import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class BaseCallBack<T> {
    public Type mType;

    public BaseCallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * For new BaseCallBack<String>() {} this returns String; the request classes extend
     * BaseCallBack raw, so their mType is null.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // raw subclass: no type argument available
        if (superclass instanceof Class) {
            return null;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int code);

    public abstract void onFailure(Call call, IOException e);
}
