package com.torbetro.hunanyaoxue.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One licence (certificate) type of /v1/lisenceType: its id and name.
 */
public class RegisterTypeBean {
    public String typeId;
    public String type;

    /**
     * The names, in list order, for a spinner.
     */
    public static List<String> getStringData(List<RegisterTypeBean> data) {
        List<String> names = new ArrayList<>();
        if (data != null) {
            for (RegisterTypeBean bean : data) {
                names.add(bean.type);
            }
        }
        return names;
    }

    /**
     * The id of the first type with this name, or "" when none has it.
     */
    public static String getIdByDataName(List<RegisterTypeBean> data, String name) {
        if (data != null) {
            for (RegisterTypeBean bean : data) {
                if (TextUtils.equals(bean.type, name)) {
                    return bean.typeId;
                }
            }
        }
        return "";
    }
}
