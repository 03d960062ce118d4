/*
 * Keeps the member profile as one JSON string in shared preferences, not in memory. getInstance
 * parses that string again on each call, so every caller gets its own copy. Changing a copy does
 * nothing until it is passed to setUser, which rewrites the whole entry. Reading before any save
 * gives a User whose fields are all null. The getters and setters carry the JSON keys' snake_case
 * names, so fastjson maps them both ways without annotations.
 */
package com.torbetro.hunanyaoxue.bean;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.utils.SPUtil;

/**
 * The member's profile as the member-info reply sends it (its "user" section, bound by fastjson:
 * is_member "1"/"0", name, phone, idcard, type_id, email, company, company_address, schooling,
 * professional, graduate_school, ethnic, level, politics_status) plus course_type ("1" once a
 * face course is signed up). Kept as JSON in SP MEMBER_USER_INFO, beside the login's Usertest.
 */
public class User {

    /**
     * Preference key of the profile. Usertest keeps the login under its own key, so the two are
     * saved and cleared apart.
     */
    private static final String MEMBER_USER_INFO = "MEMBER_USER_INFO";

    private String is_member;
    private String name;
    private String phone;
    private String idcard;
    private String type_id;
    private String email;
    private String company;
    private String company_address;
    private String schooling;
    private String professional;
    private String graduate_school;
    private String ethnic;
    private String level;
    private String politics_status;
    private String course_type;

    /**
     * The user as last saved by setUser, read from SP on every call; an empty user before that.
     */
    public static User getInstance() {
        // Goes through SPUtil every time, so there is no cached instance to go stale. There is no
        // sharing either: two calls give two separate objects.
        String json = SPUtil.getShareStringData(MEMBER_USER_INFO);
        // A missing or empty entry yields new User() with all fields null, so is_member and
        // course_type can be null as well as "1" or "0".
        return TextUtils.isEmpty(json) ? new User() : JSON.parseObject(json, User.class);
    }

    /**
     * The context is ignored; this overload only forwards to getInstance().
     */
    public static User getInstance(Context context) {
        return getInstance();
    }

    /**
     * Replaces the stored entry as a whole. To change one field, read the user, set that field and
     * save the object back, or the other fields saved earlier are lost.
     */
    public static void setUser(User user) {
        SPUtil.setShareStringData(MEMBER_USER_INFO, JSON.toJSONString(user));
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getSchooling() {
        return schooling;
    }

    public void setSchooling(String schooling) {
        this.schooling = schooling;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getGraduate_school() {
        return graduate_school;
    }

    public void setGraduate_school(String graduate_school) {
        this.graduate_school = graduate_school;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPolitics_status() {
        return politics_status;
    }

    public void setPolitics_status(String politics_status) {
        this.politics_status = politics_status;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }
}
