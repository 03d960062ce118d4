/*
 * Asks for one page of company live courses of one kind, with rows read as
 * CompanyLiveCourseEntity.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.entitys.CompanyLiveCourseEntity;

/**
 * add for 获取企业直播课程 (type 1 预约, 2 直播, 3 回放)
 */
@Action(action = "/api/Company/getFormalCourse")
@CorrespondingResponseEntity(correspondingResponseClass = CompanyLiveCourseEntity.class)
public class GetFormalCourseRequest extends BaseRequestEntity {

    /**
     * Defaults to 0, which is none of the kinds 1 to 3, so setType must be called before sending.
     */
    private int type;
    private int page;

    public void setType(int type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
