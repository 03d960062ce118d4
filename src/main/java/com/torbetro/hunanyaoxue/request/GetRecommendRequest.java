package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.GetRecommendResponse;

/**
 * add for 获取用户的推荐公司
 */
@Action(action = "/api/company/getRecommend")
@CorrespondingResponseEntity(correspondingResponseClass = GetRecommendResponse.class)
public class GetRecommendRequest extends BaseRequestEntity {
}
