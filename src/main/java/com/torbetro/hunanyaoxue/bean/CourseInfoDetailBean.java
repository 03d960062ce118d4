/*
 * Wraps course_info: one course's times, place details, coordinate, contact number and closing,
 * all as strings, plus its lesson list.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class CourseInfoDetailBean {


    public CourseInfoBean course_info;


    public static class CourseInfoBean implements Serializable {
        public String course_id;
        public String course_name;
        public String start_time;
        public String end_time;
        public String place_name;
        public String place_position;
        public String place_route;
        public String coordinate;
        public String contact_number;

        /**
         * Each lesson carries only a name and a teacher. The order follows the parsed JSON array.
         */
        public List<LessonBean> lesson_list;
        public String closing;
    }

    public static class LessonBean implements Serializable {
        public String name;
        public String teacher;
    }
}
