/*
 * Loads district records from the bundled hnyx_areas.json asset through GetJsonDataUtil and
 * fastjson, and filters them by city. The JSON must nest as RECORDS then RECORD to fill the fields
 * below.
 */
package com.torbetro.hunanyaoxue.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.utils.address.GetJsonDataUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressAreaBean {
    public RecordBean RECORDS;

    /**
     * Reads the whole asset as one string on each call and parses it afresh, so callers that need
     * it repeatedly should keep the result.
     */
    public static AddressAreaBean getAreaBean(Context context) {
        String json = new GetJsonDataUtil().getJson(context, "hnyx_areas.json");
        return JSON.parseObject(json, AddressAreaBean.class);
    }
    /**
     * Linear scan that keeps each entry whose cityid equals cid, in source order. It returns an
     * empty list when nothing matches. Each entry's cityid must be non-null, because equals is
     * called on it.
     */
    public static List<AreaBean> getAreaByCid(List<AreaBean> l, String cid){
        List<AreaBean> list=new ArrayList<>();
        for(int i=0;i<l.size();i++){
            AreaBean bean= l.get(i);
            if(bean.cityid.equals(cid)){
                list.add(bean);
            }
        }
        return list;
    }
    public static class RecordBean {
        public List<AreaBean> RECORD;
    }

    public static class AreaBean implements Serializable{
        public String cityid;
        public String id;
        public String area;
        public String areaid;
    }
}
