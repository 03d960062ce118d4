/*
 * Does all parsing in the constructor, and the three getters only return what it found. A field
 * stays null when its key is missing.
 */
package com.torbetro.hunanyaoxue.bean;

import android.text.TextUtils;

/**
 * Alipay's answer text {@code resultStatus={9000};memo={...};result={...}} split into its parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // Null or empty input leaves every field null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, because a "resultStatus=..." part also
            // starts with "result" and would otherwise land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private String valueOf(String part, String key) {
        // Takes the text between "key={" and the last "}" of the part. For "memo={ok}" that is
        // index 6 up to 8, giving "ok".
        String prefix = key + "={";
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
