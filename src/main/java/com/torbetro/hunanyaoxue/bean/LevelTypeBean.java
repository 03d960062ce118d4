package com.torbetro.hunanyaoxue.bean;

import java.util.List;

/**
 * getInstance never assigns mBean, so it returns null unless mBean is set elsewhere.
 */
public class LevelTypeBean {
    public List<RegisterTypeBean>typeBeanList;
    private static LevelTypeBean mBean;
    private LevelTypeBean(){}
    public static LevelTypeBean getInstance(){
        return mBean;
    }
}
