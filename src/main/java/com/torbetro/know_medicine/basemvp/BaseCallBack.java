/*
 * Generic callback contract: a typed success result, a failure message, or a bare error.
 */
package com.torbetro.know_medicine.basemvp;

public interface BaseCallBack<T> {

    void onSuccess(T t);

    void onFailure(String msg);

    void onError();
}
