package com.torbetro.hunanyaoxue.bean;

/**
 * Banners of the course tab: picture and the page a tap opens.
 */
public class CourseBannerBean {

    /**
     * Only the nested class carries data. The outer class has no fields.
     */
    public static class CourseBannerDetailsBean {
        private String imgUrl;
        private String link;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
