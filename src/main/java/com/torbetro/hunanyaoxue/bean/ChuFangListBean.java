/*
 * Wraps a list of prescription summaries. Each summary has ids, two names, a check time and an int
 * psp_status.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;

public class ChuFangListBean {


    public List<ChuFangBean> list;

    public static class ChuFangBean {
        public String check_time;
        public String name;
        public String user_id;
        public String psp_id;
        public int psp_status;
        public String ys_name;
    }
}
