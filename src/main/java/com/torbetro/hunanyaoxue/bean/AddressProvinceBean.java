/*
 * Loads province records from the bundled hnyx_provinces.json asset through GetJsonDataUtil and
 * fastjson, using the same RECORDS then RECORD nesting as the city and area files.
 */
package com.torbetro.hunanyaoxue.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.utils.address.GetJsonDataUtil;

import java.io.Serializable;
import java.util.List;

public class AddressProvinceBean {

    public RecordBean RECORDS;

    /**
     * Reads and parses the asset on each call. Unlike the city and area classes, it offers no
     * filter helper.
     */
    public static AddressProvinceBean getProvinceBean(Context context) {
        String json = new GetJsonDataUtil().getJson(context, "hnyx_provinces.json");
        return JSON.parseObject(json, AddressProvinceBean.class);
    }

    public static class RecordBean {
        public List<ProvinceBean> RECORD;
    }

    public static class ProvinceBean implements Serializable{
        public String id;
        public String province;
        public String provinceid;
    }
}
