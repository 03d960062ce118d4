package com.torbetro.hunanyaoxue.utils.address;

import android.app.Activity;

/**
 * Province/city/area pick of a screen; the chosen names go to its CallBack.
 */
public class AreaPickHelper {
    private final Activity mActivity;
    private CallBack mCallBack;

    public AreaPickHelper(Activity activity) {
        mActivity = activity;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onChoose(String province, String city, String area);
    }
}
