/*
 * Models a course selection result in which web_course groups entries into common, elective and
 * signed lists, all of the WebChooseBean type. The outer class is not Serializable but both nested
 * types are, so a WebCourseListBean can go through Java serialization on its own.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class WebCourseChooseBean {

    /**
     * web_course : {"common":[{"type":"2","course_id":"150609571","credit":"3","name":"呼吸内科临床","thumb":"imgs/2018/5/10/3cf19ca1969538995f4dfbe4b506a510.png"},{"type":"2","course_id":"150603870","credit":"2","name":"高脂血症","thumb":"imgs/2018/5/10/bd45324ae24fe57f20d209ca10d6251a.png"}],"elective":[],"signed":[{"type":"1","course_id":"151947623","credit":"2","name":"呼吸内科临床","thumb":"imgs/2018/6/25/8254326d5282dbf78c1fb3e5ebaf12eb.png"},{"type":"1","course_id":"150562952","credit":"2","name":"高脂血症","thumb":"imgs/2018/5/7/4580f63fe5aa0e59e423baeeff5a91ef.png"}]}
     */

    public WebCourseListBean web_course;

    public static class WebCourseListBean implements Serializable{
        public List<WebChooseBean> common;
        /**
         * May be an empty list, as the sample shows, so handle empty as well as null.
         */
        public List<WebChooseBean> elective;
        public List<WebChooseBean> signed;
    }

    public static class WebChooseBean implements Serializable{
        /**
         * type : 2
         * course_id : 150609571
         * credit : 3
         * name : 呼吸内科临床
         * thumb : imgs/2018/5/10/3cf19ca1969538995f4dfbe4b506a510.png
         */

        public String type;
        public String course_id;
        /**
         * credit and type are strings such as "3" and "2", so parse them before summing credits.
         */
        public String credit;
        public String name;
        public String thumb;
    }
}
