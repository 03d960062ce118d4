/*
 * Holds one doctor record as a plain bean on top of BaseResponseEntity, with a getter and setter
 * per field and no logic. Field names copy the keys in the sample block exactly, snake_case
 * included. The sample shows ys_zizhi_proof may arrive empty, and the getters return whatever was
 * stored, empty strings and nulls alike.
 */
package com.torbetro.hunanyaoxue.entitys;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

public class DoctorEntity extends BaseResponseEntity {
    /**
     * qaTotal : 1
     * room_id : 1
     * ys_zizhi_name : 1
     * ys_good_at : 中西医结合疾病诊断
     * ys_zizhi_proof :
     * status : 1
     */

    private int room_id;
    private String ys_name;
    private String ys_avatar;
    /**
     * Held as an int, unlike the other ys_ fields, which are Strings; the sample shows it as 1.
     */
    private int ys_zizhi_name;
    private String ys_zizhi_num;
    private String ys_good_at;
    private String ys_pharmacy;
    private String ys_zizhi_proof;
    /**
     * Kept as raw text; nothing here parses it into a time.
     */
    private String last_login_time;
    private int status;
    /**
     * The one camelCase field, matching the qaTotal key in the sample.
     */
    private int qaTotal;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getYs_name() {
        return ys_name;
    }

    public void setYs_name(String ys_name) {
        this.ys_name = ys_name;
    }

    public String getYs_avatar() {
        return ys_avatar;
    }

    public void setYs_avatar(String ys_avatar) {
        this.ys_avatar = ys_avatar;
    }

    public int getYs_zizhi_name() {
        return ys_zizhi_name;
    }

    public void setYs_zizhi_name(int ys_zizhi_name) {
        this.ys_zizhi_name = ys_zizhi_name;
    }

    public String getYs_zizhi_num() {
        return ys_zizhi_num;
    }

    public void setYs_zizhi_num(String ys_zizhi_num) {
        this.ys_zizhi_num = ys_zizhi_num;
    }

    public String getYs_good_at() {
        return ys_good_at;
    }

    public void setYs_good_at(String ys_good_at) {
        this.ys_good_at = ys_good_at;
    }

    public String getYs_pharmacy() {
        return ys_pharmacy;
    }

    public void setYs_pharmacy(String ys_pharmacy) {
        this.ys_pharmacy = ys_pharmacy;
    }

    public String getYs_zizhi_proof() {
        return ys_zizhi_proof;
    }

    public void setYs_zizhi_proof(String ys_zizhi_proof) {
        this.ys_zizhi_proof = ys_zizhi_proof;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQaTotal() {
        return qaTotal;
    }

    public void setQaTotal(int qaTotal) {
        this.qaTotal = qaTotal;
    }
}
