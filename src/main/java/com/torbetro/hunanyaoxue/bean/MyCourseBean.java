/*
 * Models a course list response in three levels: the top object wraps DataBeanX, which carries a
 * total count and a DataBean, which in turn sorts lessons into three lists. A caller reaches a
 * lesson by getData().getData() followed by getCompany_course(), getIsFree() or getNotFree(). No
 * getter substitutes a default, so any step returns null when its field was never set. The two
 * lesson types have the same fields and differ only in the type of schedule: String in
 * NotFreeBean, double in IsFreeBean.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class MyCourseBean {


    /**
     * data : {"company_course":[{"free":1,"is_buy":2,"lessonId":"151570956","lessonName":"阿尔茨海默病基础研究进展","link_href":"1106","schedule":"12","remaining_time":"30","last_reader_lesson":"1795481"},{"free":1,"is_buy":2,"lessonId":"151570956","lessonName":"阿尔茨海默病基础研究进展","link_href":"1106","schedule":"12","remaining_time":"30","last_reader_lesson":"1795481"}],"notFree":[{"free":2,"is_buy":2,"lessonId":"255889430","lessonName":"大健康之路---衣，食，住，行","link_href":"1107","schedule":0,"remaining_time":"","last_reader_lesson":""},{"free":2,"is_buy":2,"lessonId":"158334953","lessonName":"健康险的理论与实践","link_href":"1110","schedule":0,"remaining_time":"","last_reader_lesson":""}],"isFree":[{"free":1,"is_buy":2,"lessonId":"152070864","lessonName":"脂质代谢与动脉粥样硬化及干预进展","link_href":"1106","schedule":1.23,"remaining_time":"90"},{"free":1,"is_buy":2,"lessonId":"152271259","lessonName":"肌少症的概念及其影响","link_href":"1106","schedule":13,"remaining_time":"80"},{"free":1,"is_buy":2,"lessonId":"155658747","lessonName":"介绍病例（中药带教）","link_href":"1106","schedule":12.23,"remaining_time":"60"},{"free":1,"is_buy":2,"lessonId":"152070864","lessonName":"脂质代谢与动脉粥样硬化及干预进展","link_href":"1106","schedule":12.23,"remaining_time":"20"},{"free":1,"is_buy":2,"lessonId":"152271259","lessonName":"肌少症的概念及其影响","link_href":"1106","schedule":12.23,"remaining_time":"30"},{"free":1,"is_buy":2,"lessonId":"155658747","lessonName":"介绍病例（中药带教）","link_href":"1106","schedule":12.23,"remaining_time":"60"}]}
     * total : 1
     */

    private DataBeanX data;

    /**
     * Returns the wrapped DataBeanX with no null check; if it was never set, chained calls such as
     * getData().getData() throw NullPointerException.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Implements Serializable, unlike the outer MyCourseBean. The name data is used at both this
     * level and the outer one, so the lesson lists sit two getData() calls deep.
     */
    public static class DataBeanX implements Serializable {
        private DataBean data;
        /**
         * total is a primitive int, so it reads 0 when never set; it is stored apart from the
         * lists and is not computed from their sizes.
         */
        private int total;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Sorts lessons into three lists. company_course and notFree share the NotFreeBean type
         * while isFree uses IsFreeBean, so code that walks all three must handle two element
         * types.
         */
        public static class DataBean {
            private List<NotFreeBean> company_course;
            private List<IsFreeBean> isFree;
            private List<NotFreeBean> notFree;

            public List<NotFreeBean> getCompany_course() {
                return company_course;
            }

            public void setCompany_course(List<NotFreeBean> company_course) {
                this.company_course = company_course;
            }

            public List<IsFreeBean> getIsFree() {
                return isFree;
            }

            public void setIsFree(List<IsFreeBean> isFree) {
                this.isFree = isFree;
            }

            public List<NotFreeBean> getNotFree() {
                return notFree;
            }

            public void setNotFree(List<NotFreeBean> notFree) {
                this.notFree = notFree;
            }

            /**
             * Serves as the element type of both company_course and notFree. free and is_buy are
             * int codes: in the sample, notFree entries carry free 2, entries in the other lists
             * carry free 1, and is_buy is 2 throughout.
             */
            public static class NotFreeBean {
                /**
                 * free : 1
                 * is_buy : 2
                 * lessonId : 151570956
                 * lessonName : 阿尔茨海默病基础研究进展
                 * link_href : 1106
                 * schedule : 12
                 * remaining_time : 30
                 * last_reader_lesson : 1795481
                 */

                private int free;
                private int is_buy;
                private String lessonId;
                private String lessonName;
                private String link_href;
                /**
                 * last_reader_lesson is empty text in the sample notFree entries, so test for
                 * emptiness as well as null before using it.
                 */
                private String last_reader_lesson;
                /**
                 * schedule is a String here, so a caller must parse it before comparing it with
                 * IsFreeBean's double schedule; remaining_time is also text, such as "30".
                 */
                private String schedule;
                private String remaining_time;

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

                public String getLessonId() {
                    return lessonId;
                }

                public void setLessonId(String lessonId) {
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
            }

            /**
             * Has the same fields as NotFreeBean except that schedule is a double, so values with
             * fractions such as 12.23 keep their decimal part.
             */
            public static class IsFreeBean {
                /**
                 * free : 1
                 * is_buy : 2
                 * lessonId : 152070864
                 * lessonName : 脂质代谢与动脉粥样硬化及干预进展
                 * link_href : 1106
                 * schedule : 1.23
                 * remaining_time : 90
                 * last_reader_lesson : 1795481
                 */

                private int free;
                private int is_buy;
                private String lessonId;
                private String lessonName;
                private String link_href;
                private String last_reader_lesson;
                /**
                 * As a primitive double, schedule reads 0.0 when never set, so an unset value
                 * looks the same as a real zero.
                 */
                private double schedule;
                private String remaining_time;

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

                public String getLessonId() {
                    return lessonId;
                }

                public void setLessonId(String lessonId) {
                    this.lessonId = lessonId;
                }

                public String getLessonName() {
                    return lessonName;
                }

                public void setLessonName(String lessonName) {
                    this.lessonName = lessonName;
                }

                /**
                 * Returns the primitive double directly, so unlike NotFreeBean.getSchedule() no
                 * parsing is needed.
                 */
                public double getSchedule() {
                    return schedule;
                }

                public void setSchedule(double schedule) {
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
            }
        }
    }
}
