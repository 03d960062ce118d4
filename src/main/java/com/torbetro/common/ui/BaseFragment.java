/*
 * Base fragment that turns setUserVisibleHint calls into first-visible and visibility-change
 * callbacks for subclasses. It also sends network requests whose results come back to it as a
 * ResponseHandlerListener. initVariable resets the visibility flags in both onCreate and
 * onDestroy. Callbacks are held back until onViewCreated has stored rootView, so subclasses can
 * touch their views inside them. The progress dialog and error hooks are empty here, for
 * subclasses to override.
 */
package com.torbetro.common.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.torbetro.common.wrapper.okhttp.OkHttpWrapper;
import com.torbetro.common.wrapper.okhttp.ResponseHandlerListener;
import com.torbetro.common.wrapper.okhttp.ResponseProcessor;
import com.torbetro.common.wrapper.request.BaseRequestEntity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class BaseFragment extends Fragment implements DialogInterface.OnCancelListener, ResponseHandlerListener {


   /**
    * fragment标签
    */
    private static final String TAG = BaseFragment.class.getSimpleName();


    /**
     * 第一次可见
     */
    private boolean isFirstVisible;


    /**
     * Fragment当前状态是否可见
     */
    private boolean isFragmentVisible;


    /**
     * 是否重用view
     */
    private boolean isReuseView;


    /**
     * 真是的view
     */
    private View rootView;

    /**
     * 可见监听
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onViewCreated are dropped here. onViewCreated then checks
        // getUserVisibleHint and replays them once rootView is set.
        if (rootView == null) {
            return;
        }
        //可见，并且没有加载过
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        // onFragmentVisibleChange(true) fires on every true hint, even when already visible. False
        // fires only on a visible-to-hidden change: hints true, false, false give the callbacks
        // true, false.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        } else if (isFragmentVisible){
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //如果setUserVisibleHint()在rootView创建之前调用时，那么
        //就等到rootView创建完后才回调onFragmentVisibleChange(true)
        //保证onFragmentVisibleChange()的回调发生在rootView创建完成之后，以便支持ui操作
        if (rootView == null) {
            // rootView is cleared only by initVariable in onCreate and onDestroy, not in
            // onDestroyView. When the view is rebuilt for the same instance, this branch is
            // skipped and no visibility callback is replayed.
            rootView = view;
            //如果此时已可见
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        //是否重用view,true为是，false为否
        if (isReuseView && rootView != null) {
            // This reassigns only the local parameter, so super.onViewCreated receives the stored
            // rootView.
            view = rootView;
        }
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
    }




    /**
     * Runs from onCreate and again from onDestroy, so a reused instance starts with first-visible
     * pending and view reuse on.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }





    /**
     * 是否需要重用view
     *
     * @param isReuse true重用，false不重用
     */
    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }


    /**
     * Fragment当前是否可见
     *
     * @return true可见，false不可见
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }


    /**
     * Fragment第一次可见时回调
     */
    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean visible){

    }

    /*----------请求-------------*/

    public void makeRequest(final BaseRequestEntity request) {
        // The failure path closes the progress dialog; showProgressDialog and closeProgressDialog
        // are empty in this class.
        showProgressDialog();
        OkHttpWrapper.makeDataRequest(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on the main thread (OkHttpWrapper.makeDataRequest posts it); the code 0
                // marks a transport failure.
                closeProgressDialog();
                handleErrorResponse(request.getAction(), 0, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Nothing on this path closes the progress dialog; the response goes to
                // ResponseProcessor with this fragment in both listener roles.
                ResponseProcessor.processor(request, response, BaseFragment.this, BaseFragment.this);
            }
        });
    }



    //显示Toast提示信息
    public void showToast(final String message){
        // getActivity() returns null once the fragment is detached, so call this only while
        // attached.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * 取消Progress Dialog的事件监听
     *
     * @param dialog 对话框
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        closeProgressDialog();
    }

    /**
     * 显示加载中对话框
     */
    public void showProgressDialog() {}

    /**
     * 关闭对话框
     */
    public void closeProgressDialog() {}





    /**
     * makeRequest calls this with code 0 for transport failures. It is empty here, so errors have
     * no effect unless a subclass overrides it.
     */
    @Override
    public void handleErrorResponse(String dataRequestType, int code, String message) {

    }
}
