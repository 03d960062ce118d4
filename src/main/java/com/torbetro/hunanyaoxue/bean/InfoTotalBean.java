/*
 * Wraps a data list of top-level InfoBean records.
 */
package com.torbetro.hunanyaoxue.bean;

import java.util.List;

public class InfoTotalBean {


    public List<InfoBean> data;

}
