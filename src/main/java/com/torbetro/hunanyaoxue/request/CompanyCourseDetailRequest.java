/*
 * Request entity for the /api/Company/getCourseDetail action, paired through its annotations with
 * CompanyCourseDetailResponse; it carries one lesson id.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.CompanyCourseDetailResponse;

/**
 * add for 获取企业课程详情
 */
@Action(action = "/api/Company/getCourseDetail")
@CorrespondingResponseEntity(correspondingResponseClass = CompanyCourseDetailResponse.class)
public class CompanyCourseDetailRequest extends BaseRequestEntity {
    /**
     * Held as a String and null until setLesson_id is called; the setter accepts any value without
     * checking it.
     */
    private String lesson_id;

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }
}
