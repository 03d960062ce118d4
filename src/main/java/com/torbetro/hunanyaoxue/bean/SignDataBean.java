/*
 * Holds sign-in figures plus monthDays, which maps day keys to Integer values; get on an absent
 * day returns null, and unboxing that to int throws.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.Map;

public class SignDataBean {
    /**
     * continuous : 2
     * add_sign : 10
     * monthDays : {"2018-07-04":1,"2018-07-05":1,"2018-07-30":1,"02":1,"22":1,"04":1,"05":1,"06":1,"07":1,"12":1,"15":1,"19":1,"20":1,"24":1,"28":1}
     * today_sign : 1
     */

    public int continuous;
    public int add_sign;
    public Map<String, Integer> monthDays;
    public int today_sign;
}
