/*
 * Holds payment parameters, a WXBean in wx and a credential string; either one may be null.
 */
package com.torbetro.hunanyaoxue.bean;

public class WXAlipayPayBean {

    /**
     * wx : 微信支付参数
     * credential :
     */

    public WXBean wx;
    public String credential;
}
