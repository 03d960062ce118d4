package com.torbetro.common.wrapper.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The class a request entity's reply is bound to (see ResponseProcessor).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CorrespondingResponseEntity {
    /**
     * Needs an accessible no-arg constructor whenever the reply's data is an array or missing.
     */
    Class<? extends BaseResponseEntity> correspondingResponseClass();
}
