/*
 * Minimum contract for every view: show and hide a loading indicator.
 */
package com.torbetro.know_medicine.basemvp;

/**
 * 所有的view的 父类。
 */

public interface BaseView {
    void showLoading();
    void hideLoading();
}
