/*
 * Decides the first screen at launch from a stored first-run flag, and forwards the recognition
 * button to the view.
 */
package com.torbetro.know_medicine.mvppresenter;

import android.content.Context;

import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.know_medicine.basemvp.BasePresenter;
import com.torbetro.know_medicine.mvpview.SplashMvpView;

/**
 * @ description 启动页面的展示
 */

public class SplashMvpPresenter extends BasePresenter<SplashMvpView> {

    private Context mContext;
    public SplashMvpPresenter(Context context){
        mContext = context;
    }
    /**
     * 点击进去到  识别的界面
     */
    public void clickRecognition(){
        mView.clickRecognition();

    }

    /**
     * 初始化数据的 ，判断显示哪一个界面
     */
    public void init(){
        // A missing flag defaults to true, so a fresh install shows the layout; false goes
        // straight to recognition.
        boolean isFrist = SPUtil.getBoolean(mContext, "SPUTIL_FIRST_IN",true);
        if (isFrist){
            mView.setLayout();
        }else {
            mView.clickRecognition();
        }
    }
}
