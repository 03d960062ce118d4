/*
 * Models the category course list and the row types reused elsewhere. CourseItem carries the
 * shared course fields as strings with getter and setter pairs. It is Serializable, so a row can
 * travel in an Intent extra or a Bundle. CourseMoudleDetainBean adds an int is_buy on top of it.
 * The outer bean has getters only, so its code, message and data are set only when the reply is
 * read.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category's course list: {code, message, data[]} as the Retrofit call reads it; one row of the
 * list is an InfoBean, as the list's adapter shows it. A search result row is a
 * CourseMoudleDetainBean.
 */
public class CourseMoudleBean {
    private String code;
    private String message;
    /**
     * No setter and no initializer, so it is null unless the reply fills it; check it before
     * iterating.
     */
    private List<InfoBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<InfoBean> getData() {
        return data;
    }

    /**
     * Inherits every CourseItem field and its Serializable contract; is_buy is an int here, while
     * the CourseItem fields are all strings.
     */
    public static class CourseMoudleDetainBean extends CourseItem {
        private int is_buy;

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }
    }

    /**
     * The course fields shared by the category rows and the featured courses.
     */
    public static class CourseItem implements Serializable {
        /**
         * free, is_discount and discount are strings, so checks compare text rather than numbers.
         */
        private String free;
        private String lessonId;
        private String last_reader_lesson;
        private String name;
        private String link;
        /**
         * buy_num and price are text too and must be parsed before any arithmetic or sorting by
         * value.
         */
        private String buy_num;
        private String price;
        private String is_discount;
        private String discount;

        public String getFree() {
            return free;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public String getLast_reader_lesson() {
            return last_reader_lesson;
        }

        public void setLast_reader_lesson(String last_reader_lesson) {
            this.last_reader_lesson = last_reader_lesson;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(String is_discount) {
            this.is_discount = is_discount;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }
}
