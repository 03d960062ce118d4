/*
 * Request entity for the /api/User/getCompanyByKeyWords action, paired through its annotation with
 * the generic MapResponse from the common wrapper package instead of a dedicated response class.
 */
package com.torbetro.hunanyaoxue.request;

import com.torbetro.common.wrapper.request.Action;
import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.common.wrapper.request.CorrespondingResponseEntity;
import com.torbetro.common.wrapper.request.MapResponse;

/**
 * add for 搜索企业
 */
@Action(action = "/api/User/getCompanyByKeyWords")
@CorrespondingResponseEntity(correspondingResponseClass = MapResponse.class)
public class SearchCompanyRequest extends BaseRequestEntity {
    /**
     * Package-private like the field in AddLessonRequest, so code in this package can assign it
     * without calling the setter.
     */
    String key_words;

    public String getKey_words() {
        return key_words;
    }

    public void setKey_words(String key_words) {
        this.key_words = key_words;
    }
}
