package com.torbetro.hunanyaoxue.bean;

/**
 * 药师列表
 */
public class PharmacistBean {

    /**
     * status : 2
     * room_id : mA0Bx
     * ys_avatar : null
     * ys_name : 可样板间风格
     * ys_pharmacy : 上海仁济医院
     * ys_zizhi_proof : null
     * qaTotal : 0
     * ys_zizhi_name : 0
     * ys_good_at : 看看
     * ys_zizhi_num :
     */

    public int status;
    public String room_id;
    public String ys_avatar;
    public String ys_name;
    public String ys_pharmacy;
    public String ys_zizhi_proof;
    /**
     * Kept as a String even though the value is a count.
     */
    public String qaTotal;
    public int ys_zizhi_name;
    public String ys_good_at;
    public String ys_zizhi_num;
}
