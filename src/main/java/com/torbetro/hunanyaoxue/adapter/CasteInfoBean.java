package com.torbetro.hunanyaoxue.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 证书职级 (/v1/caste): casteId and its name.
 */
public class CasteInfoBean {
    public String casteId;
    public String caste;

    /** The names in list order. */
    public static List<String> getStringData(List<CasteInfoBean> list) {
        List<String> names = new ArrayList<>();
        // Index i of the result matches entry i of list, so a picked position maps back to its
        // bean.
        for (CasteInfoBean bean : list) {
            names.add(bean.caste);
        }
        return names;
    }

    /** The id of the first entry named name, or "" when none is. */
    public static String getIdByDataName(List<CasteInfoBean> list, String name) {
        // With duplicate names the first match wins. No match gives "" rather than null.
        for (CasteInfoBean bean : list) {
            if (bean.caste.equals(name)) {
                return bean.casteId;
            }
        }
        return "";
    }
}
