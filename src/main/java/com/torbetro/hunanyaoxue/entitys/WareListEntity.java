/*
 * Describes one item of a course's material list, as held by LiveCourseEntity. Each item carries
 * an order and hidden flag, course and company ids, an offline URL, start and end times, a video
 * history id and name, timestamps, and a list of InfoBean entries. This class and the static
 * nested InfoBean both implement Serializable, so a LiveCourseEntity can be serialized together
 * with its items and their info. All members are plain accessors with no checks or copies.
 */
package com.torbetro.hunanyaoxue.entitys;

import java.io.Serializable;
import java.util.List;

public class WareListEntity implements Serializable {

    /**
     * listorder : 0
     * is_hidden : 1
     * formal_course_id : 2
     * company_id : 6
     * time_start : 0
     * time_end : 0
     */

    private int listorder;
    /**
     * An int flag; the sample shows 1.
     */
    private int is_hidden;
    private int formal_course_id;
    /**
     * A String even though the sample shows the number 6, so code that needs a number must parse
     * it.
     */
    private String company_id;
    private String offline_url;
    /**
     * Ints here, both 0 in the sample, unlike the text times in LiveCourseEntity.
     */
    private int time_start;
    private int time_end;
    private int video_history_id;
    private String video_history_name;
    /**
     * create_time and update_time are kept as raw text.
     */
    private String create_time;
    private String update_time;

    /**
     * Null until setInfo is called; each entry is one InfoBean.
     */
    private List<InfoBean> info;

    public int getVideo_history_id() {
        return video_history_id;
    }

    public void setVideo_history_id(int video_history_id) {
        this.video_history_id = video_history_id;
    }

    public String getVideo_history_name() {
        return video_history_name;
    }

    public void setVideo_history_name(String video_history_name) {
        this.video_history_name = video_history_name;
    }

    public int getListorder() {
        return listorder;
    }

    public void setListorder(int listorder) {
        this.listorder = listorder;
    }

    public int getIs_hidden() {
        return is_hidden;
    }

    public void setIs_hidden(int is_hidden) {
        this.is_hidden = is_hidden;
    }

    public int getFormal_course_id() {
        return formal_course_id;
    }

    public void setFormal_course_id(int formal_course_id) {
        this.formal_course_id = formal_course_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getOffline_url() {
        return offline_url;
    }

    public void setOffline_url(String offline_url) {
        this.offline_url = offline_url;
    }

    public int getTime_start() {
        return time_start;
    }

    public void setTime_start(int time_start) {
        this.time_start = time_start;
    }

    public int getTime_end() {
        return time_end;
    }

    public void setTime_end(int time_end) {
        this.time_end = time_end;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this item.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Static, so an instance needs no enclosing WareListEntity. It is Serializable so the info
     * list can be written along with its owner.
     */
    public static class InfoBean implements Serializable {
        /**
         * type_video : 1
         */

        private String roomId;
        private String cc_liveid;
        /**
         * An int selector; the sample shows 1. No code here chooses between route_video,
         * cc_videoid, roomId and cc_liveid.
         */
        private int type_video;
        private String route_video;
        private String cc_videoid;

        public int getType_video() {
            return type_video;
        }

        public void setType_video(int type_video) {
            this.type_video = type_video;
        }

        public String getRoute_video() {
            return route_video;
        }

        public void setRoute_video(String route_video) {
            this.route_video = route_video;
        }

        public String getCc_videoid() {
            return cc_videoid;
        }

        public void setCc_videoid(String cc_videoid) {
            this.cc_videoid = cc_videoid;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getCc_liveid() {
            return cc_liveid;
        }

        public void setCc_liveid(String cc_liveid) {
            this.cc_liveid = cc_liveid;
        }
    }
}
