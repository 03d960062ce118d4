/*
 * Turns a two-level JSON object into a map of maps of CheckInBean. org.json walks the keys, and
 * fastjson converts each innermost value into a bean. getMapSecond passes the text of each outer
 * value to getMap, which returns the inner map. Both return null for empty input or for text that
 * org.json cannot parse as an object.
 */
package com.torbetro.hunanyaoxue.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.bean.CheckInBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapUtils {
    public static Map<String, Map<String, CheckInBean>> getMapSecond(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keys = jsonObject.keys();
            Map<String, Map<String, CheckInBean>> map = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next();
                // Logs each outer key and its raw value at error level.
                Log.e("------", "------" + key);
                String value = jsonObject.get(key).toString();
                Log.e("-----", ("---value---" + value));
                // If an outer value is not a JSON object, getMap's org.json parse fails and it
                // returns null, so that key maps to null and the other keys are kept. For
                // {"a":{"b":{...}}}, the result is a → (b → bean).
                map.put(key, getMap(value));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The result is a HashMap, so key order from the JSON text is not preserved.
     */
    public static Map<String, CheckInBean> getMap(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keyIter = jsonObject.keys();
            Map<String, CheckInBean> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                // fastjson's parse exception is unchecked and is not caught by the org.json catch
                // below. A bad bean value therefore propagates to the caller instead of producing
                // null.
                CheckInBean checkInBean = JSON.parseObject(jsonObject.getString(key), CheckInBean.class);
                valueMap.put(key, checkInBean);
            }
            return valueMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
