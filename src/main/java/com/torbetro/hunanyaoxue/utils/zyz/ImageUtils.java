/*
 * Decodes in two passes: first bounds only, then pixels at the largest power-of-two sample that
 * keeps both sides at least the requested size.
 */
package com.torbetro.hunanyaoxue.utils.zyz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file scaled down to about the requested size.
 */
public class ImageUtils {

    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: 4000×3000 requested at 1000×1000. Sample 2 gives 2000×1500, which fits; sample
        // 4 gives 750 high, which is too small, so 2 is used.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
