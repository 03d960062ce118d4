/*
 * Carries course progress data: course_info holds common and elective lists of WebCourseBean plus
 * a pass_score. The outer toString prints course_info through its own toString. WebCourseInfoBean
 * does not override toString, so that part shows the default class name and hash rather than the
 * lists. WebCourseBean overrides toString to print every field.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class WebCourseTotalBean {

    public WebCourseInfoBean course_info;

    @Override
    public String toString() {
        return "WebCourseTotalBean{" +
                "course_info=" + course_info +
                '}';
    }

    /**
     * Implements Serializable. pass_score is an int and reads 0 when absent; the sample gives 7.
     */
    public static class WebCourseInfoBean implements Serializable{
        public List<WebCourseBean> common;
        public List<WebCourseBean> elective;
        /**
         * pass_score : 7
         */

        public int pass_score;

    }

    public static class WebCourseBean implements Serializable{
        /**
         * course_id : 151947623
         * course_name : 呼吸内科临床
         * credit :
         * introduce :
         * results :
         * test : 0
         * thumb : 课程封面图片地址
         * lesson_id : 32
         * lessons : 10
         * exam_num : 5
         * learn_progress : 30
         */

        public String course_id;
        public String course_name;
        public String credit;
        public String introduce;
        public String results;
        public String test;
        public String thumb;
        public String lesson_id;
        public String lessons;
        /**
         * exam_num and learn_progress are ints, while other counts such as lessons are strings, so
         * only these two can be used in arithmetic without parsing.
         */
        public int exam_num;
        public int learn_progress;

        @Override
        public String toString() {
            // Unset String fields print as null. Some fields, such as course_id, credit, test and
            // lessons, are written without quotes, while the others are wrapped in single quotes.
            return "WebCourseBean{" +
                    "course_id=" + course_id +
                    ", course_name='" + course_name + '\'' +
                    ", credit=" + credit +
                    ", introduce='" + introduce + '\'' +
                    ", results='" + results + '\'' +
                    ", test=" + test +
                    ", thumb='" + thumb + '\'' +
                    ", lesson_id='" + lesson_id + '\'' +
                    ", lessons=" + lessons +
                    ", exam_num=" + exam_num +
                    ", learn_progress=" + learn_progress +
                    '}';
        }
    }
}
