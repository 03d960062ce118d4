package com.torbetro.hunanyaoxue.utils.address;

import android.app.Activity;

/**
 * Province/city/area pick of a screen; the chosen names go to its CallBack. EditPersionInfoActivity
 * only registers itself (its onChoose is empty) and opens no pick, so nothing is kept here.
 */
public class AreaPickHelper {

    public AreaPickHelper(Activity activity) {
    }

    public void setCallBack(CallBack callBack) {
    }

    /**
     * Gets the chosen province, city and area names, in that order.
     */
    public interface CallBack {
        void onChoose(String province, String city, String area);
    }
}
