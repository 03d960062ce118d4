package com.torbetro.hunanyaoxue.base;

import java.io.Serializable;

/**
 * The envelope of a reply read whole by Gson (Retrofit): code and message; subclasses add data.
 */
public class BaseBean implements Serializable {

    /**
     * Both fields are Strings. A key missing from the reply leaves its field null.
     */
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
