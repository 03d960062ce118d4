/*
 * The offer is wrapped in a vip object, so callers must check getVip() for null before reading
 * name or price.
 */
package com.torbetro.hunanyaoxue.response;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

/**
 * Reply of /api/Order/checkoutVip: the VIP offer shown before paying.
 */
public class CheckoutVipResponse extends BaseResponseEntity {

    private VipBean vip;

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public static class VipBean {

        private String name;
        /**
         * Price is kept as the server's text; nothing here parses it as a number.
         */
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
