package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.CheckoutVipResponse;

/**
 * Add For 检查用户是否成为vip
 */
@Action(action = "/api/Order/checkoutVip")
@CorrespondingResponseEntity(correspondingResponseClass = CheckoutVipResponse.class)
public class CheckoutVipRequest extends BaseRequestEntity {
}
