/*
 * GetCompanyCourseRequest names it as its reply class, so each row of that list is bound into one
 * of these through the setters.
 */
package com.torbetro.hunanyaoxue.response;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

/**
 * One company course, an element of the search and company course lists.
 */
public class CourseEntity extends BaseResponseEntity {

    /**
     * lessonId and buy_num are ints, so absent keys read as 0, not null.
     */
    private int lessonId;
    private String name;
    private int buy_num;
    private String speaker;
    /**
     * link is kept as plain text; nothing here checks its form.
     */
    private String link;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
