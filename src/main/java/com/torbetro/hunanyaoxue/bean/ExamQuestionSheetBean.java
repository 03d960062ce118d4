/*
 * Pairs an int resultType with an int position, both 0 by default.
 */
package com.torbetro.hunanyaoxue.bean;

public class ExamQuestionSheetBean {
    public int resultType;
    public int pos;
}
