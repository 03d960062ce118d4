/*
 * Carries both ways to pay for one VIP order in a single reply. Either may be null if the reply
 * leaves its key out. fastjson fills both through the setters, and nothing here checks or alters
 * them.
 */
package com.torbetro.hunanyaoxue.response;

import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Reply of /api/Order/appPayVip: data is the Alipay order string, wxpay the WeChat pay request.
 */
public class AppPayVipResponse extends BaseResponseEntity {

    /**
     * Kept as one opaque string; nothing here parses or splits it.
     */
    private String data;
    private WxpayBean wxpay;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public WxpayBean getWxpay() {
        return wxpay;
    }

    public void setWxpay(WxpayBean wxpay) {
        this.wxpay = wxpay;
    }

    /**
     * Static, so fastjson can create it on its own. Every field is a string, timestamp included,
     * so numbers are kept as their text.
     */
    public static class WxpayBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * This annotation binds the JSON key "timestamp" to timestampX. Without it the field would
         * not match and would stay null.
         */
        @JSONField(name = "timestamp")
        private String timestampX;
        @JSONField(name = "package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestampX() {
            return timestampX;
        }

        public void setTimestampX(String timestampX) {
            this.timestampX = timestampX;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
