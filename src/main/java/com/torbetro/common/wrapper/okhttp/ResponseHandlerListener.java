package com.torbetro.common.wrapper.okhttp;

import com.torbetro.common.wrapper.request.BaseResponseEntity;

/**
 * Receives the replies of annotated requests, on the main thread. action is the request's
 * @Action value.
 */
public interface ResponseHandlerListener {

    /**
     * response is never null here, and the host's progress dialog is already closed.
     */
    void handleSuccessResponse(String action, BaseResponseEntity response);

    /**
     * code is the reply's code (e.g. 201), the HTTP status when the server failed, or 0 when
     * there was no usable reply.
     */
    void handleErrorResponse(String action, int code, String msg);
}
