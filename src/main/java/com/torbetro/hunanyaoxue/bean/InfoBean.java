/*
 * Flat record for one listed item: lesson id, name, lecturer, tags, price, links and discount
 * fields.
 */
package com.torbetro.hunanyaoxue.bean;

public class InfoBean {


    public String lessonId;
    public String name;
    public String lecturer;
    public String course_tags;
    public String price;
    public String href;
    public String is_discount;
    public String discount;
    public String lecturerDes;
    public String last_reader_lesson;
    public String free;
    public String link;

    /**
     * is_buy is an int defaulting to 0, while price, discount, free and buy_num are strings.
     */
    public int is_buy;

    public String buy_num;

    /**
     * is_discount is public yet also has a getter and setter. Both paths read and write the same
     * field.
     */
    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

}
