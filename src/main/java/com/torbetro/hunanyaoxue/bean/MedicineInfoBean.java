/*
 * Groups child entries under a class id and name through its subset list of ChileInfoBean.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;
import java.util.List;

public class MedicineInfoBean implements Serializable {
    public String classId;
    public String className;
    public List<ChileInfoBean> subset;
}
