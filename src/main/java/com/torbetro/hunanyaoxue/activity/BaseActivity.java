/*
 * Base for the app's activities. onCreate prepares the status bar as the subclass chooses through
 * three hooks, then runs the setup hooks; onResume and onPause report to the Umeng analytics
 * agent. Shared helpers show one loading dialog at a time and start other activities with optional
 * Serializable extras, plainly or for a result.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.StatusBarUtil;
import com.torbetro.hunanyaoxue.utils.StatusBarUtils;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

/**
 * Base activity: sets up the status bar, then calls initView, initData, setListener and
 * getIntentInfo in that order.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Simple name of the runtime subclass, not of BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set before any hook runs, so subclasses can use it from initView on.
     */
    protected Context context;

    protected AlertDialog progressDialog;

    protected     LayoutInflater   inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       // getDoBar returning true leaves the status bar untouched; otherwise isBarTrans picks a
       // transparent bar or a colored one from getStatusBarTintResource, white unless overridden.
       if (!getDoBar()){
           if (isBarTrans()){
               StatusBarUtils.setWindowStatusBarTransepart(this);
           }else {
               StatusBarUtil.addStatusViewWithColor(this,getStatusBarTintResource());
               StatusBarUtil.setStatusBarLightMode(this);
           }
       }



        // initData runs before setListener, so requests started there may be under way before
        // listeners exist; getIntentInfo runs last, so it can use views made in initView.
        initView(savedInstanceState);
        initData();
        setListener();
        getIntentInfo();
    }

    protected boolean getDoBar() {
        return false;
    }

    protected boolean isBarTrans(){
        return false;
    }

    protected int getStatusBarTintResource() {
        return R.color.color_white;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    protected void getIntentInfo(){
    }

    /**
     * Runs from onResume, after the analytics call.
     */
    protected void doSomethingAtResume() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Any dialog of this helper still showing is dismissed and replaced, so at most one is
     * visible; it shows the fixed text 正在加载, closes on back, and ignores touches outside.
     */
    public void showProgressDialog(String title, String message) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        progressDialog = new DialogFactory.LoginDialogBuilder(this)
                .message("正在加载")
                .imageViewId(R.mipmap.jiazai)
                .hasAnimation(true)
                .build()
                .create();
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // A failure to show is only logged; progressDialog still refers to the new dialog.
        try {
            progressDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Analytics failures are logged and never stop the resume, and doSomethingAtResume
            // still runs.
            MobclickAgent.onResume(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        doSomethingAtResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPause(this);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    public void dismissProgressDialog() {
        try {
            if(progressDialog!=null){
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * 跳转到其他Activity，而不传递任何信息
     */
    protected void skip(Class<?> clazz, boolean isFinish) {
        startActivity(new Intent(this, clazz));
        if (isFinish) {
            finish();
        }
    }

    /**
     * 跳转到其他Activity，而仅传递一个信息 (a String or any other Serializable); an empty key sends
     * no extra.
     */
    protected void skip(String key, Serializable value, Class<?> clazz, boolean isFinish) {
        skip(new String[]{key}, new Serializable[]{value}, clazz, isFinish);
    }

    /**
     * 跳转到其他Activity，并传递多个信息; pairs with an empty key or a null value are skipped.
     */
    protected void skip(String[] key, Serializable[] value, Class<?> clazz, boolean isFinish) {
        startActivity(intentWith(key, value, clazz));
        if (isFinish) {
            finish();
        }
    }

    protected void skipForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    protected void skipForResult(String[] key, Serializable[] value, Class<?> clazz, int requestCode) {
        startActivityForResult(intentWith(key, value, clazz), requestCode);
    }

    /**
     * key and value are paired by index, so value needs at least as many entries as key. Example:
     * keys {"id", "name"} with values {5, null} put only id = 5.
     */
    private Intent intentWith(String[] key, Serializable[] value, Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        for (int i = 0; i < key.length; i++) {
            if (!TextUtils.isEmpty(key[i]) && value[i] != null) {
                intent.putExtra(key[i], value[i]);
            }
        }
        return intent;
    }
}
