package com.torbetro.hunanyaoxue.bean;

/**
 * Every field is a String, so Duration "01:14:43" and Size "1601156599" need parsing before use.
 */
public class PlayInfoBean {

    /**
     * Definition : 1080p
     * ModificationTime : 2018-07-03T17:51:43Z
     * PlayURL : 播放地址
     * Duration : 01:14:43
     * Size : 1601156599
     * StreamType : original
     * Format : mp4
     * JobId : 7388287403
     */

    public String Definition;
    public String ModificationTime;
    public String PlayURL;
    public String Duration;
    /**
     * A String, so sizes above the int range, such as 1601156599 bytes, pass through unchanged.
     */
    public String Size;
    public String StreamType;
    public String Format;
    public String JobId;
}
