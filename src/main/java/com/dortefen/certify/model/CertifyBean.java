package com.dortefen.certify.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.util.List;

/**
 * 认证中心接口的返回：status 为 0 表示成功，msg 为提示，data 为结果列表，body 为附带的 JSON
 */
public class CertifyBean<T> {

    private int status;
    private String msg;
    private List<T> data;
    private JsonElement body;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public CertifyBean() {
    }

    /**
     * Reads status, msg and body from an already decoded reply. A null object leaves status 0.
     */
    public CertifyBean(JSONObject json) {
        if (json != null) {
            status = json.optInt("status");
            msg = json.optString("msg");
            Object value = json.opt("body");
            body = value == null || value == JSONObject.NULL ? null : JsonParser.parseString(value instanceof String ? JSONObject.quote((String) value) : value.toString());
        }
    }

    public String getBody() {
        if (body == null || body.isJsonNull()) {
            return null;
        }
        return body.isJsonPrimitive() ? body.getAsString() : body.toString();
    }

    public List<T> getData() {
        return data;
    }

    public T getData(int index) {
        return data == null || index < 0 || index >= data.size() ? null : data.get(index);
    }
}
