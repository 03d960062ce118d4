package com.torbetro.hunanyaoxue.bean;

/**
 * One row of the exam list (a course the user may take an exam on).
 */
public class MyExamBean {

    /**
     * Public fields with getters only; values come in by field, not by setter.
     */
    public static class DataBean {
        /** 0 = the course is not studied to the end yet. */
        public int is_study_course;
        public int is_company;
        public int free;
        /**
         * An int here, while MyOrderBean carries lessonId as text; convert one side when matching
         * the two.
         */
        public int lessonId;
        public int is_buy;
        public String last_reader_lesson;
        /** "1" = the exam was taken. */
        public String exam;
        public String lessonName;
        /** The course image. */
        public String file_id;

        public int getIs_study_course() {
            return is_study_course;
        }

        public int getIs_company() {
            return is_company;
        }

        public int getFree() {
            return free;
        }

        public int getLessonId() {
            return lessonId;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public String getLast_reader_lesson() {
            return last_reader_lesson;
        }

        public String getExam() {
            return exam;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getFile_id() {
            return file_id;
        }
    }
}
