/*
 * Holds one list of pharmacist entries together with a total count and a separate freeTotal count.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;

public class PharmacistListBean {

    /**
     * total : 6
     * freeTotal : 1
     */

    public int total;
    public int freeTotal;
    public List<PharmacistBean> list;
}
