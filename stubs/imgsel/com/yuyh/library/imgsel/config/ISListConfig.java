/*
 * Stand-in for the ImageSelector library (com.yuyh.library.imgsel.config): the picker settings built
 * with ISListConfig.Builder. The stand-in picker honours multiSelect and maxNum.
 */
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public final boolean multiSelect;
    public final int maxNum;
    /**
     * Not read here; the library offers a camera tile.
     */
    public final boolean needCamera;

    private ISListConfig(Builder b) {
        multiSelect = b.multiSelect;
        maxNum = b.maxNum;
        needCamera = b.needCamera;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private int maxNum = 9;
        private boolean needCamera = true;

        public Builder multiSelect(boolean v) { multiSelect = v; return this; }
        public Builder maxNum(int v) { maxNum = v; return this; }
        public Builder needCamera(boolean v) { needCamera = v; return this; }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
