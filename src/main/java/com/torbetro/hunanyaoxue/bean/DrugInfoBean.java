/*
 * Holds one drug's full record: basic info, offers from several companies, titled introduction
 * sections and name/value illustrate rows. Every value is a string, including price and OTC.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class DrugInfoBean implements Serializable {
    public InfoBean info;

    public List<CompanyBean> company;

    public List<IntroduceBean> drug_introduce;

    public List<IllustrateBean> illustrate;

    /**
     * Each row is a plain name and value pair of strings.
     */
    public static class IllustrateBean implements Serializable {

        public String name;
        public String value;
    }

    public static class InfoBean implements Serializable {
        public String imgUrl;
        public String name;
        public String manufacturer;
        public String price;
        public String OTC;
    }

    /**
     * This nested CompanyBean is a separate type from the top-level CompanyBean in the same
     * package. Inside this file the short name resolves to the nested one.
     */
    public static class CompanyBean implements Serializable {

        public String price;
        public String drugId;
        public String companyId;
        public String company;
    }

    /**
     * Each section links back to its drug through system_drugs_id and has its own infoId, title
     * and describe text.
     */
    public static class IntroduceBean implements Serializable {


        public String infoId;
        public String describe;
        public String system_drugs_id;
        public String title;
    }
}
