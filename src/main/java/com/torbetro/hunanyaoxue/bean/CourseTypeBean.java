package com.torbetro.hunanyaoxue.bean;

/**
 * Course categories (getLessonType); the course tab only keeps the list.
 */
public class CourseTypeBean {

    /**
     * Declares no fields, so each category row is kept but nothing is read from it.
     */
    public static class CourseCategoryBean {
    }
}
