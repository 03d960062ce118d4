package com.torbetro.hunanyaoxue.bean;

/**
 * One row of the points list: the points gained, when, and what for.
 */
public class PoinitsBean {
    /**
     * Text: parse before summing, since "5" + "3" gives "53".
     */
    public String credit;
    public String ctime;
    public String type;

    public String getCredit() {
        return credit;
    }

    public String getCtime() {
        return ctime;
    }

    public String getType() {
        return type;
    }
}
