/*
 * Declares Retrofit endpoints as form-encoded POSTs that each send one "data" field and parse the
 * JSON reply into a bean.
 */
package com.torbetro.hunanyaoxue.http;

import com.torbetro.hunanyaoxue.bean.CourseMoudleBean;
import com.torbetro.hunanyaoxue.bean.PharmacyAllBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * 获取公司
     */
    @FormUrlEncoded
    @POST("/api/Drugs/getCompany")
    Call<PharmacyAllBean> getCompany(@Field("data")String data);
    /**
     * Uses the same single data field as getCompany; the reply is parsed as CourseMoudleBean.
     */
    @FormUrlEncoded
    @POST("/api/Course/getNewLessonList")
    Call<CourseMoudleBean> getLessonList(@Field("data") String  datas);


}
