/*
 * Holds the homepage payload: an info list, banners, news items and a vip_url pair of user and
 * company strings.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class HomepageBean {


    /**
     * InfoBean here resolves to the top-level InfoBean class, since no nested type in this file
     * shares that name.
     */
    public List<InfoBean> list;
    public List<BannerBean> banner;


    public List<News> news;

    public static class BannerBean implements Serializable {
        public String imgUrl;
        public String link;
        public String name;
    }

    public static class News implements Serializable {
        public String id;
        public String link;
        public String content;
        public String title;
        public String ctime;
        public String imgUrl;

    }

    /**
     * UrlEntity holds two strings, user and company. It is null when the JSON lacks vip_url.
     */
    public UrlEntity vip_url;

    public static class UrlEntity {
        public String user;
        public String company;
    }
}
