package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.GetCompanyIndexResponse;

/**
 * add for 获取企业发布航图列表
 */
@Action(action = "/api/drugs/getCompanyIndex")
@CorrespondingResponseEntity(correspondingResponseClass = GetCompanyIndexResponse.class)
public class GetCompanyIndexRequest extends BaseRequestEntity {
}
