package com.torbetro.know_medicine.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * A JSON array as a list of cls; throws on text that is not an array.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        // Each element is read on its own with cls, because erasure would leave a whole-list
        // fromJson without the element type.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
