/*
 * Holds saved answers. selectList maps each key string to its list of chosen integers.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;
import java.util.Map;

public class ExamSaveBean {
    public String name;
    public String qid;
    public String courseId;
    public Map<String, List<Integer>> selectList;
}
