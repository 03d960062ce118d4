/*
 * Holds one entry of the user's own course list: id, name, progress text, remaining time, a link,
 * the last lesson read, two int flags and a company id. It is a plain bean with no base class, no
 * Serializable and no logic, so the getters return exactly what the setters stored.
 */
package com.torbetro.hunanyaoxue.entitys;

public class MyCourseEntity {
    private int lessonId;
    private String lessonName;
    /**
     * Progress and remaining time are kept as display text, not numbers; nothing here computes
     * them.
     */
    private String schedule;
    private String remaining_time;
    private String link_href;
    private String last_reader_lesson;
    /**
     * free and is_buy are ints that stay 0 until set; nothing in this class gives their values a
     * meaning.
     */
    private int free;
    private int is_buy;

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
    }

    public String getLink_href() {
        return link_href;
    }

    public void setLink_href(String link_href) {
        this.link_href = link_href;
    }

    public String getLast_reader_lesson() {
        return last_reader_lesson;
    }

    public void setLast_reader_lesson(String last_reader_lesson) {
        this.last_reader_lesson = last_reader_lesson;
    }

    /**
     * Declared apart from the other fields but handled the same way, with a plain get and set.
     */
    private int company_id;

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

}
