/*
 * Wraps one course page reply. data holds an IntroduceDetainBean, which takes the common
 * response-entity fields from BaseResponseEntity and adds the course and resume-lesson fields as
 * plain getter and setter pairs. Every field can be read and rewritten locally. Types are mixed:
 * price, duration and schedule are strings, while the counts and the is_buy, is_have and is_grade
 * flags are ints that read 0 when unset.
 */
package com.torbetro.hunanyaoxue.bean;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

/**
 * A course page: the course (price, lecturer, pictures, whether bought / signed up / rated) and the
 * lesson to continue with (courseId, link_href, duration, watched seconds in schedule, is_study "2"
 * when finished).
 */
public class CourseIntroduceBean {
    /**
     * No setter and no initializer, so it is null unless deserialization fills it.
     */
    private IntroduceDetainBean data;

    public IntroduceDetainBean getData() {
        return data;
    }

    /**
     * Extends BaseResponseEntity, so an instance can be passed wherever the common request layer
     * expects a response entity.
     */
    public static class IntroduceDetainBean extends BaseResponseEntity {
        private String courseName;
        private String introduce;
        /**
         * img_href, cover_info_img, info_img and lecturerImg hold picture addresses exactly as the
         * reply gives them; nothing here checks or builds them.
         */
        private String img_href;
        private String cover_info_img;
        private String info_img;
        private String lecturer;
        private String lecturerDes;
        private String lecturerImg;
        private String price;
        /**
         * buy_num and number are int counts here, unlike the string buy_num of the course list
         * rows.
         */
        private int buy_num;
        private int number;
        /**
         * is_buy, is_have and is_grade are plain ints, so an absent key reads as 0, the same as an
         * explicit 0.
         */
        private int is_buy;
        private int is_have;
        private int is_grade;
        /**
         * From courseId on, the fields describe the lesson to resume, not the course; the course's
         * own name is courseName.
         */
        private String courseId;
        private String link_href;
        private String duration;
        /**
         * schedule (watched seconds) and duration are strings, so any comparison between them
         * needs parsing first.
         */
        private String schedule;
        /**
         * is_study is a string, so compare it with "2".equals(...), not ==; the lesson list names
         * the same flag is_studty.
         */
        private String is_study;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getImg_href() {
            return img_href;
        }

        public void setImg_href(String img_href) {
            this.img_href = img_href;
        }

        public String getCover_info_img() {
            return cover_info_img;
        }

        public void setCover_info_img(String cover_info_img) {
            this.cover_info_img = cover_info_img;
        }

        public String getInfo_img() {
            return info_img;
        }

        public void setInfo_img(String info_img) {
            this.info_img = info_img;
        }

        public String getLecturer() {
            return lecturer;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
        }

        public String getLecturerDes() {
            return lecturerDes;
        }

        public void setLecturerDes(String lecturerDes) {
            this.lecturerDes = lecturerDes;
        }

        public String getLecturerImg() {
            return lecturerImg;
        }

        public void setLecturerImg(String lecturerImg) {
            this.lecturerImg = lecturerImg;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getIs_have() {
            return is_have;
        }

        public void setIs_have(int is_have) {
            this.is_have = is_have;
        }

        public int getIs_grade() {
            return is_grade;
        }

        public void setIs_grade(int is_grade) {
            this.is_grade = is_grade;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getLink_href() {
            return link_href;
        }

        public void setLink_href(String link_href) {
            this.link_href = link_href;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public String getIs_study() {
            return is_study;
        }

        public void setIs_study(String is_study) {
            this.is_study = is_study;
        }
    }
}
