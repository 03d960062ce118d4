/*
 * Splits course credits under course_credit into completed and untrained lists. Each item carries
 * course id, name, score, end time, type id and test, all as strings.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class CreditBean {

    public CourseItem course_credit;

    public static class CourseItem implements Serializable{
        public List<CreditItem> completed;

        public List<CreditItem> untrained;
    }


    public static class CreditItem implements Serializable{


        public String course_id;
        public String course_name;
        public String score;
        public String end_time;
        public String type_id;
        public String test;
    }
}
