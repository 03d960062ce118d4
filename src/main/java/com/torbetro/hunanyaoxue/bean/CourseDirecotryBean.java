/*
 * Holds the lesson directory of one course as read from the reply, with field names matching the
 * reply's keys as written, snake_case included. Every field is read-only except schedule, the only
 * value callers can change after the reply is read.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;

/**
 * A course's lessons (the directory tab), each with its video and the seconds already watched.
 */
public class CourseDirecotryBean {
    /**
     * Has no setter or initializer, so it stays null unless deserialization fills it; check it
     * before iterating.
     */
    private List<CourseDirecotryDetainBean> data;

    public List<CourseDirecotryDetainBean> getData() {
        return data;
    }

    public static class CourseDirecotryDetainBean {
        private String courseId;
        private String name;
        private String duration;
        private String schedule;
        /**
         * video_url, link_href and is_studty keep the reply's spelling. Renaming them changes
         * which key they map to.
         */
        private String video_url;
        private String link_href;
        /**
         * "2" once the lesson has been watched to the end.
         */
        private String is_studty;

        public String getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public String getDuration() {
            return duration;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getLink_href() {
            return link_href;
        }

        public String getIs_studty() {
            return is_studty;
        }
    }
}
