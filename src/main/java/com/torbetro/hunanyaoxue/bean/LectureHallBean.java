/*
 * Holds one lecturer, first, apart from the list of the rest. Each lecturer has int id, live and
 * type, a name, an image URL and a major list.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class LectureHallBean implements Serializable {
    public Lecturer first;
    public List<Lecturer> list;

    public static class Lecturer implements Serializable {

        public int id;
        public String name;
        public String imgUrl;
        public int live;
        public List<String> major;
        public int type;
    }
}
