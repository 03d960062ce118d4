/*
 * Wraps one course's detail in course_info together with the booleans transfer and sub_class. The
 * detail holds schedule, exam window, place, contact, capacity and result fields.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;

public class FaceCourseBean {

    public FecaCourseDetailBean course_info;


    /**
     * transfer and sub_class sit outside course_info and stay false when the JSON omits them.
     */
    public boolean transfer;
    public boolean sub_class;


    public static class FecaCourseDetailBean implements Serializable {
        public String course_id;
        public String course_name;
        public String description;
        public String checkin;
        public String start_time;
        public String end_time;
        public String exam_start;
        public String exam_end;
        public String limit_number;
        public String place_id;
        public String place_name;
        public String place_position;
        public String place_route;
        public String linkman;
        public String contact_number;
        public String place_cover;
        public String schedule_type;
        public String schedule;
        /**
         * is_deleted is the only int field in the detail. Every other attribute, including
         * limit_number and has_number, is a string.
         */
        public int is_deleted;
        public String test;
        public String score;
        public String has_number;
        public String test_name;
        public String results;
        public String coordinate;
        public String closing_time;


    }
}
