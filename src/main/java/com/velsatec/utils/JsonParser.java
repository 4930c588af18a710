/*
 * Converts JSON text to objects and back through one shared Gson instance. A parse error is logged
 * with the input and gives null instead of throwing.
 */
package com.velsatec.utils;

import android.util.Log;

import com.google.gson.Gson;

public class JsonParser {


    private static final String TAG = "JsonParser";
    private static final Gson gson = new Gson();

    public static <T> T toObject(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        T obj = null;
        try {
            obj = gson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e(TAG, "parse json error:" + json, e);
        }
        return obj;
    }

    public static String toJson(Object object) {
        // A null object gives an empty string, not the text "null".
        return object == null ? "" : gson.toJson(object);
    }
}
