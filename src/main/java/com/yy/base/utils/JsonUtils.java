package com.yy.base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * An empty or missing JSON text gives an empty, modifiable list.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> itemClass) {
        List<T> list = json == null || json.isEmpty() ? null
                : GSON.<List<T>>fromJson(json, TypeToken.getParameterized(ArrayList.class, itemClass).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
