package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.AppMenusResponse;

/**
 * Add For 获取课程部分界面配置接口
 */
@Action(action = "/api/course/getappmenus")
@CorrespondingResponseEntity(correspondingResponseClass = AppMenusResponse.class)
public class AppMenusRequest extends BaseRequestEntity {
}
