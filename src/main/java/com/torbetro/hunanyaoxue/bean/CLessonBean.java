/*
 * Holds one lesson's playback record: the nested play-info tree, progress and time fields kept as
 * strings, and an int status.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class CLessonBean {


    public PlayinfoBean playinfo;
    public String lesson_id;
    public String total_duration;
    public String course_id;
    public String time;
    public String schedule;
    public int status;
    public String record_id;

    public static class PlayinfoBean implements Serializable {
        public PlayInfoListBean PlayInfoList;
    }

    /**
     * Adds one more level of nesting, so the full path to the entries is
     * playinfo.PlayInfoList.PlayInfo.
     */
    public static class PlayInfoListBean implements Serializable {
        public List<PlayInfoBean> PlayInfo;
    }
}
