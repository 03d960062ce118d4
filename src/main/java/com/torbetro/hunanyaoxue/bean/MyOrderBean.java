/*
 * Splits the user's orders into an unpaid list and a paid list, both built on OrderBean's shared
 * lesson id, link, name, price and count. NotPaymentBean adds the lecturer and the lecturer
 * description. PaymentBean adds the free and is_buy int flags, the last lesson read and the course
 * tags. Fields are public, so they can be set directly, and the getters only return them.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;

/**
 * The user's orders: {code, message, data{notPayment[], payment[]}}.
 */
public class MyOrderBean {
    /**
     * Not initialized, so it is null until the reply fills it; check data before reading either
     * list.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list has no initializer and may be null or empty independently of the other, so an
         * orders screen must handle one section missing while the other has rows.
         */
        public List<NotPaymentBean> notPayment;
        public List<PaymentBean> payment;

        public List<NotPaymentBean> getNotPayment() {
            return notPayment;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        /** Fields both kinds of order carry. */
        public static class OrderBean {
            public String lessonId;
            public String link;
            public String name;
            public String price;
            /**
             * price and buy_num are text, as in the course list rows, so totals need parsing
             * first.
             */
            public String buy_num;

            public String getLessonId() {
                return lessonId;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getBuy_num() {
                return buy_num;
            }
        }

        public static class NotPaymentBean extends OrderBean {
            public String lecturer;
            public String lecturerDes;

            public String getLecturer() {
                return lecturer;
            }

            public String getLecturerDes() {
                return lecturerDes;
            }
        }

        public static class PaymentBean extends OrderBean {
            /**
             * free and is_buy are ints here, though CourseItem keeps free as a string, so code
             * that moves values between the two types must convert.
             */
            public int free;
            public int is_buy;
            public String last_reader_lesson;
            public String course_tags;

            public int getFree() {
                return free;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public String getLast_reader_lesson() {
                return last_reader_lesson;
            }

            public String getCourse_tags() {
                return course_tags;
            }
        }
    }
}
