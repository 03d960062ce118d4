/*
 * Sizes a player view from the current screen orientation and a size string such as "80%".
 * isPortrait reads the application's configuration, and getScreenSizeParams uses it to choose the
 * area the player may fill. It then fits the video's aspect ratio into that area and applies the
 * percentage.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.res.Configuration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.torbetro.hunanyaoxue.HNYXApplication;

public class PlayerUtil {
    /**
     * 判断是否竖屏
     *
     * @return
     */
    public static boolean isPortrait() {

        // Any orientation other than landscape, including undefined, counts as portrait.
        return HNYXApplication.getContext().getResources().getConfiguration().orientation!= Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     *  根据原始宽高返回 屏幕宽高参数
     * @param mWindowManager
     * @param playerSize
     * @param playerWidth
     * @param playerHeight
     * @return
     */
    public static RelativeLayout.LayoutParams getScreenSizeParams(WindowManager mWindowManager, String playerSize, int playerWidth, int playerHeight) {
        //根据不同方向，播放器控制器大小占屏幕
        int windowPlayerWidth;
        int windowPlayerHeight;
        // Portrait gives full width and 2/5 of the height, and landscape gives the whole screen.
        // For example, a 1080x1920 portrait screen gives a 1080x768 area.
        if (PlayerUtil.isPortrait()) {
            windowPlayerWidth = mWindowManager.getDefaultDisplay().getWidth();
            windowPlayerHeight = mWindowManager.getDefaultDisplay().getHeight() * 2 / 5;//默认为屏幕高度的2/5
        } else {
            windowPlayerWidth = mWindowManager.getDefaultDisplay().getWidth();
            windowPlayerHeight = mWindowManager.getDefaultDisplay().getHeight();
        }

        int calculateWidth = windowPlayerWidth;
        int calculateheight = windowPlayerHeight;
        // indexOf > 0 needs at least one character before '%'. Without '%', or with '%' first, the
        // whole area is returned unscaled.
        if (playerSize.indexOf("%") > 0) {
            //根据真实数据比例除以屏幕比例 取最小值，让全部数据在屏幕范围内，缩放比例
            float scale;
            // A zero width or height falls back to 600x400, a 3:2 ratio.
            int w = playerWidth == 0 ? 600 : playerWidth;//默认宽度
            int h = playerHeight == 0 ? 400 : playerHeight;//默认高度

            // If the video exceeds the area in either dimension, it is divided by the larger ratio
            // to shrink it. Otherwise it is multiplied by the smaller ratio to enlarge it. Either
            // way the aspect ratio is kept and the result fits. Example: area 1080x768, video
            // 600x400 fits, scale = min(1.8, 1.92) = 1.8, result 1080x720.
            if (w > windowPlayerWidth || h > windowPlayerHeight) {
                scale = Math.max(w / (float) windowPlayerWidth,
                        h / (float) windowPlayerHeight);
                calculateWidth = (int) Math.ceil(w / scale);
                calculateheight = (int) Math.ceil(h / scale);
            } else {
                scale = Math.min(windowPlayerWidth / (float) w,
                        windowPlayerHeight / (float) h);
                calculateWidth = (int) Math.ceil(w * scale);
                calculateheight = (int) Math.ceil(h * scale);
            }

            //String转int 比例值
            int sizePercent = ParamsUtil.getInt(playerSize.substring(0, playerSize.indexOf("%")));
            calculateWidth = calculateWidth * sizePercent / 100;
            calculateheight = calculateheight * sizePercent / 100;
        }
        return new RelativeLayout.LayoutParams(calculateWidth, calculateheight);
    }
}
