/*
 * Handles the feedback screen. addPic relays picture-add events and messages to the view.
 * submitFeedBack sends the text, picture paths, phone and drug identifiers to the server. Server
 * callbacks are posted to a main-looper handler before they touch the view, and a successful
 * submit closes the screen two seconds later.
 */
package com.torbetro.know_medicine.mvppresenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torbetro.know_medicine.Impl.ResultObserver;
import com.torbetro.know_medicine.basemvp.BasePresenter;
import com.torbetro.know_medicine.mvpview.FeedBackMvpView;
import com.torbetro.know_medicine.request.FeedBackRequest;
import com.torbetro.know_medicine.util.NetWorkStatusUtil;

import java.util.List;

/**
 * @ description 反馈页面的  逻辑的处理
 */

public class FeedBackMvpPresenter extends BasePresenter<FeedBackMvpView>{

    private Context mContext;

    public FeedBackMvpPresenter(Context context) {
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());

    }

    public void addPic(boolean isAddPic,int position,String infoMessage){
        if (isAddPic){
            mView.addPic(position);
        }
        // The message is shown whether or not a picture was added.
        if (!TextUtils.isEmpty(infoMessage))
            mView.showMeeage(infoMessage);
    }

    private Handler mHandler;

    private long lastClickTime = 0;
    public void submitFeedBack(String content, List<String> paths,String phone,String pyName,String drugName){
        /**
         * 是否是快速点击
         */
        long currentTime = System.currentTimeMillis();
        // Clicks within 1000 ms of the last accepted one are dropped, and dropped clicks do not
        // move lastClickTime: accepted at 5000, dropped at 5800, accepted at 6100.
        if (currentTime-lastClickTime > 1000){
            lastClickTime = currentTime;
        }else {
            return;
        }
        // The network check comes after the click is accepted, so an offline tap still starts a
        // new 1000 ms window.
        if (!NetWorkStatusUtil.isNetworkAvailable(mContext)){
            mView.showMeeage("当前无网络,请检查网络");
            return;
        }

        mView.showLoading();
        new FeedBackRequest().feedbackToService(content, paths, phone, pyName,drugName, new ResultObserver() {
            @Override
            public void result(Object o) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        mView.showMeeage("谢谢亲的反馈，我们会更加努力");
                    }
                });

                // This is scheduled right after the thank-you message, so the screen closes about
                // 2000 ms after the result arrives.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.backLastActivity();
                    }
                },2000);

            }
            @Override
            public void error(final String errMsg) {
                super.error(errMsg);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        // An empty error message falls back to a generic failure text.
                        if (!TextUtils.isEmpty(errMsg))
                            mView.showMeeage(errMsg);
                        else
                            mView.showMeeage("反馈失败，请稍后重试");
                    }
                });

            }
        });
    }
}
