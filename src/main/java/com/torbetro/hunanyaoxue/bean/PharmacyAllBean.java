/*
 * Wraps a list of company entries, each with a name, address, image path and region ids, behind
 * getters that never return null. getData() replaces a missing list with an empty ArrayList and
 * keeps it, so later calls and additions work on the same instance. Every DataEntity getter
 * returns "" in place of null.
 */
package com.torbetro.hunanyaoxue.bean;

import android.text.TextUtils;

import com.torbetro.hunanyaoxue.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class PharmacyAllBean extends BaseBean {

    private List<DataEntity> data;

    /**
     * Lazily creates and stores an empty list when data is null, so callers can iterate or add
     * without a null check. After setData(null), the next call creates a fresh empty list.
     */
    public List<DataEntity> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private String companyId;
        private String company;
        private String address;
        private String imgUrl;
        private String provinceid;
        private String cityid;
        private String areaid;

        /**
         * TextUtils.isEmpty is true for both null and "", so a missing id and an empty one both
         * come back as "". The same rule applies to every getter below.
         */
        public String getCompanyId() {
            if (TextUtils.isEmpty(companyId)) {
                return "";
            }
            return companyId;
        }

        public String getCompany() {
            if (TextUtils.isEmpty(company)) {
                return "";
            }
            return company;
        }

        public String getAddress() {
            if (TextUtils.isEmpty(address)) {
                return "";
            }
            return address;
        }

        public String getImgUrl() {
            if (TextUtils.isEmpty(imgUrl)) {
                return "";
            }
            return imgUrl;
        }

        /**
         * Region ids are strings; an unset one returns "", so code that parses them as numbers
         * must handle the empty case first.
         */
        public String getProvinceid() {
            if (TextUtils.isEmpty(provinceid)) {
                return "";
            }
            return provinceid;
        }

        public String getCityid() {
            if (TextUtils.isEmpty(cityid)) {
                return "";
            }
            return cityid;
        }

        public String getAreaid() {
            if (TextUtils.isEmpty(areaid)) {
                return "";
            }
            return areaid;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

    }
}
