/*
 * Holds one prescription's detail: id, image URL, remark and a list of drug entries.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;

public class ChuFangDetailBean {


    public String psp_id;
    public String psp_url;
    public String remark;
    public List<YSCommand> ys_command;


    /**
     * Each entry holds three text fields for one drug: drug_name, drug_special and drug_use.
     */
    public static class YSCommand {

        public String drug_name;
        public String drug_special;
        public String drug_use;
    }
}
