package com.torbetro.know_medicine.basemvp;

/**
 * Parent of the know-medicine presenters: holds the screen (view) they drive, attached by
 * acitvity.BaseActivity right after the presenter is made.
 */
public abstract class BasePresenter<V> {

    /**
     * Stays null until attachView runs in BaseActivity.onCreate. A presenter must not use it
     * before that.
     */
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }
}
