/*
 * Request entity for the /api/Yaoshi/addYaoShi action, paired through its annotations with
 * AddYaoShiResponse. It holds six String fields, each with a matching getter and setter. No setter
 * validates its input, so null or empty values are stored unchanged, and any checks on these
 * values must happen outside this class.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.AddYaoShiResponse;

/**
 * add for 直播医生
 */
@Action(action = "/api/Yaoshi/addYaoShi")
@CorrespondingResponseEntity(correspondingResponseClass = AddYaoShiResponse.class)
public class AddYaoShiRequest extends BaseRequestEntity {
    /**
     * Each accessor name is built from its field name: get or set, followed by the field name with
     * its first letter upper-cased and the underscores kept.
     */
    private String ys_name;
    private String ys_phone;
    private String ys_zizhi_num;
    /**
     * These two fields and ys_zizhi_proof are plain Strings, and nothing here fixes whether they
     * hold paths, links or encoded data.
     */
    private String ys_idcard_face;
    private String ys_idcard_ne;
    private String ys_zizhi_proof;

    public String getYs_name() {
        return ys_name;
    }

    public void setYs_name(String ys_name) {
        this.ys_name = ys_name;
    }

    public String getYs_phone() {
        return ys_phone;
    }

    public void setYs_phone(String ys_phone) {
        this.ys_phone = ys_phone;
    }

    public String getYs_zizhi_num() {
        return ys_zizhi_num;
    }

    public void setYs_zizhi_num(String ys_zizhi_num) {
        this.ys_zizhi_num = ys_zizhi_num;
    }

    public String getYs_idcard_face() {
        return ys_idcard_face;
    }

    public void setYs_idcard_face(String ys_idcard_face) {
        this.ys_idcard_face = ys_idcard_face;
    }

    public String getYs_idcard_ne() {
        return ys_idcard_ne;
    }

    public void setYs_idcard_ne(String ys_idcard_ne) {
        this.ys_idcard_ne = ys_idcard_ne;
    }

    public String getYs_zizhi_proof() {
        return ys_zizhi_proof;
    }

    public void setYs_zizhi_proof(String ys_zizhi_proof) {
        this.ys_zizhi_proof = ys_zizhi_proof;
    }
}
