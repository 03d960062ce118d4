package com.torbetro.hunanyaoxue.utils;

/**
 * Holder for the verification-code helpers, one per process.
 */
public class CodeUtils {
    private static CodeUtils mCodeUtils;

    private CodeUtils() {
    }

    /**
     * Synchronized, so two threads cannot each create an instance.
     */
    public static synchronized CodeUtils getInstance() {
        if (mCodeUtils == null) {
            mCodeUtils = new CodeUtils();
        }
        return mCodeUtils;
    }
}
