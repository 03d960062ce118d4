/*
 * Pairs a course's lesson list with a single lesson record of type CLessonBean. LessonListBean
 * holds the course's name, introduction and thumbnail, plus per-lesson entries with ids, progress,
 * status, and data and video addresses.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class CourseScheduleBean {


    public LessonListBean lesson_list;
    public CLessonBean lesson;

    public static class LessonListBean implements Serializable {

        public CourseSInfoBean course_info;

        public List<LessonInfoBean> lesson_list;
    }

    public static class CourseSInfoBean implements Serializable {
        public String name;
        public String introduce;
        public String thumb;
    }

    public static class LessonInfoBean implements Serializable {

        public String lesson_id;
        public String name;
        public String course_id;
        /**
         * progress and status are ints, so a missing JSON value leaves them at 0 rather than null.
         */
        public int progress;
        public int status;
        public String data_address;
        public String video_address;
    }
}
