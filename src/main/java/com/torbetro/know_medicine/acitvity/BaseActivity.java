package com.torbetro.know_medicine.acitvity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torbetro.know_medicine.basemvp.BasePresenter;
import com.torbetro.know_medicine.basemvp.BaseView;

/**
 * Parent of the know-medicine screens: makes the screen's presenter in onCreate and attaches the
 * screen to it as its view. A screen without presenter (UnityPlayerActivity) returns null.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    protected P mPresenter;

    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }
}
