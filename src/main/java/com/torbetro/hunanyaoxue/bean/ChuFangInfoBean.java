/*
 * Flat record for one prescription: person fields, disease text and image URLs, and several string
 * lists. is_allergy and is_special are int flags, not booleans, and default to 0 when absent.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;

public class ChuFangInfoBean {
    public String psp_id;


    public List<String> disease_url;
    public String disease;
    public String name;
    public String psp_url;
    public String idcard;
    public String age;
    public int is_allergy;
    public int is_special;
    public List<String> special_tag;
    public List<String> medical_history;
    public List<String> medical;
    public List<String> special;
}
