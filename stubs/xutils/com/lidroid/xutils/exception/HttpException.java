/*
 * Stand-in for xUtils 2 (com.lidroid.xutils.exception): the failure handed to
 * RequestCallBack.onFailure. The code is the HTTP status, or 0 when no reply came.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(String message) {
        this(0, message, null);
    }

    public HttpException(Throwable cause) {
        this(0, cause == null ? null : cause.getMessage(), cause);
    }

    public HttpException(int exceptionCode, String message) {
        this(exceptionCode, message, null);
    }

    public HttpException(int exceptionCode, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
