/*
 * Pairs an int news_type_id with its type name.
 */
package com.torbetro.hunanyaoxue.bean;

public class InfoTypeBean {


    public int news_type_id;
    public String news_type_name;
}
