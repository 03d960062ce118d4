/*
 * Holds one exam paper: lesson name and id, question count, time limit, pass score, per-question
 * score, and attempt fields isPass, userTime and getScore. It also holds the questions themselves.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class ExamPaperBean implements Serializable {
    public String lesson_name;
    public String lessonId;
    public int p_total_question;
    public int limit_time;
    public double pass_score;
    public boolean isPass;
    public int userTime;
    public double getScore;
    public double question_score;

    public List<QuestionBean> questions;

    public static class QuestionBean implements Serializable{

        public String q_id;
        public String q_title;
        public int q_codeid;

        /**
         * q_self and q_result hold integer lists, while q_anwsers holds strings, so one question
         * can store several values in each.
         */
        public List<Integer> q_self;
        public List<String> q_anwsers;
        public List<Integer> q_result;

        public String q_analyze;
    }
}
