/*
 * Declares the calls a presenter makes into its view: guide pages and their dot states, content
 * strings, messages, a finished download's name and model path, two picture-visibility switches,
 * two image URL and name pairs, and key and value arrays for feedback.
 */
package com.torbetro.know_medicine.mvpview;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.torbetro.know_medicine.basemvp.BaseView;

import java.io.Serializable;
import java.util.List;

public interface DetailDisplayMvpView extends BaseView {
    void setGuideData(List<View> views);

    void setGuideDot(List<Boolean> peaceDot);

    void setContentData(List<String> dataList);

    void showMessage(String data);

    void downloadFinish(String drugName, String modelPath);

    void isShowSimilar(boolean isShow, boolean isGray, Drawable picDrawable);

    void isShowDefaultPic(boolean isShow);

    void setSimilarity(String imageUrlOne, String nameOne , String imageUrlTwo, String nameTwo );

    void toFeedBack(String[] strings, Serializable[] serializables);
}
