/*
 * Models a viewing-history response: a status code and message, then DataBeanX holding a list of
 * DataBean records, one per watched lesson. A caller checks getCode(), then reads
 * getData().getData() and walks the list. Neither level substitutes a default, so both getData()
 * calls can return null. Each record keeps progress, viewing, length and update time as strings,
 * so numeric use needs parsing; only free and is_buy are ints.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;

public class VideoHistoryBean {

    /**
     * data : {"data":[{"last_reader_lesson":"3696055102","free":1,"is_buy":2,"link_href":"1106","video_progress":"7","video_viewing":"66","lesson_name":"休闲生活---穿","video_length":"600","update_time":"2018-07-24 15:55:49","lesson_id":"255889423"},{"last_reader_lesson":"","free":1,"is_buy":1,"link_href":"1106","video_progress":"1","video_viewing":"69","lesson_name":"大健康之路---衣，食，住，行","video_length":"2","update_time":"2018-07-24 15:50:28","lesson_id":"255889430"},{"last_reader_lesson":"1795481","free":1,"is_buy":2,"link_href":"1106","video_progress":"1","video_viewing":"8","lesson_name":"阿尔茨海默病基础研究进展","video_length":"80","update_time":"2018-07-24 15:26:23","lesson_id":"151570956"},{"last_reader_lesson":"1795488","free":1,"is_buy":2,"link_href":"1106","video_progress":"1","video_viewing":"60","lesson_name":"阿尔茨海默病临床研究进展","video_length":"60","update_time":"2018-07-24 15:26:20","lesson_id":"151628295"},{"last_reader_lesson":"1796856","free":1,"is_buy":2,"link_href":"1106","video_progress":"5","video_viewing":"618","lesson_name":"醛固酮受体拮抗剂：眼科疾病的适应证扩展","video_length":"5","update_time":"2018-07-24 15:26:20","lesson_id":"151827419"}],"total":5}
     * code : 0
     * message : ok
     */

    private String code;
    private String message;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored DataBeanX as it is; the value is null until setData is called.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * data : [{"last_reader_lesson":"3696055102","free":1,"is_buy":2,"link_href":"1106","video_progress":"7","video_viewing":"66","lesson_name":"休闲生活---穿","video_length":"600","update_time":"2018-07-24 15:55:49","lesson_id":"255889423"},{"last_reader_lesson":"","free":1,"is_buy":1,"link_href":"1106","video_progress":"1","video_viewing":"69","lesson_name":"大健康之路---衣，食，住，行","video_length":"2","update_time":"2018-07-24 15:50:28","lesson_id":"255889430"},{"last_reader_lesson":"1795481","free":1,"is_buy":2,"link_href":"1106","video_progress":"1","video_viewing":"8","lesson_name":"阿尔茨海默病基础研究进展","video_length":"80","update_time":"2018-07-24 15:26:23","lesson_id":"151570956"},{"last_reader_lesson":"1795488","free":1,"is_buy":2,"link_href":"1106","video_progress":"1","video_viewing":"60","lesson_name":"阿尔茨海默病临床研究进展","video_length":"60","update_time":"2018-07-24 15:26:20","lesson_id":"151628295"},{"last_reader_lesson":"1796856","free":1,"is_buy":2,"link_href":"1106","video_progress":"5","video_viewing":"618","lesson_name":"醛固酮受体拮抗剂：眼科疾病的适应证扩展","video_length":"5","update_time":"2018-07-24 15:26:20","lesson_id":"151827419"}]
         * total : 5
         */

        private List<DataBean> data;

        /**
         * Returns the record list itself, with no copy and no null replacement, so changes made
         * through the returned list show up in this object.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One history record. lesson_id and last_reader_lesson are separate ids, and
         * last_reader_lesson can be empty text, as in the second sample record, so check for
         * emptiness before using it.
         */
        public static class DataBean {
            /**
             * last_reader_lesson : 3696055102
             * free : 1
             * is_buy : 2
             * link_href : 1106
             * video_progress : 7
             * video_viewing : 66
             * lesson_name : 休闲生活---穿
             * video_length : 600
             * update_time : 2018-07-24 15:55:49
             * lesson_id : 255889423
             */

            private String last_reader_lesson;
            /**
             * free and is_buy are the only int fields, so an absent value reads 0; the sample uses
             * is_buy values of both 1 and 2 across records.
             */
            private int free;
            private int is_buy;
            private String link_href;
            /**
             * video_progress, video_viewing and video_length are strings. For example, a record
             * with video_progress "7" and video_length "600" needs Integer.parseInt on each before
             * any arithmetic, and parseInt throws NumberFormatException on empty or null text.
             */
            private String video_progress;
            private String video_viewing;
            private String lesson_name;
            private String video_length;
            /**
             * update_time is plain formatted text, not a time type, so parse it before comparing
             * times.
             */
            private String update_time;
            private String lesson_id;

            public String getLast_reader_lesson() {
                return last_reader_lesson;
            }

            public void setLast_reader_lesson(String last_reader_lesson) {
                this.last_reader_lesson = last_reader_lesson;
            }

            public int getFree() {
                return free;
            }

            public void setFree(int free) {
                this.free = free;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

            /**
             * Returns the raw progress string; callers must parse it themselves.
             */
            public String getVideo_progress() {
                return video_progress;
            }

            public void setVideo_progress(String video_progress) {
                this.video_progress = video_progress;
            }

            public String getVideo_viewing() {
                return video_viewing;
            }

            public void setVideo_viewing(String video_viewing) {
                this.video_viewing = video_viewing;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
            }

            public String getVideo_length() {
                return video_length;
            }

            public void setVideo_length(String video_length) {
                this.video_length = video_length;
            }

            public String getLink_href() {
                return link_href;
            }

            public void setLink_href(String link_href) {
                this.link_href = link_href;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(String lesson_id) {
                this.lesson_id = lesson_id;
            }
        }
    }
}
