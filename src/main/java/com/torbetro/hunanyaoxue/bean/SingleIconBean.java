package com.torbetro.hunanyaoxue.bean;

/**
 * Reply of the avatar upload: the stored image's id and its address.
 */
public class SingleIconBean {
    /**
     * Both text; a missing key leaves its field null.
     */
    public String imgId;
    public String imgUrl;

    public String getImgId() {
        return imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
