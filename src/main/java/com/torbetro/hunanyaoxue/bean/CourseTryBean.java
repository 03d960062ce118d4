/*
 * Serializable pairing of a lesson record with the course lesson list it belongs to.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;

public class CourseTryBean implements Serializable {
    public CLessonBean lesson;
    public CourseScheduleBean.LessonListBean course;
}
