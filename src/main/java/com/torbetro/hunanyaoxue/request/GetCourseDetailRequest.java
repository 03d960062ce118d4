/*
 * Request entity for the /api/Course/getCourseDetail action; its annotation names the nested bean
 * CourseIntroduceBean.IntroduceDetainBean as the paired response class instead of a class from the
 * response package.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.bean.CourseIntroduceBean;

/**
 * 获取课程介绍
 */
@Action(action = "/api/Course/getCourseDetail")
@CorrespondingResponseEntity(correspondingResponseClass = CourseIntroduceBean.IntroduceDetainBean.class)
public class GetCourseDetailRequest extends BaseRequestEntity {
    /**
     * Null until set; stored exactly as passed, with no trimming or format check.
     */
    private String lesson_id;

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }
}
