package com.torbetro.know_medicine.Impl;

/**
 * Taps in the feedback picture grid: a cell (isAdd for the add cell, with the picture count and
 * the toast to show when full) and a delete mark.
 */
public interface PicListener {

    void onListner(boolean isAdd, int num, String toast);

    void onDeleteListner(int num);
}
