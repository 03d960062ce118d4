/*
 * The annotations tie this body to its path and its reply class. The setters fill lesson id, text
 * and score, and there are no getters.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.AddGradeResponse;

/**
 * add for 课程评分
 */
@Action(action = "/api/Grade/addGrade")
@CorrespondingResponseEntity(correspondingResponseClass = AddGradeResponse.class)
public class AddGradeRequest extends BaseRequestEntity {

    private String lesson_id;
    private String evaluate;
    /**
     * An int that stays 0 when setScore is not called; no range is enforced here.
     */
    private int score;

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
