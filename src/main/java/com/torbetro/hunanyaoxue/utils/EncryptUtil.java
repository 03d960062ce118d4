package com.torbetro.hunanyaoxue.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits (callers upper-case it for the sign).
     */
    public static String testMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0-255 keeps every byte at exactly two hex digits, 32 in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Base64 of the UTF-8 bytes on one line (no line breaks), as sent in the form field data.
     */
    public static String testBase64Encode(String text) {
        // NO_WRAP drops the line breaks the default flags add every 76 characters and at the end.
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }
}
