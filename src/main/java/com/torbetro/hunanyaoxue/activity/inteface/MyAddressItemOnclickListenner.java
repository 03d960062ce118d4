/*
 * Callback receiving a clicked view, its position, an int type and optional extra arguments.
 */
package com.torbetro.hunanyaoxue.activity.inteface;

import android.view.View;

public interface MyAddressItemOnclickListenner {
    void MyAddressItemOnclick(View view, int position, int type, Object... args);
}
