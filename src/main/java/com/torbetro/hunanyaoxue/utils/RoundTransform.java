package com.torbetro.hunanyaoxue.utils;

import android.content.Context;

import com.torbetro.common.utils.ImageLoader;

/**
 * Glide transformation with rounded corners; the radius is in dp.
 */
public class RoundTransform extends ImageLoader.RoundTransformation {

    public RoundTransform(Context context, int dp) {
        // The radius is converted to pixels once, with this context's density.
        super(context, DensityUtil.dp2px(context, dp));
    }
}
