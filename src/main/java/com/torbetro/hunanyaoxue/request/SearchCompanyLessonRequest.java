/*
 * Request entity for the /api/Company/searchLesson action; its annotation names CourseEntity, not
 * a class ending in Response, as the paired response.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.CourseEntity;

/**
 * add for 搜索课程
 */
@Action(action = "/api/Company/searchLesson")
@CorrespondingResponseEntity(correspondingResponseClass = CourseEntity.class)
public class SearchCompanyLessonRequest extends BaseRequestEntity {
    /**
     * The search text is held as given: null until set, with no trimming and no check for an empty
     * value.
     */
    private String lesson_name;

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }
}
