/*
 * Wraps one shared Gson instance for converting objects to JSON text and back.
 */
package com.selviro.klipxtreme.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * @Description: Json格式 转换工具.
 */
public class JsonUtils {

    private static Gson mGson = new Gson();

    /**
     * Only serialize is synchronized, and the deserialize overloads use the same Gson without
     * locking.
     */
    public static synchronized <T> String serialize(T tgt) {
        return mGson.toJson(tgt);
    }

    public static <T> T deserialize(String json, Class<T> classOfT) throws JsonSyntaxException {
        return mGson.fromJson(json, classOfT);
    }

    public static <T> T deserialize(JsonObject json, Class<T> classOfT) throws JsonSyntaxException {
        return mGson.fromJson(json, classOfT);
    }

    /**
     * Takes a reflective Type so that generic targets such as lists keep their element type.
     */
    public static <T> T deserialize(String json, Type typeOfT) throws JsonSyntaxException {
        return mGson.fromJson(json, typeOfT);
    }

}
