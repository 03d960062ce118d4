/*
 * Stand-in for the ImageSelector library (com.yuyh.library.imgsel.config): the picker settings built
 * with ISListConfig.Builder. The stand-in picker honours multiSelect and maxNum; the look settings
 * are kept only so the app can set them.
 */
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public final boolean multiSelect;
    public final boolean rememberSelected;
    public final int maxNum;
    public final boolean needCamera;
    public final boolean needCrop;
    public final String title;
    public final String btnText;
    public final int titleColor;
    public final int titleBgColor;
    public final int btnBgColor;
    public final int btnTextColor;
    public final int statusBarColor;
    public final int backResId;

    private ISListConfig(Builder b) {
        multiSelect = b.multiSelect;
        rememberSelected = b.rememberSelected;
        maxNum = b.maxNum;
        needCamera = b.needCamera;
        needCrop = b.needCrop;
        title = b.title;
        btnText = b.btnText;
        titleColor = b.titleColor;
        titleBgColor = b.titleBgColor;
        btnBgColor = b.btnBgColor;
        btnTextColor = b.btnTextColor;
        statusBarColor = b.statusBarColor;
        backResId = b.backResId;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private boolean rememberSelected = true;
        private int maxNum = 9;
        private boolean needCamera = true;
        private boolean needCrop = false;
        private String title = "图片";
        private String btnText = "确定";
        private int titleColor = 0xFFFFFFFF;
        private int titleBgColor = 0xFF3F51B5;
        private int btnBgColor = 0;
        private int btnTextColor = 0xFFFFFFFF;
        private int statusBarColor = 0xFF303F9F;
        private int backResId = 0;

        public Builder multiSelect(boolean v) { multiSelect = v; return this; }
        public Builder rememberSelected(boolean v) { rememberSelected = v; return this; }
        public Builder maxNum(int v) { maxNum = v; return this; }
        public Builder needCamera(boolean v) { needCamera = v; return this; }
        public Builder needCrop(boolean v) { needCrop = v; return this; }
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) { return this; }
        public Builder title(String v) { title = v; return this; }
        public Builder btnText(String v) { btnText = v; return this; }
        public Builder titleColor(int v) { titleColor = v; return this; }
        public Builder titleBgColor(int v) { titleBgColor = v; return this; }
        public Builder btnBgColor(int v) { btnBgColor = v; return this; }
        public Builder btnTextColor(int v) { btnTextColor = v; return this; }
        public Builder statusBarColor(int v) { statusBarColor = v; return this; }
        public Builder backResId(int v) { backResId = v; return this; }
        public Builder allImagesText(String v) { return this; }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
