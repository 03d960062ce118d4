package com.torbetro.hunanyaoxue.bean;

/**
 * A drug tag of the pharmacy tab (/api/Drugs/getTags): id, name and icon.
 */
public class PharmacyClassBean {

    /**
     * All three are text; tagId stays text, so "01" and "1" are different tags.
     */
    private String tagId;
    private String tagName;
    private String imgUrl;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
