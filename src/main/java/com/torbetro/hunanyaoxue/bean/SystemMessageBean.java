/*
 * The outer class only groups the row type and holds nothing itself.
 */
package com.torbetro.hunanyaoxue.bean;

/**
 * 系统消息; each row of /api/News/getMyNews is a SystemMessageDetailBean.
 */
public class SystemMessageBean {

    /**
     * Static nested, so fastjson can build rows without an outer SystemMessageBean. Its public
     * fields and matching getters both carry the reply's keys.
     */
    public static class SystemMessageDetailBean {
        public String title;
        public String content;
        public String imgurl;
        public String link;
        public String ctime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getLink() {
            return link;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
