/*
 * Inflates a layout with no parent, so the XML root's layout parameters are not applied until it
 * is added somewhere.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ViewUtil {

    /**
     * Inflates a layout without a parent.
     */
    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
