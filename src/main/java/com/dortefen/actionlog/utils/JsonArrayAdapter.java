/*
 * Converts between org.json JSONArray and Gson's tree model in both directions. Serialization
 * walks the array element by element and lets the Gson context encode each one. Deserialization
 * goes through text: the Gson element is printed as JSON and parsed again by the JSONArray
 * constructor. The public instance is the one GsonUtils registers.
 */
package com.dortefen.actionlog.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayAdapter implements JsonDeserializer<JSONArray>,
        JsonSerializer<JSONArray> {
    // Gson adapter for org.json JSONArray.
    public static final JsonArrayAdapter instance = new JsonArrayAdapter();

    @Override
    public JsonElement serialize(JSONArray systemData, Type jsonType,
                                 JsonSerializationContext arg2) {
        return serializeJsonArray(systemData, jsonType, arg2);
    }

    @Override
    public JSONArray deserialize(JsonElement jsonElement, Type jsonType,
                                 JsonDeserializationContext disContext) {
        return deserializeJsonArray(jsonElement, jsonType, disContext);
    }

    public JsonElement serializeJsonArray(JSONArray object, Type jsonType,
                                          JsonSerializationContext arg2) {
        if (object == null) {
            // A null array yields a null element instead of a JsonArray.
            return null;
        }
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < object.length(); i++) {
            Object value = object.opt(i);
            // Each element is serialized with its runtime class. Nested JSONObject and JSONArray
            // values therefore use the adapters registered alongside this one, as in GsonUtils.
            JsonElement e = value == null ? JsonNull.INSTANCE : arg2.serialize(value, value.getClass());
            // Elements are added in index order, so the output keeps the array's order and length.
            jsonArray.add(e);
        }

        return jsonArray;
    }

    public JSONArray deserializeJsonArray(JsonElement jsonElement,
                                          Type jsonType,
                                          JsonDeserializationContext disContext) {
        if (jsonElement == null) {
            return null;
        }
        try {
            // Goes through the element's JSON text; for example, [1,"a"] is printed and parsed
            // into a JSONArray with two entries. Malformed text is rethrown as JsonParseException,
            // wrapping the JSONException.
            return new JSONArray(jsonElement.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            throw new JsonParseException(e);
        }
    }
}
