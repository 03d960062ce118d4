/*
 * Request entity for the /api/Order/appPayVip action, paired through its annotations with
 * AppPayVipResponse; it carries a single numeric pay type.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.AppPayVipResponse;

/**
 * Add For 获取金额
 */
@Action(action = "/api/Order/appPayVip")
@CorrespondingResponseEntity(correspondingResponseClass = AppPayVipResponse.class)
public class AppPayVipRequest extends BaseRequestEntity {
    /**
     * Primitive int, so an unset value reads as 0 rather than null; any int is accepted, and no
     * named values are defined.
     */
    private int pay_type;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
