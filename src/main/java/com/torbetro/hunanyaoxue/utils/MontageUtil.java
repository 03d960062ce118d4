package com.torbetro.hunanyaoxue.utils;

import java.util.Map;
import java.util.TreeMap;

public class MontageUtil {

    /**
     * The text that is signed: the entries sorted by key, each as key=value (String.valueOf of
     * the value), joined by &; null values are left out, as Gson leaves them out of the JSON
     * sent. E.g. {p=1, appid=X} gives "appid=X&p=1".
     */
    public static String maptToStr(Map<String, Object> map) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts keys by String order, which is case-sensitive: "Z" sorts before "a". A
        // null key throws NullPointerException.
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            // Values are not URL-encoded, so the signed text holds them raw.
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }
}
