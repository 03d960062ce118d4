package com.torbetro.know_medicine.Impl;

/**
 * The outcome of a know-medicine request, on OkHttp's thread: result, or error with the text to
 * show.
 */
public abstract class ResultObserver<T> {

    public abstract void result(T t);

    /**
     * Empty by default, so callers that ignore failures need not override it.
     */
    public void error(String errMsg) {
    }
}
