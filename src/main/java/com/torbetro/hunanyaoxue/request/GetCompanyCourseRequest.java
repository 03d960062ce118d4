/*
 * Carries only the page number for the company course list, whose rows are read as CourseEntity.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.CourseEntity;

/**
 * add for 获取企业课程列表 (page p)
 */
@Action(action = "/api/Company/getCompanyCourse")
@CorrespondingResponseEntity(correspondingResponseClass = CourseEntity.class)
public class GetCompanyCourseRequest extends BaseRequestEntity {

    /**
     * Stays 0 until setP is called; nothing checks its range.
     */
    private int p;

    public void setP(int p) {
        this.p = p;
    }
}
