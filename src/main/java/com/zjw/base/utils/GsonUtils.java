package com.zjw.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String serializedToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Parses an object; null when the text is empty or not valid.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            LogUtil.e("GsonUtils", "jsonToBean: " + e.getMessage());
            return null;
        }
    }

    /**
     * Parses a bare JSON array; an empty list when that fails.
     */
    public static <T> List<T> jsonToBeanList(String json, Type type) {
        try {
            List<T> list = gson.fromJson(json, type);
            if (list != null) return list;
        } catch (Exception e) {
            LogUtil.e("GsonUtils", "jsonToBeanList: " + e.getMessage());
        }
        return new ArrayList<>();
    }

    /**
     * Parses the array under "list" of a list reply, e.g. {"list":[...],"hasmore":"1"}.
     */
    public static <T> List<T> jsonToBeanListForData(String json, Type type) {
        return jsonToBeanList(getStringFromJSON(json, "list"), type);
    }

    /**
     * The value under key as text (objects and arrays as their JSON); "" when missing or null.
     */
    public static String getStringFromJSON(String json, String key) {
        JsonElement element = getElement(json, key);
        if (element == null || element.isJsonNull()) return "";
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * The value under key as an int; 0 when missing or not a number.
     */
    public static int getIntFromJSON(String json, String key) {
        try {
            JsonElement element = getElement(json, key);
            if (element == null || !element.isJsonPrimitive()) return 0;
            return element.getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    private static JsonElement getElement(String json, String key) {
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) return null;
            JsonObject object = root.getAsJsonObject();
            return object.get(key);
        } catch (Exception e) {
            return null;
        }
    }
}
