package com.torbetro.hunanyaoxue.entitys;

/**
 * One company live course (/api/Company/getFormalCourse): a live course with the room it is
 * broadcast in.
 */
public class CompanyLiveCourseEntity extends LiveCourseEntity {

    /**
     * The only field beyond LiveCourseEntity; null when the reply omits it.
     */
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
