package com.torbetro.hunanyaoxue.bean;

/**
 * Holds a room password and an admin token, so keep instances out of logs.
 */
public class PharmacistGuidanceBean {

    /**
     * room_id : eqpOJ    房间号
     * ys_des :    简介
     * ys_passwd : 密码
     * ys_avatar : 头像地址
     * ys_name : 药师导诊
     * qaTotal : 0
     * ys_good_at : 擅长
     * ys_zizhi_name : 1  标签（类似VIP）
     * ys_work_age : 10   工作年龄
     * ys_room_token : 房间管理员口令
     */

    public String room_id;
    public String ys_des;
    public String ys_passwd;
    public String ys_avatar;
    public String ys_name;
    public String qaTotal;
    public String ys_good_at;
    /**
     * A tag id; the sample value is 1.
     */
    public int ys_zizhi_name;
    public String ys_work_age;
    public String ys_room_token;
}
