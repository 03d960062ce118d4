/*
 * View calls for feedback: add a picture at a position, show a message, return.
 */
package com.torbetro.know_medicine.mvpview;

import com.torbetro.know_medicine.basemvp.BaseView;

public interface FeedBackMvpView extends BaseView {
    void addPic(int position);

    void showMeeage(String msg);

    void backLastActivity();
}
