/*
 * Converts between org.json JSONObject and Gson's tree model in both directions, in the same way
 * as JsonArrayAdapter. Serialization copies each key and lets the Gson context encode its value by
 * runtime class, so nested JSONObject or JSONArray values reach the adapters registered in
 * GsonUtils. Deserialization prints the Gson element as JSON text and parses it again with the
 * JSONObject constructor, turning parse failures into JsonParseException.
 */
package com.dortefen.actionlog.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectAdapter implements JsonDeserializer<JSONObject>,
        JsonSerializer<JSONObject> {

    // Gson adapter for org.json JSONObject.
    public static JsonObjectAdapter instance = new JsonObjectAdapter();

    @Override
    public JsonElement serialize(JSONObject systemData, Type jsonType,
                                 JsonSerializationContext arg2) {
        return serializeJsonObject(systemData, jsonType, arg2);
    }

    @Override
    public JSONObject deserialize(JsonElement jsonElement, Type jsonType,
                                  JsonDeserializationContext disContext) {
        return deserializeJsonObject(jsonElement, jsonType, disContext);
    }

    public JsonElement serializeJsonObject(JSONObject object, Type jsonType,
                                           JsonSerializationContext arg2) {
        if (object == null) {
            // A null object yields a null element instead of a JsonObject.
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        // Keys are visited in the object's own iteration order, and each key is added once to the
        // JsonObject.
        for (Iterator<String> iter = object.keys(); iter.hasNext(); ) {
            String key = iter.next();
            Object value = object.opt(key);
            // The runtime class of the stored value picks the serializer Gson uses for it.
            JsonElement e = arg2.serialize(value, value.getClass());
            jsonObject.add(key, e);
        }

        return jsonObject;
    }

    public JSONObject deserializeJsonObject(JsonElement jsonElement,
                                            Type jsonType,
                                            JsonDeserializationContext disContext) {
        if (jsonElement == null) {
            return null;
        }
        try {
            // Goes through the element's JSON text; for example, {"a":1} becomes a JSONObject with
            // key a mapped to 1.
            return new JSONObject(jsonElement.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            throw new JsonParseException(e);
        }
    }
}
