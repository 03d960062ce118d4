/*
 * Minimal pairing of an id with a user_nickname, both strings.
 */
package com.torbetro.hunanyaoxue.bean;

public class CompanyBean {
    public String user_nickname;
    public String id;
}
