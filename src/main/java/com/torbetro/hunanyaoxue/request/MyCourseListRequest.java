package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.hunanyaoxue.response.MyCourseListResponse;

/**
 * add for 获取用户已有的课程
 */
@Action(action = "/api/Course/getMyCourseList")
@CorrespondingResponseEntity(correspondingResponseClass = MyCourseListResponse.class)
public class MyCourseListRequest extends BaseRequestEntity {
}
