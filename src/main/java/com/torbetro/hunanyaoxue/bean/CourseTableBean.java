/*
 * Holds one timetable row: course and teacher names, date strings, remark and an optional nested
 * live entry.
 */
package com.torbetro.hunanyaoxue.bean;

public class CourseTableBean {
    public String id;
    public String course_name;
    public String teacherName;
    public String date;
    public String datetime;
    public String remark;
    public LiveBean liveList;
    /**
     * viewType starts at 0 unless it is set. errType has no initializer and also defaults to 0.
     */
    public int viewType = 0;

    public int errType;

    public static class LiveBean {
        public String id;
        public String livename;
        public String roomId;
        public String clientLoginUrl;
    }
}
