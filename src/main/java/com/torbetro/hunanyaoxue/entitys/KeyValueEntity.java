/*
 * Pairs a text key with a value of any type. Readers must cast getValue() to the type that was
 * stored.
 */
package com.torbetro.hunanyaoxue.entitys;

/**
 * One row of a key/value list.
 */
public class KeyValueEntity {

    private String key;
    private Object value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
