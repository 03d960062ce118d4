/*
 * Declares nothing beyond BaseResponseEntity, so only the base fields are read from the reply.
 */
package com.torbetro.hunanyaoxue.response;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

public class GetCompanyIndexResponse extends BaseResponseEntity {
}
