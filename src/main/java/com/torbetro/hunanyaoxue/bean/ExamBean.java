/*
 * Models an exam: a question list with an int number and duration. Each question holds ids, type,
 * degree, description text and option strings. getExample is static and builds a fixed question
 * list from an embedded JSON literal through fastjson, without needing any ExamBean instance.
 */
package com.torbetro.hunanyaoxue.bean;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class ExamBean implements Serializable {

    /**
     * data has no access modifier, so only code in this package can read it directly. No getter or
     * setter is declared for it.
     */
    ExamDetailBean data;

    public static class ExamDetailBean {



        /**
         * exam and duration are private and reached through their accessors. number is public and
         * also has accessors, so it can be read or set either way.
         */
        private List<ExamDetailDataBean> exam;
        public int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        private int duration;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public List<ExamDetailDataBean> getExam() {
            return exam;
        }

        public void setExam(List<ExamDetailDataBean> exam) {
            this.exam = exam;
        }

        /**
         * Every field is private and has a matching getter and setter. fastjson fills the beans
         * through these setters when getExample parses the array.
         */
        public static class ExamDetailDataBean {
            private int id;
            private int lesson;
            private int type;
            private int degree;
            private String desc;
            /**
             * Answer choices in array order. The list stays null when the JSON omits the key.
             */
            private List<String> options;

            public int getDegree() {
                return degree;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLesson() {
                return lesson;
            }

            public void setLesson(int lesson) {
                this.lesson = lesson;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<String> getOptions() {
                return options;
            }

            public void setOptions(List<String> options) {
                this.options = options;
            }
        }
    }

    /**
     * Parses a fixed three-element JSON array into question beans. On success it logs a marker
     * line and returns the list. Any exception is caught, its message is logged, and the method
     * returns null, so callers must handle a null result.
     */
    public static List<ExamDetailBean.ExamDetailDataBean> getExample() {
        try {
            String s = "[{\n" +
                    "            \"id\": 22,\n" +
                    "                    \"lesson\": 1,\n" +
                    "                    \"type\": 1,\n" +
                    "                    \"degree\": 1,\n" +
                    "                    \"desc\": \"321321\",\n" +
                    "                    \"options\": [\"3213\", \"3213\", \"3213\", \"3213\"]\n" +
                    "        }, {\n" +
                    "            \"id\": 15,\n" +
                    "                    \"lesson\": 1,\n" +
                    "                    \"type\": 1,\n" +
                    "                    \"degree\": 1,\n" +
                    "                    \"desc\": \"12321321请问\",\n" +
                    "                    \"options\": [\"32mkf肯定13\", \"321mkf肯定3\", \"3213\", \"3213\"]\n" +
                    "        }, {\n" +
                    "            \"id\": 18,\n" +
                    "                    \"lesson\": 1,\n" +
                    "                    \"type\": 1,\n" +
                    "                    \"degree\": 1,\n" +
                    "                    \"desc\": \"321321\",\n" +
                    "                    \"options\": [\"3213\", \"3213\", \"3213\", \"3213\"]\n" +
                    "        }]";
            // parseArray maps each object's keys onto ExamDetailDataBean properties by name. The
            // literal's keys id, lesson, type, degree, desc and options match the six setters.
            List<ExamDetailBean.ExamDetailDataBean> list = JSON.parseArray(s, ExamDetailBean.ExamDetailDataBean.class);
            Log.e("------", "-----1111111---");
            return list;
        } catch (Exception e) {
            Log.e("-----", "---222222---" + e.getMessage());

        }
        // Reached only when parsing throws, because the try block returns on success.
        return null;
    }
}
