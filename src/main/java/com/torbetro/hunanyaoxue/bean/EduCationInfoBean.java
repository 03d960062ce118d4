package com.torbetro.hunanyaoxue.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学历 (/api/User/education): id and name.
 */
public class EduCationInfoBean {
    public String id;
    public String name;

    /** The names in list order, in a list the caller may add to. */
    public static List<String> getStringData(List<EduCationInfoBean> list) {
        List<String> names = new ArrayList<>();
        for (EduCationInfoBean bean : list) {
            // Each entry adds one name, nulls included, so index i here is entry i of list.
            names.add(bean.name);
        }
        return names;
    }

    /** The id of the entry named name, or "" (also for the "请选择" placeholder). */
    public static String getIdByDataName(List<EduCationInfoBean> list, String name) {
        for (EduCationInfoBean bean : list) {
            // Exact, case-sensitive match; the first entry with that name wins.
            if (bean.name.equals(name)) {
                return bean.id;
            }
        }
        return "";
    }

    /** The name of the entry with this id, or "". */
    public static String getNameByDataId(List<EduCationInfoBean> list, String id) {
        for (EduCationInfoBean bean : list) {
            // Ids compare as text, so "03" does not match "3".
            if (bean.id.equals(id)) {
                return bean.name;
            }
        }
        return "";
    }
}
