/*
 * Holds one record entry: every field, including number and lastcredit, is a string.
 */
package com.torbetro.hunanyaoxue.bean;

public class IntergralBean {


    public String id;
    public String object_id;
    public String object_name;
    public String number;
    public String create_time;
    public String type;
    public String score_type;
    public String lastcredit;
}
