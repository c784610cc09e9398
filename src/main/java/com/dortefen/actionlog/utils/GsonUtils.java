/*
 * Serializes objects to JSON through one shared Gson instance that has adapters registered for
 * org.json JSONObject and JSONArray values.
 */
package com.dortefen.actionlog.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class GsonUtils {
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(JSONObject.class, JsonObjectAdapter.instance)
            .registerTypeAdapter(JSONArray.class, JsonArrayAdapter.instance)
            .create();

    public static String toJson(Object systemData, Type type) {
        // The type argument picks the adapter; for example, passing JSONObject.class routes
        // through JsonObjectAdapter.
        return gson.toJson(systemData, type);
    }
}
