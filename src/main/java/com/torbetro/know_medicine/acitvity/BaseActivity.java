package com.torbetro.know_medicine.acitvity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;

import com.torbetro.know_medicine.basemvp.BasePresenter;
import com.torbetro.know_medicine.basemvp.BaseView;

/**
 * Parent of the know-medicine screens: makes the screen's presenter in onCreate and attaches the
 * screen to it as its view. A screen without presenter (UnityPlayerActivity) returns null. It also
 * holds the loading dialog and the toast the views show.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    protected P mPresenter;
    private final CustomDialogUtil mLoading = new CustomDialogUtil();

    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPresenter runs before the subclass's own onCreate body, so the presenter already
        // exists when that body calls it.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // The cast is unchecked. A subclass must itself implement V, or the presenter fails
            // with ClassCastException when it first calls the view.
            mPresenter.attachView((V) this);
        }
    }

    public void showLoading() {
        mLoading.showDialog(this);
    }

    protected void showLoading(String message) {
        mLoading.showDialog(this, message);
    }

    public void hideLoading() {
        mLoading.dismissDialog();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
