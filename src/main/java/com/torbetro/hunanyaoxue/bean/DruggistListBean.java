/*
 * Wraps a page of druggist entries with the top-level ints count and is_info beside the list.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;

public class DruggistListBean {


    public int count;
    public int is_info;
    public List<DruggistBean> list;

    public static class DruggistBean {


        public String room_id;
        public String zhichi_id;
        public String ys_name;
        public String ys_phone;
        public String create_time;
        public String company_id;
        public String ys_pharmacy;
        public String ys_avatar;
        public String ys_good_at;
        /**
         * ys_zizhi_name is an int, while ys_zizhi_num and ys_zizhi_proof are strings.
         */
        public int ys_zizhi_name;
        public String ys_zizhi_num;
        public String ys_zizhi_proof;
        /**
         * answers, account_status and check_status are ints and default to 0 when absent.
         */
        public int answers;
        public int account_status;
        public int check_status;
        public String zhichi_name;

    }
}
