/*
 * Wraps a JSONObject and passes each accessor straight to it. The get methods throw JSONException
 * when a key is missing or cannot be coerced. The opt methods instead return the org.json
 * defaults: empty string, 0, false, NaN or null.
 */
package com.dortefen.xxzl.common.kolkie;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {
    /**
     * Kept by reference, so later changes to the passed JSONObject show through every accessor.
     */
    private JSONObject json;

    public JsonWrapper(JSONObject json) {
        this.json = json;
    }

    public Object get(String name) throws JSONException {
        return json.get(name);
    }

    public boolean getBoolean(String name) throws JSONException {
        return json.getBoolean(name);
    }

    public double getDouble(String name) throws JSONException {
        return json.getDouble(name);
    }

    public int getInt(String name) throws JSONException {
        return json.getInt(name);
    }

    public JSONArray getJSONArray(String name) throws JSONException {
        return json.getJSONArray(name);
    }

    public JSONObject getJSONObject(String name) throws JSONException {
        return json.getJSONObject(name);
    }

    public long getLong(String name) throws JSONException {
        return json.getLong(name);
    }

    public String getString(String name) throws JSONException {
        return json.getString(name);
    }

    public Object opt(String name) {
        return json.opt(name);
    }

    public boolean optBoolean(String name) {
        return json.optBoolean(name);
    }

    public double optDouble(String name) {
        return json.optDouble(name);
    }

    public int optInt(String name) {
        return json.optInt(name);
    }

    public JSONArray optJSONArray(String name) {
        return json.optJSONArray(name);
    }

    public JSONObject optJSONObject(String name) {
        return json.optJSONObject(name);
    }

    public long optLong(String name) {
        return json.optLong(name);
    }

    public String optString(String name) {
        return json.optString(name);
    }

    public boolean isNull(String name) {
        return json.isNull(name);
    }

    /**
     * Reads the value as text and decodes it with Base64.DEFAULT. A missing key throws
     * JSONException, and text that is not valid Base64 throws IllegalArgumentException.
     */
    public byte[] getBase64Bytes(String name) throws JSONException {
        return Base64.decode(json.getString(name), Base64.DEFAULT);
    }
}
