/*
 * Holds one tracking entry: two time strings and its context text.
 */
package com.torbetro.hunanyaoxue.bean;

public class ExpressInfoBean {


    public String time;
    public String ftime;
    public String context;
}
