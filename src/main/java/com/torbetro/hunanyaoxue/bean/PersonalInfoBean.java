/*
 * Carries a user's personal profile together with lookup tables that map string ids to display
 * labels. The profile in data stores professional_title_id and license_type_id alongside their
 * label fields, and the maps turn such an id into text; for example, professionalTitle.get("5")
 * gives the label for id 5. Map keys are strings, so an int id must be converted with
 * String.valueOf before lookup.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.Map;

public class PersonalInfoBean {

    /**
     * data : {"idcard":"","education":"","college":"","major":"","real_name_info":1,"address_info":0,"education_info":0}
     * professionalTitle : {"1":"初级（士）","2":"初级（师）","3":"中级（士）","4":"中级（师）","5":"副高","6":"高级（正高）"}
     * licenseType : {"1":"中药士","2":"中药师","3":"中级中药士","4":"主管中药师","5":"中级中药师","6":"高级中药师","7":"主任中药师","8":"中药学初级（士）","9":"中药学初级（师）","10":"中药学中级（士）","11":"中药学中级（师）","12":"中药学副高","13":"中药学高级（正高）","14":"中医从业人员","15":"初级（士）","16":"初级（师）","17":"中级（士）","18":"中级（师）","19":"病理技师","20":"病理技士","21":"中级（主管技师）","22":"高级（主任技师）","23":"检验师/士","24":"生物医学工程","25":"食疗高级","26":"食疗中级","27":"中华人民共和国执业医师资格","28":"执业护士资格","29":"西药学初级（士）","30":"西药学初级（师）","31":"西药学中级（士）","32":"西药学中级（师）","33":"西药学副高","34":"西药学高级（正高）","35":"护士/助产护士/护师/主管护师/副主任护师/主任师","36":"初级药师","37":"个人注册：初级（士）","38":"单位注册：初级（士）","39":"个人注册：中级（士）","40":"单位注册：中级（士）","41":"个人注册：副高","42":"单位注册：副高","43":"个人注册：高级（正高）","44":"单位注册：高级（正高）","45":"护师","46":"主管护师","47":"副主任护师","48":"（副）主任护师","49":"营养师","50":"营养士","51":"健康管理师"}
     */

    public InfoBean data;
    /**
     * companys has no entry in the sample above; it stays null if never filled, so check it before
     * iterating.
     */
    public Map<String, String> companys;
    public Map<String, String> professionalTitle;
    public Map<String, String> licenseType;

    public static class InfoBean {
        /**
         * idcard :
         * education :
         * college :
         * major :
         * real_name_info : 1
         * address_info : 0
         * education_info : 0
         */

        public String idcard;
        public String education;
        public String college;
        public String major;
        /**
         * The three *_info flags are ints, so an absent value reads 0; the sample shows 1 for
         * real_name_info and 0 for the other two.
         */
        public int real_name_info;
        public int address_info;
        public int education_info;
        public String name;
        public String company;
        public String company_id;
        public String professional_title;
        public String license_type;
        public String email;
        public String phone;
        public String professional_title_id;
        public String license_type_id;
    }
}
