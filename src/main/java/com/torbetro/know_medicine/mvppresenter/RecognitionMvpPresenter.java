/*
 * Runs image recognition for the home screen. It sends a picture path and type to the recognition
 * request, then hands the returned string or an error message to the view on the main looper. It
 * also forwards the two entry actions, opening the local gallery and taking a photo; only the
 * photo action is throttled.
 */
package com.torbetro.know_medicine.mvppresenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torbetro.know_medicine.Impl.ResultObserver;
import com.torbetro.know_medicine.basemvp.BasePresenter;
import com.torbetro.know_medicine.mvpview.RecognitionMvpView;
import com.torbetro.know_medicine.request.RecognitionPicRequest;
import com.torbetro.know_medicine.util.NetWorkStatusUtil;

/**
 * @ description 首页的识别管理器
 *
 */
public class RecognitionMvpPresenter extends BasePresenter<RecognitionMvpView> {


    private long lastClickTime = 0;
    private RecognitionPicRequest mRequest;
    private Handler mHandler;

    public RecognitionMvpPresenter() {
        mRequest = new RecognitionPicRequest();
        // Looper.getMainLooper lets this handler be built on any thread while its posts still run
        // on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 图片识别
     * @param picPath  图片的地址
     * @param type     图片的类型
     */
    public void recognitionByService(final Context context, String picPath, int type){

        if (!NetWorkStatusUtil.isNetworkAvailable(context)){
            mView.showMessage("当前无网络,请检查网络");
            return;
        }

        // Loading starts only after the network check passes, and both the result and error
        // callbacks hide it.
        mView.showLoading();


        mRequest.picRecognitionRequest(context, picPath, type,new ResultObserver<String>() {
            /**
             * 数据结果的  回调 方法处理
             * @param data
             */
            @Override
            public void result(final String data) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        // The raw result string goes to the view unchanged.
                        mView.setData(data);
                    }
                });

            }

            /**
             *  错误的回调
             * @param errMsg
             */
            @Override
            public void error(final String errMsg) {
                super.error(errMsg);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        mView.showMessage(errMsg);
                    }
                });

            }
        });

    }

    /**
     * 跳转到本地图库
     */
    public void turnToLoacalPic(){
        mView.clickToLocal();
    }

    /**
     * 点击拍照
     */
    public void clickCapture(){
        long currentTime = System.currentTimeMillis();
        // A tap within 1000 ms of the last accepted one is ignored, and the ignored tap does not
        // reset the window.
        if (currentTime-lastClickTime > 1000){
            lastClickTime = currentTime;
        }else {
            return;
        }
        mView.clickCapture();
    }
}
