/*
 * Carries a token, user name and image, a chat info block, and medical and special string lists.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;

public class InquiryInfoBean {


    public String token;
    public String uName;
    public String uImage;
    /**
     * The field is named char_info while its type is ChatInfoBean. JSON binding follows the field
     * name.
     */
    public ChatInfoBean char_info;
    public List<String> medical;
    public List<String> special;

    public static class ChatInfoBean {


        public String age;
        public String name;
        public int is_allergy;
        public int is_special;
        public List<String> special_tag;
        public List<String> medical_history;
    }
}
