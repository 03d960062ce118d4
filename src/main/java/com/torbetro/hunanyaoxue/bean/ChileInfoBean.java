/*
 * Pairs a class id with its name. MedicineInfoBean lists these in subset.
 */
package com.torbetro.hunanyaoxue.bean;

public class ChileInfoBean {
    public String classId;
    public String className;
}
