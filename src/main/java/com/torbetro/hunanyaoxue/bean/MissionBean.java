package com.torbetro.hunanyaoxue.bean;

/**
 * The sample shows a remark field, but only content is declared, so remark has nowhere to go.
 */
public class MissionBean {

    /**
     * "id": "1",
     * "remark": "签到",
     * "number": "1",
     * "awards": "20、课程积分0.2、余额",
     * "columns": "sign",
     * "is_complete": 0,
     * "disabled": null,
     * "values": "签到赢积分"
     */

    public String id;
    public String content;
    public String number;
    public String values;
    public String disabled;
    /**
     * Defaults to 0 when the field is absent.
     */
    public int is_complete;
}
