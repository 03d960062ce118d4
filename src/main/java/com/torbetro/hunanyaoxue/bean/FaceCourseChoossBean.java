/*
 * Wraps a face_course list of selectable sessions, each with place, route, position, coordinate,
 * start time and capacity strings.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class FaceCourseChoossBean {

    public List<FaceCourseBean> face_course;

    /**
     * This nested FaceCourseBean is a separate type from the top-level FaceCourseBean class, and
     * the short name resolves to the nested one inside this file.
     */
    public static class FaceCourseBean implements Serializable {

        public String name;
        public String place_id;
        public String route;
        public String position;
        public String coordinate;
        public String start_time;
        public String has_number;
        public String limit_number;
        public String course_id;
    }
}
