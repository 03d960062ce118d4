package com.torbetro.hunanyaoxue.bean;

/**
 * WeChat pay parameters as the server sends them (the fields of a PayReq).
 */
public class WXBean {
    /**
     * All text, timestamp included, as PayReq takes them.
     */
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
