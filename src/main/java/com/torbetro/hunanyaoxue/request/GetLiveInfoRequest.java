/*
 * Request entity for the /api/Course/getLiveInfo action, paired through its annotations with
 * GetLiveInfoResponse; its only state is a formal id.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.GetLiveInfoResponse;

/**
 * add for 获取直播详情
 */
@Action(action = "/api/Course/getLiveInfo")
@CorrespondingResponseEntity(correspondingResponseClass = GetLiveInfoResponse.class)
public class GetLiveInfoRequest extends BaseRequestEntity {
    /**
     * Has the same name and type as the field in TeacherCourseAppointmentRequest, so one id value
     * can fill both requests.
     */
    private String formal_id;

    public String getFormal_id() {
        return formal_id;
    }

    public void setFormal_id(String formal_id) {
        this.formal_id = formal_id;
    }
}
