/*
 * Holds a member's profile, latest order and mailing address as one object whose public fields are
 * read and written directly, with no accessors. The order and address nests implement Serializable
 * but the outer holder does not, so each nest can go through Java serialization on its own while
 * the holder cannot.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;

public class MemberInfoBean {

    public User user;
    public OrderBean order;
    public AddressBean address;

    /**
     * Every field here is a String, including amounts such as price and real_price, so a caller
     * must parse them before any arithmetic. The sample shows that real_price can differ from
     * price: 3999.00 is listed with 0.01.
     */
    public static class OrderBean implements Serializable {
        /**
         * id : 8
         * u_id :
         * pay_type : 1
         * pay_status : 1 0:未支付;1:已支付;2:取消订单;
         * sn : 20210311021115719
         * price : 3999.00
         * real_price : 0.01
         * is_discounts : 1
         * discounts_price : 0.00
         * pay_time : 1615399260
         * create_time : 1615399276
         */

        public String id;
        public String u_id;
        public String pay_type;
        public String pay_status;
        public String sn;
        public String price;
        public String real_price;
        public String is_discounts;
        public String discounts_price;
        public String pay_time;
        public String create_time;
    }

    public static class AddressBean implements Serializable {
        /**
         * id : 45
         * u_id :
         * address_company :
         * address_name :
         * address_phone :
         * code : 1 state: 0 = 不显示; 1 = 显示
         * express_company :
         * express_sn :
         * create_time : 1605167509
         * is_poster : 0
         * detail_address :
         * taxpayers_num :
         * receipt :1
         * header :1
         */

        public String id;
        public String u_id;
        public String address_company;
        public String address_name;
        public String address_phone;
        public String code;
        public String express_company;
        public String express_sn;
        public String create_time;
        /**
         * is_poster, receipt and header are int rather than String, so a missing value leaves them
         * at 0, which is outside header's 1 and 2 values.
         */
        public int is_poster;
        public String detail_address;
        public String taxpayers_num;
        public int receipt;
        public int header;//抬头 ：1单位  2个人
    }
}
