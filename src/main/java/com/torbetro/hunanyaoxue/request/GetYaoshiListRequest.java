package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.entitys.DoctorEntity;

/**
 * add for 获取直播医生头像
 */
@Action(action = "/api/YsVideo/getRandomYaoshiList")
@CorrespondingResponseEntity(correspondingResponseClass = DoctorEntity.class)
public class GetYaoshiListRequest extends BaseRequestEntity {
}
