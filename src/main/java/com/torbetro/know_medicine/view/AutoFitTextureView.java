/*
 * Sizes a TextureView to a fixed width-to-height ratio within the space its parent offers; until
 * setAspectRatio receives two nonzero values it simply takes the full offered size.
 */
package com.torbetro.know_medicine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {

    /**
     * 尺寸的长宽比
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the ratio and requests a new layout so onMeasure applies it; only the proportion
     * matters, so 4 and 3 act like 1600 and 1200.
     */
    public void setAspectRatio(int width, int height) {
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
            if (0 == mRatioWidth || 0 == mRatioHeight) {
                setMeasuredDimension(width, height);
            } else {
                Log.e("-------","----11---"+width+"---"+height+"----"+mRatioWidth+"---"+mRatioHeight+"----"+(mRatioWidth * height / mRatioHeight));
                // A wider offered area keeps its width and derives the height, otherwise height is
                // kept, so the result covers the area and can exceed it: 1920 by 1000 at 4:3
                // measures 1920 by 1440.
                if ((width*1.0/height) > (mRatioWidth*1.0 / mRatioHeight)) {
                    setMeasuredDimension(width, mRatioHeight * width /mRatioWidth);
                } else {
                    setMeasuredDimension(mRatioWidth * height /mRatioHeight, height);
                }
            }
    }
}
