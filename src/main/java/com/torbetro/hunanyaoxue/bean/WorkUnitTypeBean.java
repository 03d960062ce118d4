package com.torbetro.hunanyaoxue.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One work unit (company) of the /api/User/getCompany list: its id and name. The static helpers
 * turn the list into spinner texts and map between a name and its id.
 */
public class WorkUnitTypeBean {

    /**
     * companyId : 06169a2ffbf474c8266e772ae507a8f1
     * company : 湖南省人民医院
     */

    public String companyId;
    public String company;

    /**
     * The names, in list order; empty for a null list.
     */
    public static List<String> getStringData(List<WorkUnitTypeBean> list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (WorkUnitTypeBean bean : list) {
                // Null names are added too, keeping index i equal to entry i.
                names.add(bean.company);
            }
        }
        return names;
    }

    /**
     * The id of the unit with this name; "" when none has it.
     */
    public static String getCompanyListId(List<WorkUnitTypeBean> list, String name) {
        if (list != null) {
            for (WorkUnitTypeBean bean : list) {
                // Null names are skipped, and a null name argument never matches.
                if (bean.company != null && bean.company.equals(name)) {
                    return bean.companyId;
                }
            }
        }
        // The same "" for a null list and for no match, so callers cannot tell the two apart.
        return "";
    }

    /**
     * The name of the unit with this id; "" when none has it.
     */
    public static String getCompanyListName(List<WorkUnitTypeBean> list, String id) {
        if (list != null) {
            for (WorkUnitTypeBean bean : list) {
                // Exact text match, case included; the first unit with the id wins.
                if (bean.companyId != null && bean.companyId.equals(id)) {
                    return bean.company;
                }
            }
        }
        return "";
    }
}
