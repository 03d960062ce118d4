package com.torbetro.common.wrapper.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * A request to the backend: the path comes from the class's @Action, the reply class from its
 * @CorrespondingResponseEntity, and the parameters are the fields the subclasses declare.
 */
public abstract class BaseRequestEntity {

    /**
     * The backend address, without a trailing slash; set with -Dhnyx.baseurl=... Every endpoint
     * (HttpUrlUtil, Retrofit, the annotated requests) is built from it.
     */
    public static final String BASEURL = System.getProperty("hnyx.baseurl", "http://127.0.0.1:8080");

    /**
     * The @Action value as written, e.g. "/api/company/getRecommend"; handlers compare it.
     */
    public String getAction() {
        // Action is not @Inherited, so each concrete request class must carry it itself. Without
        // it getAnnotation returns null and this throws NullPointerException.
        return getClass().getAnnotation(Action.class).action();
    }

    public Class<? extends BaseResponseEntity> getResponseClass() {
        // Same rule as getAction: the annotation must be on the concrete class.
        return getClass().getAnnotation(CorrespondingResponseEntity.class).correspondingResponseClass();
    }

    /**
     * Every instance field declared below this class, under its own name. A null field is left
     * out (an unset String is not sent); a primitive is always sent.
     */
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        // Walks from the subclass upward, so a subclass field wins over a same-named field further
        // up.
        for (Class<?> c = getClass(); c != BaseRequestEntity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static constants and synthetic fields such as an inner class's outer reference
                // are not sent.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                // Needed to read private fields.
                field.setAccessible(true);
                try {
                    Object value = field.get(this);
                    if (value != null && !params.containsKey(field.getName())) {
                        params.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }
}
