package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;

/**
 * The delivery addresses of /api/User/getMyAddress: a list of MyAddressDetainBean.
 */
public class MyAddressBean {

    /**
     * One address. province, city and area are names; phone and tel carry the same number;
     * is_default is 1 for the default address, else 0. Passed between screens as a Serializable
     * extra ("AddressBean").
     */
    public static class MyAddressDetainBean implements Serializable {
        /**
         * id : 45
         * name : 张三
         * phone : 13800000000
         * tel : 13800000000
         * province : 湖南省
         * city : 长沙市
         * area : 岳麓区
         * address : 麓山南路1号
         * is_default : 1
         */

        private int id;
        private String name;
        /**
         * Reading either gives the number; code that fills one by hand should set both to keep
         * that true.
         */
        private String phone;
        private String tel;
        /**
         * Names, not region codes, as in the sample: 湖南省, 长沙市, 岳麓区.
         */
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * An int flag, so test == 1; 0 or a missing key means not the default address.
         */
        private int is_default;

        /**
         * 0 is the int default, so an address never bound reads as id 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
