package com.torbetro.hunanyaoxue.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 执业类型 (/v1/lisenceType): typeId and its name.
 */
public class RegisterTypeBean {
    public String typeId;
    public String type;

    /** The names in list order. */
    public static List<String> getStringData(List<RegisterTypeBean> list) {
        List<String> names = new ArrayList<>();
        for (RegisterTypeBean bean : list) {
            // Index i here matches entry i of list, so a spinner position maps back.
            names.add(bean.type);
        }
        return names;
    }

    /** The id of the first entry named name, or "" when none is. */
    public static String getIdByDataName(List<RegisterTypeBean> list, String name) {
        for (RegisterTypeBean bean : list) {
            // Compares type, the name, not typeId; an exact, case-sensitive match.
            if (bean.type.equals(name)) {
                return bean.typeId;
            }
        }
        return "";
    }
}
