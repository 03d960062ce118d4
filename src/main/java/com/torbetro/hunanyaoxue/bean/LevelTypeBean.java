package com.torbetro.hunanyaoxue.bean;

import java.util.List;

/**
 * getInstance creates mBean on first use and returns the shared instance.
 */
public class LevelTypeBean {
    public List<RegisterTypeBean>typeBeanList;
    private static LevelTypeBean mBean;
    private LevelTypeBean(){}
    public static LevelTypeBean getInstance(){
        if (mBean == null) {
            mBean = new LevelTypeBean();
        }
        return mBean;
    }
}
