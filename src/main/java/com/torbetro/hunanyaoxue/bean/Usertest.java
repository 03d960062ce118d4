package com.torbetro.hunanyaoxue.bean;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.utils.SPUtil;

/**
 * The logged-in user: the data of the login and register replies (bound by fastjson, keys token,
 * userId, nickName, realName, imgUrl), kept as JSON in SP USER_INFO. Logging out clears that key,
 * so getInstance then gives an empty user.
 */
public class Usertest {

    /**
     * SP key that logout clears; renaming it leaves saved logins unread.
     */
    private static final String USER_INFO = "USER_INFO";

    private String token;
    private String userId;
    private String nickName;
    private String realName;
    private String imgUrl;

    /**
     * The user as last saved by setUser, read from SP on every call.
     */
    public static Usertest getInstance() {
        // Parsed fresh on every call, so a change to the returned object is lost unless passed to
        // setUser.
        String json = SPUtil.getShareStringData(USER_INFO);
        // Empty after logout: token and userId are then null, so a null token means no one is
        // logged in.
        return TextUtils.isEmpty(json) ? new Usertest() : JSON.parseObject(json, Usertest.class);
    }

    /**
     * context is ignored.
     */
    public static Usertest getInstance(Context context) {
        return getInstance();
    }

    /**
     * Replaces the whole stored login.
     */
    public static void setUser(Usertest user) {
        SPUtil.setShareStringData(USER_INFO, JSON.toJSONString(user));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
