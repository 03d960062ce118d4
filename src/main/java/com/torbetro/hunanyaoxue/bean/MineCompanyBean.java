package com.torbetro.hunanyaoxue.bean;

/**
 * Every field is public, so callers read and write them directly with no null handling.
 */
public class MineCompanyBean {

    /**
     * u_name :
     * companyId : 06169a2ffbf474c8266e772ae507a8f1
     * company :
     * integral : 65
     * address : 可口可乐
     * imgUrl : /imgs/2016/9/23/2ffbf474c8266e772ae507a8f14f04a6.jpg
     * license_type : 男
     */

    public String u_name;
    public String companyId;
    public String company;
    /**
     * Kept as an int, so fractional points cannot be stored here.
     */
    public int integral;
    public String address;
    public String imgUrl;
    public String license_type;
}
