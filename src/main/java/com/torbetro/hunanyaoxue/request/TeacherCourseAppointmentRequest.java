/*
 * Request entity for the /api/Course/teacherCourseAppointment action, paired through its
 * annotations with TeacherCourseAppointmentResponse; it carries the formal id that the appointment
 * refers to.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.TeacherCourseAppointmentResponse;

/**
 * add for 直播预约
 */
@Action(action = "/api/Course/teacherCourseAppointment")
@CorrespondingResponseEntity(correspondingResponseClass = TeacherCourseAppointmentResponse.class)
public class TeacherCourseAppointmentRequest extends BaseRequestEntity {
    /**
     * Uses the same name and String type as the field in GetLiveInfoRequest; it stays null until
     * set, and the setter accepts any value.
     */
    private String formal_id;

    public String getFormal_id() {
        return formal_id;
    }

    public void setFormal_id(String formal_id) {
        this.formal_id = formal_id;
    }
}
