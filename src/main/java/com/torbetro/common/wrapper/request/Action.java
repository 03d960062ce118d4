package com.torbetro.common.wrapper.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path of a request entity's endpoint, appended to BaseRequestEntity.BASEURL; it is also the
 * action string the response handlers receive.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Action {
    /**
     * Starts with "/", since it is appended straight to BASEURL, which has no trailing slash.
     */
    String action();
}
