/*
 * Loads city records from the bundled hnyx_cities.json asset through GetJsonDataUtil and fastjson,
 * and filters them by province. The JSON must nest as RECORDS then RECORD to fill the fields
 * below.
 */
package com.torbetro.hunanyaoxue.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.utils.address.GetJsonDataUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressCityBean {
    public RecordBean RECORDS;

    /**
     * Reads and parses the whole asset on every call. No result is cached here.
     */
    public static AddressCityBean getCityBean(Context context) {
        String json = new GetJsonDataUtil().getJson(context, "hnyx_cities.json");
        return JSON.parseObject(json, AddressCityBean.class);
    }

    public static class RecordBean {
        public List<CityBean> RECORD;
    }
    /**
     * Linear scan that keeps each entry whose provinceid equals pid, in source order. It returns
     * an empty list on no match. Each entry's provinceid must be non-null, since equals is called
     * on it.
     */
    public static List<CityBean> getCityByPid(List<CityBean> l, String pid){
        List<CityBean> list=new ArrayList<>();
        for(int i=0;i<l.size();i++){
            CityBean bean= l.get(i);
            if(bean.provinceid.equals(pid)){
                list.add(bean);
            }
        }
        return list;
    }
    public static class CityBean implements Serializable{
        public String city;
        public String provinceid;
        public String id;
        public String cityid;
    }
}
