/*
 * Request entity for the /api/user_lesson/add action, paired through its annotations with
 * AddLessonResponse; its only state is a String lesson id with a plain getter and setter.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.AddLessonResponse;

/**
 * 用户增加课程接口
 */
@Action(action = "/api/user_lesson/add")
@CorrespondingResponseEntity(correspondingResponseClass = AddLessonResponse.class)
public class AddLessonRequest extends BaseRequestEntity {
    /**
     * Package-private, so other classes in this package can read or assign it directly and bypass
     * the accessors.
     */
    String lesson_id;

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }


}
