/*
 * Splits the user's courses into three lists inside a nested data object, so a reader calls
 * getData() and then one of the three getters. Any list may be null when its key is missing. All
 * three use MyCourseEntity as their row type.
 */
package com.torbetro.hunanyaoxue.response;

import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.entitys.MyCourseEntity;

import java.util.List;

/**
 * Reply of /api/Course/getMyCourseList: data = {data: {isFree, notFree, company_course}}, the
 * user's free, paid and company courses.
 */
public class MyCourseListResponse extends BaseResponseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so fastjson can build it without an outer instance.
     */
    public static class DataBean {

        private List<MyCourseEntity> isFree;
        private List<MyCourseEntity> notFree;
        /**
         * Keeps the reply's own key name, so fastjson matches it without an annotation.
         */
        private List<MyCourseEntity> company_course;

        public List<MyCourseEntity> getIsFree() {
            return isFree;
        }

        public void setIsFree(List<MyCourseEntity> isFree) {
            this.isFree = isFree;
        }

        public List<MyCourseEntity> getNotFree() {
            return notFree;
        }

        public void setNotFree(List<MyCourseEntity> notFree) {
            this.notFree = notFree;
        }

        public List<MyCourseEntity> getCompany_course() {
            return company_course;
        }

        public void setCompany_course(List<MyCourseEntity> company_course) {
            this.company_course = company_course;
        }
    }
}
