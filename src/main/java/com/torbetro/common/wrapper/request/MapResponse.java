package com.torbetro.common.wrapper.request;

import com.alibaba.fastjson.parser.deserializer.ExtraProcessable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A reply whose data object has no fixed shape: fastjson hands every key to processExtra, so all
 * of them end up in getMap().
 */
public class MapResponse extends BaseResponseEntity implements ExtraProcessable {

    /**
     * LinkedHashMap keeps the keys in the order the reply gave them.
     */
    private final Map<String, Object> map = new LinkedHashMap<>();

    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public void processExtra(String key, Object value) {
        // fastjson calls this for each key that matches no field.
        map.put(key, value);
    }
}
