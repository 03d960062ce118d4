/*
 * Flat serializable result record. is_pass and userTime are strings, score is a float, and
 * exam_count, duration and credit are ints.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;

public class ExamResultBean implements Serializable {


    public String name;
    public String tips;
    public String is_pass;
    public float score;
    public int exam_count;
    public String userTime;
    public int duration;
    public int credit;
}
