/*
 * Three text fields with getters and setters.
 */
package com.torbetro.hunanyaoxue.entitys;

import java.io.Serializable;

/**
 * The live session of a teacher course (LiveCourseEntity.liveList); Serializable with it.
 */
public class LiveListEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so the default one Java computes changes whenever the
     * fields change, and serialized copies made before such a change no longer read back.
     */
    private String id;
    private String livename;
    private String roomId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLivename() {
        return livename;
    }

    public void setLivename(String livename) {
        this.livename = livename;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
