/*
 * Wraps a face_place list of venues, each with id, name, route, position, coordinate, contact,
 * description, time stamps and limit_number.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class FaceplaceChooseBean  {


    public List<FaceplaceBean> face_place;

    public static class FaceplaceBean implements Serializable {

        public String place_id;
        public String name;
        public String route;
        public String position;
        public String coordinate;
        public String contact_number;
        public String linkman;
        public String description;
        public String update_time;
        /**
         * is_deleted is a string here, unlike the int field of the same name in FaceCourseBean's
         * course detail.
         */
        public String is_deleted;
        public String create_time;
        public String limit_number;
    }
}
