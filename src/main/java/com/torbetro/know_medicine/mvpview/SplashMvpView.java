/*
 * Splash view calls: handle a recognition click and set up the layout.
 */
package com.torbetro.know_medicine.mvpview;

import com.torbetro.know_medicine.basemvp.BaseView;

public interface SplashMvpView extends BaseView {
    void clickRecognition();

    void setLayout();
}
