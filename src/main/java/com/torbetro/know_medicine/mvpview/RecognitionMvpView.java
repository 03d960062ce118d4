/*
 * Recognition view calls: show a message, handle capture and local clicks, set a drug name.
 */
package com.torbetro.know_medicine.mvpview;

import com.torbetro.know_medicine.basemvp.BaseView;

public interface RecognitionMvpView extends BaseView {
    void showMessage(String data);

    void clickCapture();

    void clickToLocal();

    void setData(String drugName);
}
