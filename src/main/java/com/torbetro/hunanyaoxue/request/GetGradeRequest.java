/*
 * Request entity for the /api/Grade/getGrade action, paired through its annotations with
 * GetGradeResponse; it carries the lesson id whose grade is asked for.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.GetGradeResponse;

/**
 * add for 获取课程成绩
 */
@Action(action = "/api/Grade/getGrade")
@CorrespondingResponseEntity(correspondingResponseClass = GetGradeResponse.class)
public class GetGradeRequest extends BaseRequestEntity {
    /**
     * Remains null if the setter is never called, and any String, including an empty one, is kept
     * as given.
     */
    private String lesson_id;

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }
}
