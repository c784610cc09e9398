/*
 * Base for interpolators built from JSON: the constructor keeps the JSON, requires a string name
 * and turns a JSONException into CodeMessageException 131585, and subclasses map a relative
 * position to values through getValue.
 */
package com.zenvelor.action;

import com.zenvelor.core.other.CodeMessageException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseInterpolator {

    protected JSONObject inputJson;
    protected String name;
    protected Keyframes keyframes;

    public BaseInterpolator(JSONObject parameterJson) throws Exception {
        try {
            inputJson = parameterJson;
            name = inputJson.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
            throw new CodeMessageException(131585, "Interpolator解析失败，请检查json脚本。Error:" + e.getMessage());
        }
    }

    public abstract double[] getValue(long relativePosition);
}
