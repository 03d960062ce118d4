/*
 * Describes one live course: its name, image, start and end times, teacher and booking state, plus
 * a nested LiveListEntity and a list of WareListEntity items. It extends BaseResponseEntity and
 * implements Serializable. Java serialization then also writes liveList and every wareList
 * element, which therefore must be serializable too. Accessors hand back the stored references as
 * they are, with no copying.
 */
package com.torbetro.hunanyaoxue.entitys;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

public class LiveCourseEntity extends BaseResponseEntity implements Serializable{

    /**
     * id : 2
     * livename : 21天直播课程
     * teacher_id : 0
     * appointment : 1
     * teacher_name :
     * teacher_portrait :
     * is_appointment : 0
     */

    private int id;
    private String livename;
    private String course_img;
    /**
     * Start and end are text here, whereas WareListEntity keeps its own time_start and time_end as
     * ints.
     */
    private String time_start;
    /**
     * The sample shows 0 here, alongside an empty teacher_name and teacher_portrait.
     */
    private int teacher_id;
    private String time_end;
    /**
     * A String, while the related is_appointment is an int; the sample shows appointment as 1 and
     * is_appointment as 0.
     */
    private String appointment;
    private String teacher_name;
    private String teacher_portrait;
    private int is_appointment;
    private LiveListEntity liveList;
    /**
     * getWareList returns this very list, so a caller that changes it changes the entity. It is
     * null until setWareList is called.
     */
    private List<WareListEntity> wareList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLivename() {
        return livename;
    }

    public void setLivename(String livename) {
        this.livename = livename;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_portrait() {
        return teacher_portrait;
    }

    public void setTeacher_portrait(String teacher_portrait) {
        this.teacher_portrait = teacher_portrait;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }

    public LiveListEntity getLiveList() {
        return liveList;
    }

    public void setLiveList(LiveListEntity liveList) {
        this.liveList = liveList;
    }

    public List<WareListEntity> getWareList() {
        return wareList;
    }

    public void setWareList(List<WareListEntity> wareList) {
        this.wareList = wareList;
    }

}
