/*
 * Base for JSON response parsers: convert hands the text to parseBean, and every parse method here
 * only throws JSONException, so a subclass overrides the forms it supports and any other form
 * fails when called. The subclasses in this package extend it raw and override convert and
 * parseBean directly.
 */
package com.dortefen.loginsdk.parser;

import com.dortefen.loginsdk.login.network.toolbox.ResponseConverter;
import com.dortefen.loginsdk.model.Group;
import com.dortefen.loginsdk.model.JsonCodable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装解析<br>
 * <p>
 * T <br>
 * 实现类的对象
 */
public abstract class BaseParser<T extends JsonCodable> implements ResponseConverter {

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseBean(jsonSrc);
    }

    /**
     * 创建bean对象
     */
    public T parseBean(String jsonSrc)
            throws JSONException {
        // Default for parsers that don't override it; reaching it means this response form is not
        // handled.
        throw new JSONException("Unexpected JSONArray parse type encountered.");
    }

    /**
     * json解析成bean
     */
    public T parseObject(JSONObject json)
            throws JSONException {
        throw new JSONException("Unexpected JSONArray parse type encountered.");
    }

    /**
     * json解析
     */
    public Group parseGroup(JSONArray group)
            throws JSONException {
        throw new JSONException("Unexpected JSONArray parse type encountered.");
    }

    /**
     * 根据两个json数组创建bean
     */
    public T parsePair(JSONArray json, JSONArray url)
            throws JSONException {
        throw new JSONException("Unexpected JSONArray parse type encountered.");
    }

    /**
     * 根据json数组创建组
     */
    public Group parseGroupList(JSONArray json) throws JSONException {
        throw new JSONException("Unexpected JSONArray parse type encountered.");
    }
}
