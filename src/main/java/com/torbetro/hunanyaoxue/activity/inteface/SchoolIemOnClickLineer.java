/*
 * Callback that AddressListAdapter invokes with a clicked view, its position, an int type and
 * extras.
 */
package com.torbetro.hunanyaoxue.activity.inteface;

import android.view.View;

public interface SchoolIemOnClickLineer {
    void schoolItemonClick(View view, int position, int type, Object... args);
}
