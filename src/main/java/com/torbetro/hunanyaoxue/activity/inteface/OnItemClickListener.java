/*
 * Callback receiving only the position of a clicked item.
 */
package com.torbetro.hunanyaoxue.activity.inteface;

public interface OnItemClickListener {
    void onItemClick(int position);
}
