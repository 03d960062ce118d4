/*
 * Holds a lecture room: the room's own info, a live entry and a list of ware entries with video
 * data. getMarjorString is a static helper that joins a list of strings for display.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class LectureClassRoomBean implements Serializable {


    /**
     * info uses the nested InfoBean declared below, which shadows the top-level InfoBean class
     * inside this file.
     */
    public InfoBean info;
    public LiveListBean liveList;
    public List<WareListBean> wareList;


    /**
     * Appends '、' after each entry and then drops the final character. For ["A", "B"] the loop
     * builds "A、B、" and the trim gives "A、B". A null or empty list yields "". Concatenation in a
     * loop makes a new string per entry.
     */
    public static String getMarjorString(List<String> marjorList) {
        String marjorString = "";
        if (null != marjorList && marjorList.size() > 0) {
            for (String s : marjorList) {
                marjorString += s + "、";
            }
        }
        // The length is above 0 only after the loop has run, so the cut always removes a trailing
        // separator and never content.
        if (marjorString.length() > 0)
            marjorString = marjorString.substring(0, marjorString.length() - 1);
        return marjorString;
    }

    public static class InfoBean implements Serializable {

        public int id;
        public String name;
        public String desc;
        public String imgUrl;
        public List<String> major;
    }

    public static class LiveListBean implements Serializable{
        public String id;
        public String livename;
        public String roomId;
        public String name;
        public String number;
        public String live;
        public String imgUrl;
        public String link;
    }

    public static class WareListBean implements Serializable {

        public String key;
        public String time_start;
        public String time_end;
        public String text;
        public String lesson;
        public String num;
        /**
         * videoUrl holds image and link hrefs and a duration for this entry. info lists its video
         * and room ids.
         */
        public VideoUrlBean videoUrl;
        public String name;
        public String video_history_id;
        public String video_history_name;

        public List<VideoInfoBean> info;
        public String courseId;
        public String roomId;


        public static class VideoUrlBean implements Serializable {

            public String img_href;
            public String link_href;
            public String duration;
        }

        /**
         * Each element pairs a cc_videoid or cc_liveid with a roomId, all strings.
         */
        public static class VideoInfoBean implements Serializable{


            public String cc_videoid;
            public String cc_liveid;
            public String roomId;
        }
    }
}
