/*
 * Stand-in for the ImageSelector library (com.yuyh.library.imgsel.common): the app-supplied loader
 * that ISNav.init takes and ISNav.displayImage uses to draw a picture into an ImageView.
 */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
